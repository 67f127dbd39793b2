/*
 * Flushes pending analytics and garbage-collects the server manager's requests whenever an
 * activity stops. Activities that are not ICBaseActivity are ignored.
 */
package com.instacart.client.core.activities

import android.app.Activity
import android.os.Bundle

import com.instacart.client.api.analytics.ICAnalyticsService
import com.instacart.client.core.ICBaseActivity
import com.instacart.library.network.ILServerManager
import com.instacart.library.util.ILActivityLifecycleCallbacksStub

class ICPostActivityStopCleanUp(
    val analyticsService: ICAnalyticsService,
    val serverManager: ILServerManager
) :
    ILActivityLifecycleCallbacksStub {
    /**
     * Creation needs no work here; only the stop callback does anything.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Other activity types in the process skip the cleanup entirely.
        if (activity is ICBaseActivity) {
            analyticsService.flush()
            serverManager.garbageCollectRequests()
        }
    }
}
