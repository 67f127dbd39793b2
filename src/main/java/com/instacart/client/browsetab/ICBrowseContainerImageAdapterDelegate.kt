/*
 * Binds TrackableImageModel items in a recycler list to an image row. It loads the model's image
 * with Coil and reports each successful load back to the model. onCreate inflates the row, and
 * onBind reuses the holder's ImageView for each model.
 */
package com.instacart.client.browsetab

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.loadAny
import coil.request.ImageRequest
import coil.request.ImageResult
import com.instacart.client.analytics.ICScrollHelper
import com.instacart.client.core.inflate
import com.instacart.client.core.isAppInDarkMode
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.roundCornersAsPercent

internal class ICBrowseContainerImageAdapterDelegate :
  ICAdapterDelegate<ICBrowseContainerImageAdapterDelegate.ViewHolder, ICSelectableContainerRenderModel.TrackableImageModel>() {

  override fun isForObject(item: Any): Boolean = item is ICSelectableContainerRenderModel.TrackableImageModel

  override fun onCreate(parent: ViewGroup): ViewHolder {
    return ViewHolder(parent.inflate(R.layout.ic__browse_container_item_row_image))
  }

  override fun onBind(holder: ViewHolder, model: ICSelectableContainerRenderModel.TrackableImageModel, index: Int) {
    val image = holder.image
    val alt = model.image?.alt
    image.loadAny(model.image) {
      // Hardware bitmaps are allowed only on Android P (API 28) and later.
      allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
      // Nothing shows while the image loads; a failed load shows the rounded square placeholder.
      placeholder(null)
      error(R.drawable.ds_placeholder_square_rounded)
      // Corners are rounded by 10 percent only when the app is in dark mode.
      if (image.context.isAppInDarkMode) {
        roundCornersAsPercent(0.1f)
      }
      listener(object : ImageRequest.Listener {
        override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
          // The model learns whether the list had scrolled by the time the image finished loading.
          model.onImageLoaded(ICScrollHelper.hasScrolled(holder.image))
        }
      })
    }
    // A null alt clears the description, so a recycled row doesn't keep the previous item's text.
    image.contentDescription = alt
  }

  internal class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val image: ImageView = itemView.findViewById(R.id.ic__browse_image_container)
  }
}
