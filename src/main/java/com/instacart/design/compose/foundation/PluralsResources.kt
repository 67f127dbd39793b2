/*
 * Resolves a quantity string from Android plural resources inside composition, formatting it with
 * the given arguments.
 */
package com.instacart.design.compose.foundation

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

@Composable
@ReadOnlyComposable
public fun pluralsResource(
  @PluralsRes id: Int,
  qty: Int,
  vararg formatArgs: Any
): String {
  // Read so that the result is recomputed on configuration changes.
  LocalConfiguration.current
  val resources = LocalContext.current.resources
  // qty only picks the plural form; to print the count, pass it in formatArgs too.
  return resources.getQuantityString(id, qty, *formatArgs)
}
