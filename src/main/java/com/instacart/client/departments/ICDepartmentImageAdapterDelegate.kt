/*
 * Shows department images as recycler rows. The delegate takes only
 * CoilItemImage.InstrumentedGraphImage items and inflates a row binding for each. Its view holder
 * starts an asynchronous Coil request into the row's image view on every bind. When a load
 * succeeds, the holder calls the item's onImageLoaded callback with the result of
 * ICScrollHelper.hasScrolled for that view.
 */
package com.instacart.client.departments

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import coil.request.ImageResult
import com.instacart.client.analytics.ICScrollHelper
import com.instacart.client.core.ICContexts
import com.instacart.client.core.recycler.ICBindingAdapterDelegate
import com.instacart.client.core.recycler.ICBindingViewHolder
import com.instacart.client.core.views.util.CoilItemImage
import com.instacart.client.departments.databinding.IcDepartmentItemRowImageBinding
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.roundCornersAsPercent

class ICDepartmentImageAdapterDelegate :
  ICBindingAdapterDelegate<IcDepartmentItemRowImageBinding, ICDepartmentImageAdapterDelegate.ViewHolder, CoilItemImage.InstrumentedGraphImage>() {

  /**
   * Claims only instrumented graph images, so other item types fall through to other delegates.
   */
  override fun isForObject(item: Any): Boolean {
    return item is CoilItemImage.InstrumentedGraphImage
  }

  override fun onCreate(
    parent: ViewGroup,
    inflater: LayoutInflater
  ): ViewHolder {
    return ViewHolder(
      binding = IcDepartmentItemRowImageBinding.inflate(inflater, parent, false)
    )
  }

  class ViewHolder(
    binding: IcDepartmentItemRowImageBinding
  ) : ICBindingViewHolder<IcDepartmentItemRowImageBinding, CoilItemImage.InstrumentedGraphImage>(binding) {
    override fun bind(model: CoilItemImage.InstrumentedGraphImage, index: Int, payloads: List<Any>) {
      val instrumentedImage = model
      val binding = this.binding as IcDepartmentItemRowImageBinding
      val imageView = binding.imageView
      val ilImage = instrumentedImage.image
      val altText = ilImage?.altText
      val imageLoader = Coil.imageLoader(imageView.context)
      imageLoader.enqueue(
        ImageRequest.Builder(imageView.context).apply {
          data(ilImage)
          target(imageView)
          // Coil may use hardware bitmaps only on Android P (API 28) and later, and decodes to
          // software bitmaps on older versions.
          allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
          // The view shows nothing while loading, and a failed load shows the rounded square
          // placeholder instead.
          placeholder(null)
          error(R.drawable.ds_placeholder_square_rounded)
          // Corners are rounded by 10% only in dark mode, so in light mode the images keep their
          // original shape.
          if (ICContexts.isAppInDarkMode(imageView.context)) {
            roundCornersAsPercent(0.1f)
          }
          // Only success does any work, so failed or cancelled loads never fire the item's
          // callback.
          listener(object : ImageRequest.Listener {
            override fun onStart(request: ImageRequest) {
              // noop
            }

            override fun onCancel(request: ImageRequest) {
              // noop
            }

            override fun onError(request: ImageRequest, throwable: Throwable) {
              // noop
            }

            override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
              val hasScrolled = ICScrollHelper.hasScrolled(binding.imageView)
              instrumentedImage.onImageLoaded.invoke(hasScrolled)
            }
          })
        }
          .build()
      )
      // This is set right after the request is queued, not when the image loads, so the
      // description is there even if loading fails. A null image or alt text clears it.
      imageView.contentDescription = altText
    }
  }
}
