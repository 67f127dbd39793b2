/*
 * Defers a bind step: invoking it applies the stored function to the stored ViewBinding.
 */
package com.instacart.client.collections

import androidx.viewbinding.ViewBinding

internal class ICCollectionsLoadingMoreRenderModelBindRun(
  private val thisRun: Function1<ViewBinding, Unit>,
  private val binding: ViewBinding
): () -> Unit {
  override fun invoke() {
    thisRun.invoke(binding)
  }
}
