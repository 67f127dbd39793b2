package com.instacart.client.address.details.ui

import android.view.ViewGroup
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.api.ICLatLng
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.maps.ICMap
import com.instacart.maps.ICMapDelegate
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

/**
 * A small non-interactive map with a marker on the address being edited.
 */
data class ICMapRenderModel(
    val coordinates: ICLatLng,
    override val id: String = "address-map"
) : ICIdentifiable {

    companion object {
        private const val ZOOM = 16f

        fun Delegate(mapDelegate: ICMapDelegate): ICItemDelegate<ICMapRenderModel> =
            ICAdapterDelegate.builder(ICMapRenderModel::class.java).build { arguments ->
                val card = arguments.inflater.inflate(R.layout.ic__address_management_map_view, arguments.parent, false) as ViewGroup
                val mapView = MapView(card.context)
                card.addView(mapView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                // The map state is rebuilt from the bound model, so nothing is restored.
                mapView.onCreate(null)
                mapView.isClickable = false

                val coordinatesRelay = BehaviorRelay.create<ICLatLng>()
                mapView.bindToLifecycle {
                    Observable.combineLatest(
                        mapDelegate.getLiteModeMap(mapView).toObservable(),
                        coordinatesRelay.distinctUntilChanged(),
                        BiFunction { map: ICMap, coordinates: ICLatLng -> map to coordinates }
                    ).subscribe { (map, coordinates) ->
                        val latLng = LatLng(coordinates.latitude, coordinates.longitude)
                        map.clear()
                        map.addMarker(MarkerOptions().position(latLng))
                        map.moveCamera(latLng, ZOOM)
                    }
                }

                ICViewInstance(card, bind = { model: ICMapRenderModel -> coordinatesRelay.accept(model.coordinates) })
            }
    }
}
