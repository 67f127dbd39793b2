/*
 * Defines a private singleton callback that does nothing when invoked.
 */
package com.instacart.client.storefront

private object ICStorefrontFormulaOpenBottomSheetAction : () -> Unit {
  override fun invoke() {
  }
}
