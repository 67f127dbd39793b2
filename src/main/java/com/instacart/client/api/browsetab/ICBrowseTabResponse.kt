/*
 * Wraps the container returned for browse departments, defaulting to ICContainer.EMPTY when none
 * is given.
 */
package com.instacart.client.api.browsetab

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.containers.ICContainer

data class ICBrowseTabResponse(
    @JsonProperty("container")
    val container: ICContainer = ICContainer.EMPTY
)
