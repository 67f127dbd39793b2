/*
 * Binds the quick search header row, which has two formatted text lines and an image loaded
 * through Coil. onBind turns each ICFormattedText into a CharSequence using the holder's context.
 * It then builds an ImageRequest that targets the header ImageView, with a rounded placeholder,
 * corner rounding only in dark mode, and the image's alt text as the content description. The
 * request is enqueued on the context's image loader. Holder finds the three views once, when it is
 * created, so binds do not repeat the lookups.
 */
package com.instacart.client.quicksearch.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.inflate
import com.instacart.client.core.isAppInDarkMode
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.toCharSequence
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.roundCornersAsPercent

class ICQuickSearchHeaderAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun isForObject(item: Any): Boolean = item is RenderModel

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return Holder(parent.inflate(R.layout.ic__quick_search_header))
  }

  override fun onBind(holder: RecyclerView.ViewHolder, rawItem: Any, position: Int) {
    holder as Holder
    val item = rawItem as RenderModel

    holder.title.setTextAsync(item.title.toCharSequence(ICRecyclerViews.getContext(holder)))
    holder.subtitle.setTextAsync(item.subtitle.toCharSequence(ICRecyclerViews.getContext(holder)))

    val view = holder.image
    val image = item.image
    // Safe call on a non-null type; alt becomes the image view's content description.
    val alt = image?.alt

    val imageLoader: ImageLoader = view.context.imageLoader
    val builder = ImageRequest.Builder(view.context)
    builder.data(image)
    // Targeting the view lets Coil place the placeholder and then the loaded result directly on
    // this ImageView.
    builder.target(view)
    // The rounded placeholder shows until the image arrives.
    builder.placeholder(R.drawable.ds_placeholder_square_rounded)
    if (view.context.isAppInDarkMode) {
      // In light mode the request is built without this rounding, so only the placeholder's own
      // shape is rounded.
      builder.roundCornersAsPercent(0.1f)
    }
    // This is set before enqueueing, so the description is already in place while the placeholder
    // shows.
    view.contentDescription = alt
    // enqueue returns at once, and the image is applied to the target later, so each bind of a
    // recycled holder issues a new request.
    imageLoader.enqueue(builder.build())
  }

  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = itemView.findViewById(R.id.ic__quick_search_header_title)
    val subtitle: TextView = itemView.findViewById(R.id.ic__quick_search_header_subtitle)
    val image: ImageView = itemView.findViewById(R.id.ic__quick_search_header_image)
  }

  data class RenderModel(
      val title: ICFormattedText,
      val subtitle: ICFormattedText,
      val image: ICImageModel,
      override val id: String = "quick search header"
  ) : ICIdentifiable, ICUsesCustomPayload
}
