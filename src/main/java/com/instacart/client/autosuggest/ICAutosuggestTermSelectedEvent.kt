/*
 * Carries the selected autosuggest term, which may be null, together with a container and tracking
 * parameters.
 */
package com.instacart.client.autosuggest

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICContainer

data class ICAutosuggestTermSelectedEvent(
    val container: ICContainer,
    val trackingParams: ICTrackingParams,
    val term: ICAutosuggestTerm?
)
