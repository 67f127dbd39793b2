/*
 * Wraps a row binding and an extension block as a no-argument function; calling it runs that block
 * against the stored binding.
 */
package com.instacart.client.modules.items.details.delegates

import com.instacart.client.item.details.databinding.IcItemdetailRowTabDetailIdsBinding

// Runs the given block against the binding.
private class DetailRowIdsBindAction(
  private val binding: IcItemdetailRowTabDetailIdsBinding,
  private val action: IcItemdetailRowTabDetailIdsBinding.() -> Unit
) : () -> Unit by {
  binding.action()
}
