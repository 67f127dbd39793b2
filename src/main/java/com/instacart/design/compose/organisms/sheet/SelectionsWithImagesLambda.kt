/*
 * A stateless no-op callback object, visible only inside this file.
 */
package com.instacart.design.compose.organisms.sheet

private object SelectionsWithImagesLambda : () -> Unit {
  override fun invoke() {}
}
