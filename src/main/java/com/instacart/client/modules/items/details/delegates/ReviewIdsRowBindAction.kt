/*
 * Wraps a review row binding and an extension block as a no-argument function; calling it runs
 * that block against the stored binding.
 */
package com.instacart.client.modules.items.details.delegates

import com.instacart.client.item.details.databinding.IcItemdetailRowTabReviewIdsBinding

// Runs the given block against the binding.
private class ReviewIdsRowBindAction(
  private val binding: IcItemdetailRowTabReviewIdsBinding,
  private val action: IcItemdetailRowTabReviewIdsBinding.() -> Unit
) : () -> Unit by {
  binding.action()
}
