/*
 * Inflates a thumbnail binding without attaching it to the parent and pairs its root view with a
 * ThumbnailBinder. The result is an ICViewInstance whose binder renders each
 * ICItemVariantThumbnailRenderModel into that view.
 */
package com.instacart.client.itemvariants.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.itemvariants.impl.databinding.IcItemvariantThumbnailBinding

internal class ThumbnailViewFactory : (ICViewArguments) -> ICViewInstance<ICItemVariantThumbnailRenderModel> {
  override fun invoke(build: ICViewArguments): ICViewInstance<ICItemVariantThumbnailRenderModel> {
    val binding = IcItemvariantThumbnailBinding.inflate(
        build.inflater,
        build.parent,
        false
    )
    val binder = ThumbnailBinder(binding)
    return ICViewInstance(binding.root, null, null, binder)
  }
}
