/*
 * Renders a delivery-tracking map screen: each render model passed to `render` goes into a
 * BehaviorRelay, is combined with the map from the map delegate, and each pair updates the loading
 * or error state, the delivery header card and the map markers and camera. A loading overlay and
 * progress bar stay up until an order has loaded and the map has reported loaded, and only then do
 * markers get drawn and user camera moves get reported. The `showingMap` and `animatingCamera`
 * flags are shared between that subscription and the map callbacks it installs. Fragment lifecycle
 * callbacks are passed on to the map delegate for the MapView.
 */
package com.instacart.client.trackdelivery

import android.os.Bundle
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.ViewCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.features.order.view.ICMultipleDeliveryHeaderView
import com.instacart.client.core.views.util.getDrawableCompat
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICToolbar
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.android.FragmentLifecycleCallback
import com.instacart.maps.ICMapDelegate
import com.instacart.snacks.icon.Icon
import com.instacart.snacks.utils.SnacksUtils
import com.jakewharton.rxrelay3.BehaviorRelay
import com.pelvora.lce.Type
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import com.instacart.design.internal.tint

class ICTrackDeliveryScreen(override val rootView: View) : ICViewProvider, RenderView<ICTrackDeliveryFormula.ICTrackDeliveryRenderModel>, FragmentLifecycleCallback {
  /**
   * Holds the latest model, so a map that arrives after a render still pairs with the most recent
   * state.
   */
  private val stateRelay = BehaviorRelay.create<ICTrackDeliveryFormula.ICTrackDeliveryRenderModel>()
  override val render = Renderer<ICTrackDeliveryFormula.ICTrackDeliveryRenderModel>(stateRelay::accept)

  private val overlay = rootView.findViewById<View>(R.id.ic__content_overlay)
  private val mapView = rootView.findViewById<MapView>(R.id.ic__trackdelivery_map)
  private val progressBar = rootView.findViewById<View>(R.id.ic__core_view_network_progress)
  private val toolbar = rootView.findViewById<ICToolbar>(R.id.ic__core_toolbar)
  private val deliveryCardView = rootView.findViewById<View>(R.id.ic__trackdelivery_card)
  private val deliveryInfoView = rootView.findViewById<ICMultipleDeliveryHeaderView>(R.id.ic__receipt_row_multipledeliveryheader)

  private val renderLce = ICLceRenderer.Builder(ICLoadingErrorScreen(rootView.toViewParent()), {}).build<Unit>()

  /**
   * Each of these two relays is fed on every emission, but only its first value counts because the
   * subscriber below uses take(1).
   */
  private val orderLoadedRelay = BehaviorRelay.create<Unit>()
  private val mapLoadedRelay = BehaviorRelay.create<Unit>()

  private val mapDelegate = ICAndroidDi.getDependency(rootView.context, ICMapDelegate::class.java)
  private val addressMarkerDrawable = Icon.LOCATION_MARKER_FILLED.toDrawable(rootView.context).tint(SnacksUtils.getStyle(rootView.context).brandColor)
  private val shopperMarkerDrawable = rootView.getDrawableCompat(R.drawable.ic__receipt_ic_shoppermarker)

  /**
   * True while a programmatic bounds animation runs, so camera moves caused by it are not reported
   * as user moves.
   */
  private var animatingCamera = false
  /**
   * Changed only by showContent, and stays false until both relays have fired. It gates marker
   * drawing and user-move reporting.
   */
  private var showingMap = false

