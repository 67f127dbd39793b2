/*
 * User payload holding its callout list, which defaults to empty.
 */
package com.instacart.client.api.v2.user

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.callout.ICCallout

data class ICUser(
    @JsonProperty("callouts")
    val callouts: List<ICCallout> = listOf()
)
