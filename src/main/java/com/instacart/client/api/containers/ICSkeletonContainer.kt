/*
 * Pairs a title with a path, both empty strings by default.
 */
package com.instacart.client.api.containers

import com.fasterxml.jackson.annotation.JsonProperty

data class ICSkeletonContainer(
    @JsonProperty("title") val title: String = "",
    @JsonProperty("path") val path: String = ""
) {
    companion object {
        /**
         * Exposes EMPTY as a static field to Java callers.
         */
        @JvmField
        val EMPTY = ICSkeletonContainer()
    }
}
