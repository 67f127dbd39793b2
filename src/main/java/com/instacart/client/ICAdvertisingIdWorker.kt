/*
 * When Worker runs, it reads the advertising id and the limit-ad-tracking flag from Google Play
 * services, caches them and passes them to the API. Tracking is reported as allowed when
 * limit-ad-tracking is off.
 */
package com.instacart.client

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.instacart.client.api.ICApi
import com.instacart.client.browse.promotion.AdvertisingInfo
import java.util.concurrent.Executor

/**
 * [ICAdvertisingIdWorker] is used to connect to GMS and extract advertising id and limit tracking info.
 */
class ICAdvertisingIdWorker(val context: Context, val executor: Executor, val api: ICApi) {
    /**
     * Stays EMPTY until a Worker finishes.
     */
    var cachedAdvertisingInfo = AdvertisingInfo.EMPTY

    inner class Worker : Runnable {
        override fun run() {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                // A null id becomes an empty string. The cache is set before the API call, so an
                // exception from setAdvertiserId still leaves the cache as ERROR.
                cachedAdvertisingInfo = AdvertisingInfo(!adInfo.isLimitAdTrackingEnabled, adInfo.id.orEmpty())
                api.setAdvertiserId(!adInfo.isLimitAdTrackingEnabled, adInfo.id.orEmpty())
            } catch (e: Exception) {
                cachedAdvertisingInfo = AdvertisingInfo.ERROR
            }
        }
    }
}
