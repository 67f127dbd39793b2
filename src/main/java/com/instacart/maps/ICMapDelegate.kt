/*
 * Declares how a caller gets an ICMap from a MapView asynchronously as a Single, and which MapView
 * lifecycle events it forwards through the delegate.
 */
package com.instacart.maps

import com.google.android.gms.maps.MapView

import io.reactivex.rxjava3.core.Single

interface ICMapDelegate {
    fun getLiteModeMap(mapView: MapView): Single<ICMap>
    fun getMap(mapView: MapView): Single<ICMap>

    // lifecycle
    fun onDestroyView(mapView: MapView)
    fun onLowMemory(mapView: MapView)
    fun onPause(mapView: MapView)
    fun onResume(mapView: MapView)
    fun onStart(mapView: MapView)
    fun onStop(mapView: MapView)
}
