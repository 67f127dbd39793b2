/*
 * Pairs a colored icon with its action, both defaulting to their EMPTY values; isNotEmpty compares
 * against the instance built entirely from those defaults.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.images.ICColoredIcon

data class ICActionableIcon(
    @JsonProperty("icon") val icon: ICColoredIcon = ICColoredIcon.EMPTY,
    @JsonProperty("action") val action: ICAction = ICAction.EMPTY
) {
    companion object {
        @JvmField
        val EMPTY = ICActionableIcon()
    }
}

fun ICActionableIcon.isNotEmpty() = this != ICActionableIcon.EMPTY
