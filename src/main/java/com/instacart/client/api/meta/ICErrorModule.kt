/*
 * Describes an error screen read from JSON: a title, description lines, an image and an optional
 * primary action holding only a label. Absent keys fall back to empty defaults.
 */
package com.instacart.client.api.meta

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.images.ICImageModel

data class ICErrorModule(
  @JsonProperty("description_lines") val descriptionLines: List<String> = emptyList(),
  @JsonProperty("image") val image: ICImageModel = ICImageModel.EMPTY,
  @JsonProperty("primary_action") val primaryAction: Action? = null,
  @JsonProperty("title") val title: String = ""
) {
  data class Action(
    @JsonProperty("label") val label: String = ""
  )
}
