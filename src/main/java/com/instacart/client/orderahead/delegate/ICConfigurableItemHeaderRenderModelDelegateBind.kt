/*
 * Binds a header render model into its view binding: the image's alt text becomes the content
 * description, and a Coil request loading the image into the item image view is queued on the
 * context's image loader.
 */
package com.instacart.client.orderahead.delegate

import androidx.viewbinding.ViewBinding
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.orderahead.databinding.IcConfigurableItemViewHeaderBinding

internal class ICConfigurableItemHeaderRenderModelDelegateBind(
  private val binding: ViewBinding
) : (ICConfigurableItemHeaderRenderModel) -> Unit {

  override fun invoke(model: ICConfigurableItemHeaderRenderModel) {

    val itemImage = (binding as IcConfigurableItemViewHeaderBinding).itemImage

    val image = model.image

    val imageLoader = itemImage.context.imageLoader

    itemImage.contentDescription = image?.alt

    val request = ImageRequest.Builder(itemImage.context)
      .data(image)
      .target(itemImage)
      .build()
    imageLoader.enqueue(request)
  }
}
