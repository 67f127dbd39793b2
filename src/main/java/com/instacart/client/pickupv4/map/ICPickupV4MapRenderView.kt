/*
 * Shows pickup stores and a customer home pin on a map, driven by render models handed to the
 * renderer. Each model goes into a relay, and once the map is ready every new map or model pairing
 * runs renderMap. renderMap rebuilds markers only when the store id sequence changes. It then
 * updates visibility, highlight icons, click and camera listeners, padding and camera position.
 * Store icons load asynchronously, with one live request kept per warehouse id.
 */
package com.instacart.client.pickupv4.map

import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import coil.target.Target
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.maps.ICMap
import com.instacart.maps.ICMapDelegate
import com.instacart.maps.ICMarker
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables

class ICPickupV4MapRenderView(
    val mapView: MapView,
    val mapDelegate: ICMapDelegate
) : RenderView<ICPickupV4MapRenderModel> {
    /**
     * Keeps the latest model, so a map that becomes ready after the model arrives is still
     * rendered with it.
     */
    private val renderModelRelay = BehaviorRelay.create<ICPickupV4MapRenderModel>()
    /**
     * Records follow the model's store order; the rebuild check compares their ids in that order.
     */
    private val markers = mutableListOf<MarkerRecord>()
    /**
     * The first render jumps the camera into place; every later render animates it.
     */
    private var firstRender = true
    /**
     * Padding is read only inside renderMap, so a change shows on the next map or model emission.
     */
    var paddingTop: Int = 0
    var paddingBottom: Int = 0
    /**
     * The store highlighted by the previous render, kept so its icon can be reset before the new
     * highlight is drawn.
     */
    private var highlighted: ICPickupV4MapRenderModel.Store? = null
    /**
     * Keyed by warehouse id; enqueuing a new icon for a store disposes the older request first.
     */
    private val iconRequests = mutableMapOf<String, Disposable>()

    init {
        mapView.bindToLifecycle {
            val disposable = CompositeDisposable()
            val mapObservable = mapDelegate.getMap(mapView).toObservable()
            // combineLatest emits only once both the map and a model exist, then again whenever
            // either emits.
            val sub = Observables.combineLatest(
                mapObservable,
                renderModelRelay
            )
                .subscribe(::renderMap)
            disposable.add(sub)
            disposable
        }
    }

    override val render: Renderer<ICPickupV4MapRenderModel> = Renderer.create { renderModel ->
        renderModelRelay.accept(renderModel)
    }

    private fun renderMap(pair: Pair<ICMap, ICPickupV4MapRenderModel>) {
        val (map, renderModel) = pair
        // Markers are rebuilt only when the list of stores has changed
        if (markers.isEmpty() || markers.map { it.locationId } != renderModel.stores.map { it.warehouseId}) {
            val storeList = renderModel.stores
            markers.clear()
            // Clearing the map also removes the home pin, which is why it is re-added below.
            map.clear()
            storeList.forEach { store ->
                val storeLatLng = LatLng(store.latLon.latitude, store.latLon.longitude)

                val markerOptions = MarkerOptions()
                markerOptions.position(storeLatLng)
                markerOptions.anchor(0.5f, 0.5f)
                val marker = map.addMarker(markerOptions)
                marker.setTag(store)
                marker.setVisible(store.isVisible)
                markers.add(MarkerRecord(store.warehouseId, marker))
                loadIcon(marker, store, highlighted = false)
            }

            // The drawable is mutated before conversion so its state is separate from other users
            // of the same resource.
            val bitmap = AppCompatResources.getDrawable(mapView.context, R.drawable.ic__map_pin_customer_address)
                ?.mutate()
                ?.toBitmap()
            val markerOptions = MarkerOptions()
            markerOptions.position(LatLng(renderModel.home.lat, renderModel.home.lon))
            markerOptions.title(renderModel.home.location)
            bitmap?.let { markerOptions.icon(BitmapDescriptorFactory.fromBitmap(it)) }
            map.addMarker(markerOptions)
        }

        // Visibility is reapplied on every render, whether or not the markers were rebuilt.
        val visibleIds = renderModel.stores.filter { it.isVisible }.map { it.warehouseId }
        markers.forEach { record ->
            record.marker.setVisible(record.locationId in visibleIds)
        }

        // The previous highlight is reset first. If the same store stays highlighted, the later
        // highlighted request disposes this reset request.
        highlighted?.let { h ->
            markers.firstOrNull { it.locationId == h.warehouseId }?.let { record ->
                loadIcon(record.marker, h, highlighted = false)
            }
        }

        renderModel.highlighted?.let { h ->
            markers.firstOrNull { it.locationId == h.warehouseId }?.let { record ->
                loadIcon(record.marker, h, highlighted = true)
            }
        }

        // Saved after both icon loads, so the next render knows which marker to reset.
        highlighted = renderModel.highlighted

        // Listeners are replaced on each render so they call the newest model's callbacks. The
        // home pin has no store tag and returns false.
        map.setOnMarkerClickListener { marker ->
            val store = marker.tag as? ICPickupV4MapRenderModel.Store
            if (store != null) {
                renderModel.onMarkerTapped(store)
                true
            } else false
        }

        map.setOnCameraIdleListener {
            map.cameraPosition?.let(renderModel.onCameraPositionChanged)
        }

        map.setPadding(top = paddingTop, bottom = paddingBottom)
        if (firstRender) {
            firstRender = false
            map.moveCamera(renderModel.center, renderModel.zoom)
        } else {
            map.animateCamera(renderModel.center, renderModel.zoom)
        }
    }

    /**
     * On success the drawable becomes the marker's bitmap icon. Errors are only logged, so the
     * marker keeps its previous icon.
     */
    private fun loadIcon(marker: ICMarker, store: ICPickupV4MapRenderModel.Store, highlighted: Boolean) {
        store.logo
            .apply(mapView.context, highlighted)
            .target(object : Target {
                override fun onSuccess(result: Drawable) {
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(result.toBitmap()))
                }
            })
            .listener(
                onError = { _, error ->
                    ICLog.d("error loading map icon $error")
                }
            )
            .build()
            .let { request: ImageRequest ->
                iconRequests.remove(store.warehouseId)?.dispose()
                iconRequests[store.warehouseId] = mapView.context.imageLoader.enqueue(request)
            }
    }

    /**
     * locationId holds the store's warehouseId.
     */
    data class MarkerRecord(val locationId: String, val marker: ICMarker)
}
