/*
 * Defers running action on the stored binding until this object is invoked.
 */
package com.instacart.client.storefront.header.servicetype

import androidx.viewbinding.ViewBinding

class ServiceTypeBindingAction(
    val action: (Any?) -> Unit,
    val binding: ViewBinding
) : () -> Unit {
  override fun invoke() {
    action.invoke(binding)
  }
}
