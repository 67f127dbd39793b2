package com.instacart.client.api.analytics.ahoy

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response of POST /ahoy/visits.
 */
data class ICGenerateVisitResponse(
    @JsonProperty("visit_id") var visitId: String? = null
)
