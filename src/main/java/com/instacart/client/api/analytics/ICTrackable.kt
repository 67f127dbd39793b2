package com.instacart.client.api.analytics

interface ICTrackable {
    /**
     * Parameters sent with this object's events.
     */
    fun getTrackingParams(): ICTrackingParams
    /**
     * Event names this object can emit, keyed by a lookup key.
     */
    fun getTrackingEventNames(): Map<String, String>
}
