/*
 * Holds a fused location client bound to a context, a default request, and a LocationCallback that
 * forwards each non-null location in a result to a Kotlin function. setLocationCallback must run
 * before callback is read, since both lateinit properties throw until then.
 */
package com.instacart.client.location.search

import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import java.util.concurrent.TimeUnit

class ICFusedLocationProviderWrapper(
    val context: Context
) {
    lateinit var callback: LocationCallback

    private lateinit var locationCallback: (Location) -> Unit

    var fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * Uses balanced power accuracy and asks for updates about hourly, but accepts them no more
     * often than once a minute.
     */
    val defaultRequest: LocationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        fastestInterval = TimeUnit.MINUTES.toMillis(1L)
        interval = TimeUnit.HOURS.toMillis(1L)
    }

    fun setLocationCallback(clientCallback: (Location) -> Unit) {
        locationCallback = clientCallback
        // Each call builds a new LocationCallback, so removing updates must pass the same instance
        // that was used to request them.
        callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                if (result != null) {
                    for (location in result.locations) {
                        if (location == null) {
                            continue
                        }
                        locationCallback(location)
                    }
                }
            }
        }
    }
}
