/*
 * A no-op `() -> Unit` singleton shared across this module.
 */
package com.instacart.design.compose.organisms.sheet

internal object SheetActionLambda : () -> Unit {
  override fun invoke() {}
}
