package com.instacart.client.pickupmap

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.Disposable
import coil.target.Target
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.maps.ICMap
import com.instacart.maps.ICMapDelegate
import com.instacart.maps.ICMarker
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.kotlin.Observables

/**
 * Draws a pickup map model on a map view, once both the map and a model are there: a marker per
 * store (the focused one selected), the user's location, and the camera on the model's center.
 */
class ICPickupMapComponent(
  rootView: View,
  private val mapView: MapView,
  private val mapDelegate: ICMapDelegate,
) : RenderView<ICPickupMapRenderModel> {
  private val modelRelay = BehaviorRelay.create<ICPickupMapRenderModel>()
  private val markers = mutableMapOf<String, ICMarker>()
  private val iconLoads = mutableMapOf<String, Disposable>()
  private var drawnMarkers: List<ICMarkerState>? = null
  private var focusedId: String? = null
  private var firstRender = true

  init {
    rootView.bindToLifecycle {
      Observables.combineLatest(mapDelegate.getMap(mapView).toObservable(), modelRelay)
        .subscribe { (map, model) -> renderMap(map, model) }
    }
  }

  override val render: Renderer<ICPickupMapRenderModel> = Renderer { modelRelay.accept(it) }

  private fun renderMap(map: ICMap, model: ICPickupMapRenderModel) {
    if (drawnMarkers != model.markers) {
      drawnMarkers = model.markers
      focusedId = null
      markers.clear()
      map.clear()
      model.markers.forEach { state ->
        val marker = map.addMarker(
          MarkerOptions().position(LatLng(state.latLng.latitude, state.latLng.longitude)).anchor(0.5f, 0.5f)
        )
        marker.setTag(state)
        markers[state.id] = marker
        loadIcon(marker, state, isSelected = false)
      }
      model.userLocation?.let { location ->
        val options = MarkerOptions().position(LatLng(location.lat, location.lon)).title(location.location)
        AppCompatResources.getDrawable(mapView.context, model.userLocationIcon)?.mutate()?.toBitmap()?.let {
          options.icon(BitmapDescriptorFactory.fromBitmap(it))
        }
        map.addMarker(options)
      }
    }

    val focused = model.focusedMarker
    if (focused?.id != focusedId) {
      model.markers.firstOrNull { it.id == focusedId }?.let { previous ->
        markers[previous.id]?.let { loadIcon(it, previous, isSelected = false) }
      }
      focused?.let { state -> markers[state.id]?.let { loadIcon(it, state, isSelected = true) } }
      focusedId = focused?.id
    }

    map.setOnMarkerClickListener { marker ->
      val state = marker.tag as? ICMarkerState
      state?.let(model.onMarkerTapped)
      state != null
    }

    model.center?.let { center ->
      val latLng = LatLng(center.latitude, center.longitude)
      if (firstRender) map.moveCamera(latLng, model.zoom) else map.animateCamera(latLng, model.zoom)
      firstRender = false
    }
  }

  private fun loadIcon(marker: ICMarker, state: ICMarkerState, isSelected: Boolean) {
    val request = state.icon.apply(mapView.context, isSelected)
      .target(object : Target {
        override fun onSuccess(result: Drawable) {
          marker.setIcon(BitmapDescriptorFactory.fromBitmap(result.toBitmap()))
        }
      })
      .build()
    iconLoads.remove(state.id)?.dispose()
    iconLoads[state.id] = mapView.context.imageLoader.enqueue(request)
  }
}
