/*
 * Holds two fixed composable lambdas that show the same sample Text: one as a bare BoxScope
 * extension, the other wrapped in a padded MarkerBox.
 */
package com.instacart.design.compose.molecules

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.toTextSpec

internal object ComposableSingletonsMarkerKt {
  val lambda_1: @Composable BoxScope.() -> Unit = {
    Text(spec = "Sample text".toTextSpec())
  }

  /**
   * The MarkerBox color comes from LocalColors.current, so it follows whichever palette is
   * provided where the lambda runs.
   */
  val lambda_2: @Composable () -> Unit = {
    MarkerBox(
      color = LocalColors.current.systemGrayscale30,
      modifier = Modifier.padding(4.dp),
    ){
      Text(spec = "Sample text".toTextSpec())
    }
  }
}
