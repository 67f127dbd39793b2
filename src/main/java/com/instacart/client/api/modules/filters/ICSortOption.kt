/*
 * Models one sort choice read from JSON; selected is skipped by Jackson and is mutable state set
 * later.
 */
package com.instacart.client.api.modules.filters

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams

data class ICSortOption(
    @JsonProperty("label") val label: String = "",
    @JsonProperty("value") val value: String = "",
    @JsonProperty("query_param") val queryParam: Map<String, String> = emptyMap(),
    @JsonIgnore var selected: Boolean = false,
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICTrackable {
    /**
     * Mutates this object and returns the same instance rather than a copy, so any list holding it
     * sees the change, and its equals and hashCode shift.
     */
    fun changeIsSelectedState(isSelected: Boolean) : ICSortOption {
        this.selected = isSelected
        return this
    }
}
