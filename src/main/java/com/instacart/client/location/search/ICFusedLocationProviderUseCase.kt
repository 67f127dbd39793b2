/*
 * Wraps fused location updates in an Observable of Location. Each subscription gets its own
 * wrapper from the provider and registers the emitting callback. It then starts updates only if
 * fine location permission is granted and the last known location lookup succeeds. Disposal
 * removes the updates.
 */
package com.instacart.client.location.search

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationRequest
import io.reactivex.rxjava3.core.Observable
import javax.inject.Provider

class ICFusedLocationProviderUseCase(
    val clientProvider: Provider<ICFusedLocationProviderWrapper>
) {
    @SuppressLint("MissingPermission")
    fun locationStream(request: LocationRequest?): Observable<Location> {
            return Observable.create { emitter ->
                val client = clientProvider.get()

                // This must run before updates are requested, because requestLocationUpdates reads
                // client.callback, which is set here.
                client.setLocationCallback {
                    if (!emitter.isDisposed) {
                        emitter.onNext(it)
                    }
                }

                // Without the permission nothing is requested, so the stream never emits and never
                // completes.
                if (
                    ContextCompat.checkSelfPermission(
                        client.context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    client.fusedLocationClient.lastLocation
                        .addOnSuccessListener {
                            // Start updates with the given request, or the default one
                            if (!emitter.isDisposed) {
                                // The last known location itself is never emitted. Only later
                                // updates reach the emitter, and they are delivered on the main
                                // looper.
                                client.fusedLocationClient.requestLocationUpdates(
                                    request ?: client.defaultRequest,
                                    client.callback,
                                    Looper.getMainLooper()
                                )
                            }
                        }
                }

                emitter.setCancellable {
                    client.fusedLocationClient.removeLocationUpdates(client.callback)
                }
            }
    }
}
