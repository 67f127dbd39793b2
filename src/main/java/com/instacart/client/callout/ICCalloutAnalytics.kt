package com.instacart.client.callout

import com.instacart.client.api.callout.ICCalloutTrackingParams

interface ICCalloutAnalytics {

    /**
     * @param trackingParams backend provided params that should be forwarded into the event.
     * @param uiEvent the name of the UI event, such as "view" or "click".
     * */
    fun trackCalloutEvent(trackingParams: ICCalloutTrackingParams, uiEvent: String)
}
