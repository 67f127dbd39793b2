/*
 * Renders a pickup-locations preview card: a lite-mode map with a marker for each pickup location,
 * a marker for the active location, and retailer logos that are loaded onto those markers as they
 * arrive. onBind pushes the item's response into the holder's stateRelay. Once the map is ready,
 * the holder redraws the map from each state it receives. Each location marker also sends a
 * MarkerSpec on relay; Coil loads the logo, and the result finds its marker through the shared
 * markers map by warehouse id. Both subscriptions sit in one CompositeDisposable handed to
 * bindToLifecycle, so they are disposed together.
 */
package com.instacart.client.storechooser.pickup

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.retailer.ICPickupLocationsPreviewModuleData
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.core.views.util.setImageTint
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.maps.ICMap
import com.instacart.maps.ICMapDelegate
import com.instacart.maps.ICMarker
import com.instacart.snacks.icon.Icon
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

class ICPickupLocationsPreviewAdapterDelegate(
    val mapDelegate: ICMapDelegate
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    /**
     * A null response means there is no state to push. Left carries loading data (the active
     * location and a span in meters); Right carries the loaded preview.
     */
    data class RenderModel(
        val response: Either<ICPickupLocationsPreviewModuleData.ICLoadingData, ICPickupLocationsPreviewModuleData>? = null,
        val onExpandClick: () -> Unit = {}
    )

    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(
            itemView = parent.inflate(R.layout.ic__storechooser_pickup_preview),
            mapDelegate = mapDelegate
        )
    }

    /**
     * The click listener is replaced on every bind, so it always calls the current item's
     * onExpandClick.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        val holder = holder as Holder
        val item = item as RenderModel
        holder.cardView.setOnClickListener { item.onExpandClick() }
        // A null response pushes nothing, so the map keeps the last state. BehaviorRelay keeps the
        // latest value, so a response that arrives before the map is ready is replayed once
        // combineLatest gets the map.
        item.response?.let { holder.stateRelay.accept(it) }
    }

    class Holder(
        itemView: View,
        mapDelegate: ICMapDelegate
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Links a logo request to its marker key in markers.
         */
        data class MarkerSpec(val warehouseId: String, val logo: ICImageModel)

        val mapView = itemView.findViewById<MapView>(R.id.ic__map_view)
        val cardView = itemView.findViewById<View>(R.id.ic__storechooser_pickup_preview)
        /**
         * Keyed by pickup location id and cleared on every redraw. A logo that arrives for a
         * marker that is no longer here finds no entry and is dropped by the safe call.
         */
        val markers = mutableMapOf<String, ICMarker>()
        /**
         * PublishRelay does not buffer, so specs sent while nothing is subscribed are lost.
         */
        val relay = PublishRelay.create<MarkerSpec>()
        val stateRelay = BehaviorRelay.create<Either<ICPickupLocationsPreviewModuleData.ICLoadingData, ICPickupLocationsPreviewModuleData>>()
        /**
         * Built once and reused as the active-location marker icon on every redraw.
         */
        val addressMarkerDrawable = Icon.LOCATION_MARKER_FILLED.toDrawable(context)

        init {
            val expandButton = itemView.findViewById<FloatingActionButton>(R.id.ic__map_expand_button)
            expandButton.setImageTint(
                color = ContextCompat.getColor(context, R.color.ic__text_on_accent)
            )

            /**
             * Passes no saved state to the MapView; the map is only requested after this call.
             */
            mapView.onCreate(null)
            mapView.isClickable = false

            /**
             * Both pipelines live in the returned CompositeDisposable, so they are disposed
             * together.
             */
            bindToLifecycle(mapView) {
                CompositeDisposable().apply {
                    plusAssign(
                        relay
                            .subscribeOn(AndroidSchedulers.mainThread())
                            // Loads each warehouse logo and hands it back keyed by the marker's id
                            .flatMapMaybe { markerSpec ->
                                SingleCreate<Pair<String, Drawable>> { emitter ->
                                    val request = ImageRequest.Builder(context)
                                        .data(markerSpec.logo)
                                        .target(ICPickupLocationsPreviewLogoTarget(emitter, markerSpec))
                                        .listener(ICPickupLocationsPreviewLogoListener(emitter))
                                        .build()
                                    // Coil returns a Disposable handle for the queued request.
                                    val disposable = context.imageLoader.enqueue(request)
                                    // Disposing the inner Single cancels the Coil request through
                                    // the holder's item view. Errors are logged and turned into an
                                    // empty Maybe, so one failed logo does not end the relay
                                    // pipeline.
                                    emitter.setCancellable(ICPickupLocationsPreviewHolderCancellable(this@Holder, disposable))
                                }
                                    .doOnError { e -> ICLog.w(e, "Failed to load retailer icon.") }
                                    .toMaybe()
                                    .onErrorComplete()
                            }
                            .subscribeBy(
                                onError = { e -> ICLog.w(e, "Failed to load retailer icon.") },
                                onNext = { (warehouseId, icon) ->
                                    markers[warehouseId]?.setIcon(BitmapDescriptorFactory.fromBitmap(icon.toBitmap()))
                                }
                            )
                    )
                    // Emits only after both the map and a first state exist, then again on every
                    // new state. Each emission redraws the map from scratch.
                    plusAssign(
                        Observable.combineLatest(
                            mapDelegate.getLiteModeMap(mapView).toObservable(),
                            stateRelay, BiFunction { map: ICMap, response -> map to response }
                        )
                            .subscribe { (map, response) ->
                                when (response) {
                                    is Either.Right -> {
                                        val result = response.value
                                        val pickupPreviewData = result.pickupLocationsPreview
                                        // Clears the map and markers together so neither keeps
                                        // entries from the previous state.
                                        map.clear()
                                        markers.clear()
                                        // Each location gets a default marker plus a logo request.
                                        // For example, three locations give three markers and
                                        // three requests, and each default icon is replaced as its
                                        // logo loads.
                                        pickupPreviewData.pickupLocations.forEach { pickupLocation ->
                                            val addressLatLng = LatLng(pickupLocation.address.latitude, pickupLocation.address.longitude)
                                            val markerOptions = MarkerOptions().position(addressLatLng)
                                            map.addMarker(markerOptions).apply {
                                                setTag(pickupLocation)
                                                // A duplicate id overwrites the earlier entry; the
                                                // earlier marker stays on the map but can no longer
                                                // receive a logo.
                                                this@Holder.markers[pickupLocation.id] = this
                                            }
                                            relay.accept(
                                                MarkerSpec(warehouseId = pickupLocation.id, logo = pickupLocation.warehouse.logo)
                                            )
                                        }
                                        // The active-location marker is not stored in markers, so
                                        // no logo ever replaces its icon.
                                        pickupPreviewData.activeLocation
                                            .let {
                                                MarkerOptions()
                                                    .position(LatLng(it.coordinates.lat, it.coordinates.lon))
                                                    .icon(BitmapDescriptorFactory.fromBitmap(addressMarkerDrawable.toBitmap()))
                                            }
                                            .let(map::addMarker)
                                        // With no mapCenter, the camera is left where it was.
                                        result.pickupLocationsPreview.mapCenter?.let { mapCenter ->
                                            map.moveCamera(
                                                latLng = LatLng(mapCenter.latitude, mapCenter.longitude),
                                                zoom = result.pickupLocationsPreview.zoom.toFloat()
                                            )
                                        }
                                    }
                                    is Either.Left -> {
                                        // The loading state draws no markers; it only frames the
                                        // active location using the given span in meters.
                                        map.clear()
                                        markers.clear()
                                        response.value.let { loadingData ->
                                            val coordinates = loadingData.activeLocation.coordinates
                                            val spanMeters = loadingData.spanMeters
                                            map.moveCameraFromSpan(LatLng(coordinates.lat, coordinates.lon), spanMeters.toDouble())
                                        }
                                    }
                                }
                            }
                    )
                }
            }
        }
    }
}
