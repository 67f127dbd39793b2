package com.instacart.client.api.analytics

import com.instacart.client.api.popup.ICTracking

interface ICTrackableAnalytics {

    fun trackBackendTrackable(trackable: ICTracking.Trackable)

    /**
     * @param eventNameOverride event name used on track instead of the trackable's own
     */
    fun trackBackendTrackable(trackable: ICTracking.Trackable, eventNameOverride: String)
}
