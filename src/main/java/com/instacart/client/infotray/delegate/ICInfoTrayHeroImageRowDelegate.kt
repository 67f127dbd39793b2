/*
 * Shows a hero row in the info tray list. The delegate claims only `RenderModel` items and
 * inflates a view-binding layout for each new holder. On bind, it starts an asynchronous Coil load
 * of the image with all four corners rounded by the holder's cached radius. It then fills the
 * title, and fills the body from the formatted text with tappable links, or from the plain `body`
 * string when the formatted text is empty.
 */
package com.instacart.client.infotray.delegate

import android.widget.ImageView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.api.modules.text.isNotEmpty
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.util.getDimen
import com.instacart.client.infotray.databinding.IcModuleRowInfoTrayHeroImageBinding
import com.instacart.client.starmarket.R

internal class ICInfoTrayHeroImageRowDelegate : ICAdapterDelegate<ICInfoTrayHeroImageRowDelegate.ViewHolder, ICInfoTrayHeroImageRowDelegate.RenderModel>() {

  data class RenderModel(
      val image: ICImageModel,
      val title: String,
      val body: String,
      val formattedBody: ICFormattedText,
  )

  class ViewHolder(val binding: IcModuleRowInfoTrayHeroImageBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Read once when the holder is created, so every later bind reuses the same radius for all
     * four corners.
     */
    val backgroundCornerRadius = itemView.getDimen(R.dimen.ic__image_corner_radius)
  }

  override fun isForObject(item: Any): Boolean = item is RenderModel

  override fun onCreate(parent: ViewGroup): ViewHolder {
    return ViewHolder(IcModuleRowInfoTrayHeroImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

  override fun onBind(holder: ViewHolder, model: RenderModel, position: Int, payloads: List<Any>) {
    val image = model.image
    val imageView = holder.binding.icInfoTrayRowImage as ImageView

    val imageLoader = imageView.context.imageLoader
    // The alt text comes from the same image model that the request loads, so the description
    // matches the picture.
    imageView.contentDescription = image.alt
    val imageRequest = ImageRequest
        .Builder(imageView.context)
        .data(image)
        .target(imageView)
        .transformations(
            RoundedCornersTransformation(
                holder.backgroundCornerRadius,
                holder.backgroundCornerRadius,
                holder.backgroundCornerRadius,
                holder.backgroundCornerRadius,
            )
        )
        .build()
    // `enqueue` returns at once and the image lands in the view later, after `onBind` has
    // finished.
    imageLoader.enqueue(imageRequest)

    holder.binding.icInfoTrayRowTitle.text = model.title
    // The formatted body always takes precedence; the plain `body` string is shown only when the
    // formatted text is empty.
    if (model.formattedBody.isNotEmpty()) {
      holder.binding.icInfoTrayRowBody.setFormattedText(model.formattedBody)
      // Without this movement method, link spans in the formatted text would draw but not respond
      // to taps.
      holder.binding.icInfoTrayRowBody.movementMethod = LinkMovementMethod.getInstance()
    } else {
      holder.binding.icInfoTrayRowBody.text = model.body
    }
  }
}
