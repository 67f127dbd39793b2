/*
 * Wraps the platform Geocoder in RxJava, running each blocking lookup on the IO scheduler and
 * delivering the result on the main thread. The text lookup and the coordinate lookup each ask for
 * at most one result and emit it as an option, failing the Single on IOException. The two
 * text-based public methods reuse findSingleAddressOption and differ in how they treat a missing
 * result: one turns errors into None, and the other handles absence by completing without items.
 */
package com.instacart.client.geo

import android.content.Context
import android.location.Address
import android.location.Geocoder
import arrow.core.None
import arrow.core.Option
import arrow.core.firstOrNone
import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException

class ICRxGeocoderImpl(
    context: Context
) : ICRxGeocoder {

    private val geocoder = Geocoder(context)

    /**
     * Looks up the first address matching [addressString] on the IO scheduler and
     * delivers the result on the main thread.
     */
    fun findSingleAddressOption(addressString: String): Single<Option<Address>> {
        return Single.create<Option<Address>> { source ->
            try {
                if (ICLog.isDebugLoggingEnabled) ICLog.d("findSingleAddressOption $addressString")

                // A null result list is treated like an empty one, so the Single succeeds with
                // None rather than failing.
                val addresses = geocoder.getFromLocationName(addressString, 1) ?: emptyList()
                source.onSuccess(addresses.firstOrNone())
            } catch (e: IOException) {
                ICLog.i("Geocoder error: $e")
                source.onError(e)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun findSingleAddressWithZipOption(latitude: Double, longitude: Double): Single<Option<Address>> {
        return Single.create<Option<Address>> { source ->
            try {
                if (ICLog.isDebugLoggingEnabled) ICLog.d("findSingleAddressWithZipOption $latitude, $longitude")

                val addresses = geocoder.getFromLocation(latitude, longitude, 1) ?: emptyList()
                source.onSuccess(addresses.firstOrNone())
            } catch (e: IOException) {
                ICLog.i("Geocoder error: $e")
                source.onError(e)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun loadSingleAddress(addressString: String): Observable<Option<Address>> {
        // Any lookup error, including IOException, becomes a single None item instead of ending
        // the stream with an error.
        return findSingleAddressOption(addressString)
            .toObservable()
            .onErrorReturn { None }
    }

    override fun locateAddressOrComplete(addressText: String): Observable<Address> {
        // None maps to an empty Observable, so subscribers see only completion; errors are not
        // caught here and still propagate.
        return findSingleAddressOption(addressText)
            .toObservable()
            .flatMap { locationOption ->
                locationOption.orNull()?.let {
                    Observable.just(it)
                } ?: Observable.empty()
            }
    }
}
