/*
 * Holds a bind function and a binding, and calling it runs that function once with the binding
 * itself as its argument.
 */
package com.instacart.client.itemdetailsv4.ui.price

import androidx.viewbinding.ViewBinding

private class SalePriceBindAction(
    private val bindFunction: (Any?) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {

  override fun invoke() {
    return bindFunction(binding)
  }
}
