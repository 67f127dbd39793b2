/*
 * Holds two fixed composable lambdas. Each draws one Badge with 4 dp padding: one uses the Counter
 * type and one uses the Notifier type.
 */
package com.instacart.design.compose.molecules

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.molecules.specs.BadgeSpec

internal object ComposableSingletonsBadgeKt {
  val lambda_1: @Composable () -> Unit = {
    Badge(spec = BadgeSpec(33, BadgeSpec.Type.Counter), modifier = Modifier.padding(4.dp))
  }

  val lambda_2: @Composable () -> Unit = {
    Badge(spec = BadgeSpec(3, BadgeSpec.Type.Notifier), modifier = Modifier.padding(4.dp))
  }
}
