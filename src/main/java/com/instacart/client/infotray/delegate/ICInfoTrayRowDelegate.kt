/*
 * Shows an info tray row with a title, a subtitle and an image. `ViewHolder` looks up its three
 * views once per holder. `onBind` turns both formatted texts into char sequences using the
 * holder's context. It then enqueues an asynchronous Coil request that always shows a placeholder,
 * crossfades only on Android P (API 28) and later, and applies corner rounding only when the app
 * is in dark mode.
 */
package com.instacart.client.infotray.delegate

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.isAppInDarkMode
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.toCharSequence
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.roundCornersAsPercent

internal class ICInfoTrayRowDelegate : ICAdapterDelegate<ICInfoTrayRowDelegate.ViewHolder, ICInfoTrayRowDelegate.RenderModel>() {
  data class RenderModel(
      val title: ICFormattedText,
      val subtitle: ICFormattedText,
      val image: ICImageModel
  )

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * These `findViewById` lookups run once per holder, so later binds reuse the found views
     * without searching again.
     */
    val titleView: TextView = itemView.findViewById(R.id.ic__info_tray_row_title)
    val subtitleView: TextView = itemView.findViewById(R.id.ic__info_tray_row_subtitle)
    val image: ImageView = itemView.findViewById(R.id.ic__info_tray_row_image)
  }

  override fun isForObject(item: Any): Boolean = item is RenderModel

  override fun onCreate(parent: ViewGroup): ViewHolder {
    return ViewHolder(parent.inflate(R.layout.ic__module_row_info_tray_info))
  }

  override fun onBind(holder: ViewHolder, model: RenderModel, position: Int) {
    holder.titleView.text = model.title.toCharSequence(holder.context)
    holder.subtitleView.text = model.subtitle.toCharSequence(holder.context)

    val image = holder.image
    val imageLoader = image.context.imageLoader
    val imageRequest = ImageRequest
        .Builder(image.context)
        .data(model.image)
        .target(image)
        .crossfade(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        .placeholder(R.drawable.ds_placeholder_square_rounded)
        .apply {
          // Corners are rounded only in dark mode; in light mode the image keeps the shape it was
          // loaded with.
          if (image.context.isAppInDarkMode) {
            roundCornersAsPercent(0.1f)
          }
        }
        .build()
    imageLoader.enqueue(imageRequest)
    image.contentDescription = model.image.alt
  }
}
