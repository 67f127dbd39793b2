/*
 * Describes one item module's payload, with each property read from the JSON key named in its
 * @JsonProperty. The top-level class holds the item list, paging and display settings. Nested
 * EmptyState and Placement types group optional sub-objects. Behaviour flags come from the
 * attributes set rather than from dedicated booleans.
 */
package com.instacart.client.api.modules.items

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.ICPagination
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.nav.ICNavigationLink
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Every constructor parameter has a default, so an instance can be built in code from only the
 * fields a caller needs. The trackingParams and trackingEventNames properties fulfil
 * ICModule.Data. A null items list stays distinguishable from an empty one.
 */
data class ICItemModuleData(
    @JsonProperty("header") val header: ICItemSectionHeader? = null,
    @JsonProperty("disclaimer_text") val disclaimerText: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("navigation_links") val navigationLinks: List<ICNavigationLink> = emptyList(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("query_params") val queryParams: Map<String, String> = emptyMap(),
    @JsonProperty("attributes") val attributes: Set<String> = emptySet(),
    @JsonProperty("label_action") val labelAction: ICLabelledAction? = null,
    @JsonProperty("items") val items: List<ICV3Item>? = null,
    @JsonProperty("pagination") val pagination: ICPagination? = null,
    @JsonProperty("placement") val placement: Placement? = null,
    @JsonProperty("empty_state") val emptyState: EmptyState? = null,
    @JsonProperty("sort_option") val sortOption: String = "",
    @JsonProperty("background_color") val backgroundColor: String = "",
    @JsonProperty("background_color_dark") val backgroundColorDark: String = ""
) : ICModule.Data {

  /**
   * The icon is never null: omitting it yields an IconModel whose name is empty, so callers check
   * the name instead.
   */
  data class EmptyState(
      @JsonProperty("header") val header: String = "",
      @JsonProperty("body") val body: String = "",
      @JsonProperty("cta") val cta: String = "",
      @JsonProperty("icon") val icon: IconModel = IconModel(),
      @JsonProperty("action") val action: ICAction? = null
  ) {
    data class IconModel(
      @JsonProperty("name") val name: String = ""
    )
  }

  /**
   * All three parts are nullable and independent, so any mix of header, subtext and image may be
   * present.
   */
  data class Placement(
    @JsonProperty("header") val header: ICFormattedText? = null,
    @JsonProperty("subtext") val subtext: ICFormattedText? = null,
    @JsonProperty("image") val image: ICImageModel? = null
  )

  /**
   * Tests for an exact, case-sensitive "enable_pagination" entry in attributes and ignores the
   * pagination field. For example, attributes {"enable_pagination"} with pagination null gives
   * true, and an empty set gives false.
   */
  val isPaginationEnabled: Boolean
    get() = attributes.contains("enable_pagination")
}
