/*
 * Opens web URLs through an ICWebPageRouter, sends V3 analytics events for tracked actions, and
 * implements zzup<zzwr> by forwarding errors and results to a zztb. Each method casts the single
 * Any field to the type it needs, so on a given instance only the methods matching the constructor
 * used work.
 */
package com.instacart.client.routes

import android.net.Uri
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.zztb
import com.google.android.gms.internal.firebase_auth_api.zzup
import com.google.android.gms.internal.firebase_auth_api.zzwr
import com.google.firebase.auth.internal.zzai
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.main.ICAppRoute
import com.instacart.client.network.ICWebPageRouter
import com.instacart.library.util.ILUriUtil

/**
 * Holds one collaborator; which members apply depends on the constructor used.
 */
class ICWebUrlRouter : zzup<zzwr> {
    val webPageRouter: Any

    constructor(webPageRouter: zztb) {
        this.webPageRouter = webPageRouter
    }

    constructor(webPageRouter: ICV3AnalyticsTracker) {
        this.webPageRouter = webPageRouter
    }

    constructor(webPageRouter: ICContainerAnalyticsService) {
        this.webPageRouter = webPageRouter
    }

    constructor(webPageRouter: ICWebPageRouter) {
        this.webPageRouter = webPageRouter
    }

    fun route(url: ICAppRoute.WebUrl) {
        // True only when the route requires auth and the parsed URL passes ILUriUtil.isValid
        // against WEB_URI_ALLOW_LIST. A route without requiresAuth gets false, and its URL is
        // never parsed.
        val signInWhitelisted = if (url.requiresAuth) {
            ILUriUtil.isValid(Uri.parse(url.url), ILUriUtil.WEB_URI_ALLOW_LIST)
        } else {
            false
        }

        (webPageRouter as ICWebPageRouter).open(
            url.url,
            signInWhitelisted
        )
    }

    fun trackV3event(actionId: String, trackable: ICTrackable) {
        // An actionId with no entry in trackingEventNames sends nothing.
        val eventName = trackable.trackingEventNames[actionId]
        if (eventName != null) {
            (webPageRouter as ICV3AnalyticsTracker).trackV3Event(
                ICV3AnalyticsEvent(
                    trackable.trackingParams.productFlow,
                    eventName,
                    trackable.trackingParams
                )
            )
        }
    }

    /**
     * The error string becomes a Status through zzai.zza before it reaches zzk, while results go
     * to zzd unchanged.
     */
    override fun zza(error: String) {
        val status: Status = zzai.zza(error)
        (webPageRouter as zztb).zzk(status)
    }

    override fun zzb(result: zzwr) {
        (webPageRouter as zztb).zzd(result)
    }
}
