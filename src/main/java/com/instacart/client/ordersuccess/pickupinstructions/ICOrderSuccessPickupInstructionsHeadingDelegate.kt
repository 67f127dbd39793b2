/*
 * Renders the pickup-instructions heading row of an order-success list: a map centred on the
 * pickup location, plus a title and subtitle. onBind gets the map asynchronously and adds a plain
 * tinted marker at once. It then starts a Coil image load whose success callback swaps that marker
 * for a callout drawn with the retailer logo. Holders are recycled and these callbacks run later,
 * so the holder's boundItem is checked before a finished load may redraw the map.
 */
package com.instacart.client.ordersuccess.pickupinstructions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.instacart.client.api.ordersuccess.ICPickupInstructionsHeadingData
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.transformations.ICCircleBackgroundTransformation
import com.instacart.maps.MapDelegateUtils
import com.instacart.snacks.utils.SnacksUtils
import com.instacart.design.internal.tint

class ICOrderSuccessPickupInstructionsHeadingDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

  /**
   * Claims only ICPickupInstructionsHeadingData items, which the casts in onBind depend on.
   */
  override fun isForObject(item: Any) = item is ICPickupInstructionsHeadingData

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    val view = parent.inflate<View>(R.layout.ic__order_success_pickup_instructions_heading)
    return Holder(view)
  }

  override fun onBind(
    holder: RecyclerView.ViewHolder,
    item: Any,
    position: Int
  ) {
    holder as Holder
    item as ICPickupInstructionsHeadingData
    // Set before any async work so the logo callback can compare by identity and drop results for
    // an item this holder no longer shows.
    holder.boundItem = item

    holder.mapView.getMapAsync { googleMap ->
      MapDelegateUtils.applyStyleToMap(holder.context, googleMap)
      // geographicCenter holds [longitude, latitude]
      val lng = LatLng(item.geographicCenter[1], item.geographicCenter[0])
      MapDelegateUtils.positionCamera(googleMap, lng)
      // The parsed retailer background colour is used when parse yields a value, otherwise the
      // style's brand colour. Both the plain marker and the tinted callout use it.
      val brandColor: Int = ICColorUtils.parse(item.pickupLocation?.retailer?.backgroundColor)
          ?: SnacksUtils.getStyle(holder.context).brandColor

      // A recycled holder keeps its map, so markers from earlier binds are cleared before the
      // placeholder is added.
      googleMap.clear()
      googleMap.addMarker(MapDelegateUtils.createMarkerOptions(holder.context, lng, brandColor, null))

      // Hardware bitmaps are turned off because the result is cast to BitmapDrawable and drawn
      // onto a Canvas backed by an ordinary Bitmap. In onSuccess the callout is scaled by 1.2 and
      // the logo is inset by half of 5dp. For example, a 40x50 callout becomes 48x60; with 5dp =
      // 10px, the logo spans 5 to 43 on both axes.
      val request = ImageRequest.Builder(holder.context)
          .data(item.pickupLocation?.retailer?.logo)
          .allowHardware(false)
          .size(SnacksUtils.dpToPx(32, holder.context), SnacksUtils.dpToPx(32, holder.context))
          .transformations(
              ICCircleBackgroundTransformation(
                  ContextCompat.getColor(holder.context,
                      R.color.ic__backdrop), 0, 0)
          )
          .target(
              onSuccess = { drawable ->
                if (holder.boundItem !== item) return@target
                googleMap.clear()
                val bitmap = (drawable as BitmapDrawable).bitmap
                val calloutDrawable: Drawable = AppCompatResources.getDrawable(holder.context, R.drawable.ic__map_callout)!!
                val unwrapped = calloutDrawable.tint(brandColor)
                val markerSize = 1.2
                val calloutWidth: Int = (unwrapped.intrinsicWidth * markerSize).toInt()
                val calloutHeight: Int = (unwrapped.intrinsicHeight * markerSize).toInt()
                val markerBitmap = Bitmap.createBitmap(calloutWidth, calloutHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(markerBitmap)

                unwrapped.setBounds(0, 0, calloutWidth, calloutHeight)
                unwrapped.draw(canvas)

                val logoDrawable = BitmapDrawable(holder.context.resources, bitmap)
                val dp = SnacksUtils.dpToPx(5, holder.context)
                val left = dp / 2
                val right = Math.min(calloutWidth, calloutHeight) - dp + left
                logoDrawable.setBounds(
                    left,
                    left,
                    right,
                    right,
                )
                logoDrawable.draw(canvas)
                val options = MarkerOptions()
                options.position(lng)
                options.icon(BitmapDescriptorFactory.fromBitmap(markerBitmap))
                googleMap.addMarker(options)
              }
          )
          .build()

      // No error target is given, so if the load fails the plain tinted marker stays on the map.
      Coil.imageLoader(holder.context).enqueue(request)
    }

    // Text is set outside the map callback, so it does not wait for the map.
    holder.title.setTextAsync(item.header)
    holder.subtitle.setTextAsync(item.subheader)
  }

  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    val mapView: MapView = itemView.findViewById(R.id.ic__map_view)
    val title: TextView = itemView.findViewById(R.id.ic__title)
    val subtitle: TextView = itemView.findViewById(R.id.ic__subtitle)
    var boundItem: Any? = null

    init {
      // MapView needs onCreate forwarded before use, and null means no saved state is restored.
      mapView.onCreate(null)
    }
  }
}
