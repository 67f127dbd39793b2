/*
 * Shows a location card with a small map preview and an address. Each ViewHolder starts its
 * MapView once. On every bind it asks for the map asynchronously, styles the map, centres the
 * camera, places a default marker and then loads the logo with Coil. When the logo arrives, the
 * default marker is replaced by a bitmap of a tinted callout with the logo drawn on it. boundItem
 * lets late image results detect that the holder has since been rebound to another item.
 */
package com.instacart.client.returns.core.delegates

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICBindingAdapterDelegate
import com.instacart.client.core.recycler.ICBindingViewHolder
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.returns.databinding.IcReturnsLocationDelegateBinding
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.transformations.ICCircleBackgroundTransformation
import com.instacart.maps.MapDelegateUtils
import com.instacart.snacks.utils.dpToPx
import kotlin.math.min
import com.instacart.design.internal.tint

class ICReturnsLocationDelegate : ICBindingAdapterDelegate<IcReturnsLocationDelegateBinding, ICReturnsLocationDelegate.ViewHolder, ICReturnsLocationDelegate.RenderModel>() {
  override fun itemDiffer(): ICDiffer<*> = ICIdentifiableDiffer

  override fun isForObject(item: Any): Boolean {
    return item is RenderModel
  }

  override fun onCreate(parent: ViewGroup, inflater: LayoutInflater): ViewHolder {
    return ViewHolder(
        binding = IcReturnsLocationDelegateBinding.inflate(inflater, parent, false),
    )
  }

  class ViewHolder(
      binding: IcReturnsLocationDelegateBinding
  ) : ICBindingViewHolder<IcReturnsLocationDelegateBinding, RenderModel>(binding) {
    init {
      // The MapView is created only once per holder, with no saved state, before any bind calls
      // getMapAsync.
      binding.mapView.onCreate(null)
    }

    /**
     * Holds the latest bound model. The image callback compares against it by identity to drop
     * results that belong to an earlier bind.
     */
    private var boundItem: RenderModel? = null

    override fun bind(item: RenderModel, position: Int, payloads: List<Any>) {
      item as RenderModel
      binding as IcReturnsLocationDelegateBinding
      boundItem = item

      val context = binding.root.context

      val markerColor = ContextCompat.getColor(context, R.color.white)

      // Runs once the map is ready, possibly after bind has returned. geographicCenter must have
      // at least two entries, or indexing throws.
      binding.mapView.getMapAsync { map ->
        MapDelegateUtils.applyStyleToMap(context, map)
        // geographicCenter holds [longitude, latitude]
        val latLng = LatLng(item.geographicCenter[1], item.geographicCenter[0])
        MapDelegateUtils.positionCamera(map, latLng)
        // The map is reused across recycled binds, so old markers are cleared first. The default
        // marker added next stays if the logo load fails.
        map.clear()
        map.addMarker(MapDelegateUtils.createMarkerOptions(context, latLng, markerColor, null))
        val imageLoader = Coil.imageLoader(context)
        // Hardware bitmaps are turned off so the result is a software BitmapDrawable that can be
        // drawn onto a Canvas. The logo is requested at 32dp square with a circular background in
        // the marker colour.
        val request = ImageRequest.Builder(context)
            .data(item.logo)
            .allowHardware(false)
            .size(
                width = dpToPx(32),
                height = dpToPx(32)
            )
            .transformations(ICCircleBackgroundTransformation(markerColor, 0, 0))
            .target(object : Target {
              override fun onSuccess(result: Drawable) {
                // The callback captured the item from its own bind. If the holder was rebound
                // meanwhile, boundItem is a different object and the result is ignored.
                if (boundItem !== item) return
                map.clear()

                // Any result that is not a BitmapDrawable hides the whole map instead of drawing a
                // marker.
                val userLogo = (result as? BitmapDrawable)?.bitmap

                if (userLogo == null) {
                  binding.mapView.visibility = View.GONE
                } else {
                  binding.mapView.visibility = View.VISIBLE
                  val callout = AppCompatResources.getDrawable(context, R.drawable.ic__map_callout)!!.tint(markerColor)

                  // The marker is 20% larger than the callout's intrinsic size. For example, a
                  // 40x50 callout gives a 48x60 marker.
                  val markerWidth = (callout.intrinsicWidth * 1.2).toInt()
                  val markerHeight = (callout.intrinsicHeight * 1.2).toInt()
                  val markerBitmap = Bitmap.createBitmap(markerWidth, markerHeight, Bitmap.Config.ARGB_8888)

                  val markerCanvas = Canvas(markerBitmap)
                  callout.setBounds(0, 0, markerWidth, markerHeight)
                  callout.draw(markerCanvas)

                  val logoDrawable = BitmapDrawable(context.resources, userLogo)
                  // Worked example: if 5dp is 10px, offset is 5 and, for a 48x60 marker, size is
                  // 48 - 10 + 5 = 43. The logo bounds are then (5,5,43,43), a 38px square near the
                  // top-left.
                  val border = dpToPx(5, context)
                  val offset = border / 2
                  val size = min(markerWidth, markerHeight) - border + offset
                  logoDrawable.setBounds(offset, offset, size, size)
                  logoDrawable.draw(markerCanvas)

                  map.addMarker(MarkerOptions().apply {
                    position(latLng)
                    icon(BitmapDescriptorFactory.fromBitmap(markerBitmap))
                  })
                }
              }

              // On failure the default marker and visible map stay as they are.
              override fun onError(error: Drawable?) {
                // no-op
              }

              override fun onStart(placeholder: Drawable?) {
                // no-op
              }
            })
            .build()
        imageLoader.enqueue(request)
      }

      // The address is set on each bind, independently of when the map or image finishes loading.
      binding.address.setTextAsync(item.address)
    }
  }

  data class RenderModel(
      override val id: String,
      val geographicCenter: List<Double>,
      val zoom: Float,
      val logo: ICImageModel,
      val address: String
  ) : ICIdentifiable
}
