/*
 * Pairs an icon string and a title with an ICAction, and each defaults to empty when the JSON
 * leaves it out.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty

data class ICTitledAction(
    @JsonProperty("icon") val icon: String = "",
    @JsonProperty("title") val title: String = "",
    @JsonProperty("action") val action: ICAction = ICAction.EMPTY
) {
  companion object {
    @JvmField
    val EMPTY = ICTitledAction()
  }
}
