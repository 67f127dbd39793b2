/*
 * Holds a skeleton container and a visibility count read from JSON keys, each with a default
 * value.
 */
package com.instacart.client.api.user

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.containers.ICSkeletonContainer

data class ICLandingDirective(
    @JsonProperty("container")
    val container: ICSkeletonContainer = ICSkeletonContainer.EMPTY,

    @JsonProperty("times_visible")
    val timesVisible: Int = 0
)
