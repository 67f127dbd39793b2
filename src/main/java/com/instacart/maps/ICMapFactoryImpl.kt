/*
 * Wraps the GoogleMap that a MapView delivers asynchronously in ICMapImpl, after applying a raw
 * map style, and passes each lifecycle call straight to the matching MapView method. Both getters
 * emit only once getMapAsync calls back. getMap also turns off rotation, tilt and the map toolbar,
 * which the lite-mode getter leaves as they are.
 */
package com.instacart.maps

import android.content.res.Resources

import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.MapStyleOptions
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R

import io.reactivex.rxjava3.core.Single

/**
 * Creates [ICMap] instances from a [MapView] and forwards lifecycle events to it.
 */
internal class ICMapFactoryImpl : ICMapDelegate {
    override fun getLiteModeMap(mapView: MapView): Single<ICMap> {
        // Single.create runs this block on each subscription, so each subscriber triggers its own
        // getMapAsync request.
        return Single.create { emitter ->
            mapView.getMapAsync { map ->
                try {
                    // setMapStyle returns false when the style cannot be parsed. A parse failure
                    // or a missing resource is only logged, so the map is still emitted with its
                    // default look.
                    if (!map.setMapStyle(MapStyleOptions.loadRawResourceStyle(mapView.context, R.raw.map_style))) {
                        ICLog.e("Style parsing failed.")
                    }
                } catch (e: Resources.NotFoundException) {
                    ICLog.e("Can't find style. Error: $e")
                }

                emitter.onSuccess(ICMapImpl(map))
            }
        }
    }

    override fun getMap(mapView: MapView): Single<ICMap> {
        return Single.create { emitter ->
            mapView.getMapAsync { map ->

                try {
                    if (!map.setMapStyle(MapStyleOptions.loadRawResourceStyle(mapView.context, R.raw.map_style))) {
                        ICLog.e("Style parsing failed.")
                    }
                } catch (e: Resources.NotFoundException) {
                    ICLog.e("Can't find style. Error: $e")
                }

                // disable all rotation
                map.uiSettings.isRotateGesturesEnabled = false

                // disable tilting. Applicable for 3d Maps
                map.uiSettings.isTiltGesturesEnabled = false

                // Hides the toolbar that otherwise appears when a marker is tapped.
                map.uiSettings.isMapToolbarEnabled = false

                emitter.onSuccess(ICMapImpl(map))
            }
        }
    }

    // lifecycle
    override fun onDestroyView(mapView: MapView) {
        mapView.onDestroy()
    }

    override fun onLowMemory(mapView: MapView) {
        mapView.onLowMemory()
    }

    override fun onStop(mapView: MapView) {
        mapView.onStop()
    }

    override fun onStart(mapView: MapView) {
        mapView.onStart()
    }

    override fun onResume(mapView: MapView) {
        mapView.onResume()
    }

    override fun onPause(mapView: MapView) {
        mapView.onPause()
    }
}
