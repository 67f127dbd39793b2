/*
 * Pairs a callout with a click handler and a flag marking its view event as logged.
 */
package com.instacart.client.callout

import com.instacart.client.api.callout.ICCallout

data class ICCalloutRenderModel(
    val callout: ICCallout,
    val onClick: (url: String) -> Unit,
    var isViewed: Boolean = false,
)