  init {
    // Starts with the overlay and progress bar visible and the delivery card gone.
    showContent(false)
    toolbar.setTitle(R.string.ic__receipt_title_trackshopper)

    mapView.onCreate(null)
    mapView.bindToLifecycle {
      CompositeDisposable().apply {
        // Emits once both the map and a state exist, then again on every new state or map,
        // rerunning the whole body below.
        add(Observables.combineLatest(mapDelegate.getMap(mapView).toObservable(), stateRelay) { map, state -> map to state }
            .subscribe { (map, state) ->
              state.footer?.fold(
                  { error ->
                    renderLce(Type.Error.ThrowableType(error))
                  },
                  { shippingInfo ->
                    renderLce(Type.Content(Unit))
                    // Until the map is shown, the camera is moved to the address with no
                    // animation. After that, the marker logic below positions it.
                    state.addressLocation?.latLon?.let { latLon ->
                      if (!showingMap) {
                        map.moveCamera(latLon)
                      }
                    }
                    orderLoadedRelay.accept(Unit)

                    // The header is hidden when shippingInfo is null, and it is only bound when
                    // there is data.
                    deliveryInfoView.visibility = if (shippingInfo != null) View.VISIBLE else View.GONE
                    if (shippingInfo != null) {
                      deliveryCardView.bringToFront()
                      deliveryInfoView.bind(shippingInfo)
                    }
                  }
              )
              // Both callbacks are set again on every emission and replace the earlier ones, so
              // the move listener always uses the latest state's onUserMovedMap.
              map.setOnMapLoadedCallback {
                mapLoadedRelay.accept(Unit)
              }
              map.setOnCameraMoveListener {
                if (showingMap && !animatingCamera) {
                  map.cameraPosition?.let(state.onUserMovedMap)
                }
              }
              if (showingMap) {
                val topMapPadding: Int
                val bottomMapPadding: Int
                val shownMarkers: List<MarkerOptions>
                run {
                  // The padding keeps markers out from under the toolbar and card. For example, a
                  // parent bottom of 1800 px and a card top of 1400 px give a bottom padding of
                  // 400 px.
                  topMapPadding = toolbar.bottom + SnacksUtils.dpToPx(16)
                  bottomMapPadding = (deliveryCardView.parent as View).bottom - deliveryCardView.top

                  // This is null when there is no address or it has no latLon.
                  val addressMarker = state.addressLocation?.run {
                    val position = latLon ?: return@run null
                    MarkerOptions()
                        .title(title)
                        .icon(BitmapDescriptorFactory.fromBitmap(addressMarkerDrawable.toBitmap()))
                        .position(position)
                  }

                  // Shoppers without a position map to null and are dropped by filterNotNull
                  // below.
                  val shopperMarkers = state.shopperLocations.map {
                    val position = it.latLon ?: return@map null
                    MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(shopperMarkerDrawable.toBitmap()))
                        .position(position)
                  }

                  // The address comes first, then the shoppers. For example, an address plus two
                  // shoppers, one without a position, gives two markers.
                  shownMarkers = listOf(listOf(addressMarker), shopperMarkers).flatten().filterNotNull()
                }

                map.setPadding(0, topMapPadding, 0, bottomMapPadding)

                // Clears the old markers before adding the new set, so markers from earlier states
                // do not pile up.
                map.clear()
                shownMarkers.forEach { map.addMarker(it) }

                // Update map camera to fit all shown markers
                if (ViewCompat.isLaidOut(mapView) && state.animateMapToNewBounds && shownMarkers.isNotEmpty()) {
                  // Set before the animation starts and cleared on both finish and cancel, so the
                  // move listener ignores camera movement it did not cause.
                  animatingCamera = true
                  val latLngBounds = LatLngBounds.builder().apply {
                    shownMarkers.forEach { include(it.position) }
                  }.build()
                  map.animateCamera(latLngBounds, 100, object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                      animatingCamera = false
                    }

                    override fun onCancel() {
                      animatingCamera = false
                    }
                  })
                }
              }
            })

        // Shows content once, after both the order and the map have loaded. take(1) keeps later
        // emissions from calling showContent again.
        add(Observables.combineLatest(orderLoadedRelay, mapLoadedRelay)
            .take(1)
            .subscribe {
              showContent(true)
            })
      }
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
  }

  override fun onDestroyView() {
    mapDelegate.onDestroyView(mapView)
  }

  override fun onLowMemory() {
    mapDelegate.onLowMemory(mapView)
  }

  override fun onPause() {
    mapDelegate.onPause(mapView)
  }

  override fun onResume() {
    mapDelegate.onResume(mapView)
  }

  override fun onStart() {
    mapDelegate.onStart(mapView)
  }

  override fun onStop() {
    mapDelegate.onStop(mapView)
  }

  /**
   * The parameter shadows the field, so the assignment needs the this@ qualifier.
   */
  private fun showContent(showingMap: Boolean) {
    this@ICTrackDeliveryScreen.showingMap = showingMap
    overlay.visibility = if (showingMap) View.GONE else View.VISIBLE
    progressBar.visibility = if (showingMap) View.GONE else View.VISIBLE
    deliveryCardView.visibility = if (showingMap) View.VISIBLE else View.GONE
    if (showingMap) {
      deliveryCardView.bringToFront()
    }
  }
}
