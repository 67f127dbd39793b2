/*
 * A no-op `() -> Unit` singleton, private to this file.
 */
package com.instacart.design.compose.organisms.sheet

private object SelectionsOnlyLambda : () -> Unit {
  override fun invoke() {}
}
