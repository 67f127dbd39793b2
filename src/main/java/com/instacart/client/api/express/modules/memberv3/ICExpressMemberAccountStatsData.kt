/*
 * Holds the data for a stats module as plain values: a header, a subheader and a list of stats,
 * plus the tracking fields that ICModule.Data requires. Each stat carries an icon, a formatted
 * value and label, an optional tooltip and a show flag. Each JsonProperty ties a field to its JSON
 * key.
 */
package com.instacart.client.api.express.modules.memberv3

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICColoredIcon
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICExpressMemberAccountStatsData(
    @JsonProperty("formatted_header") val headerText: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_subheader") val subHeaderText: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("user_stats") val userStats: List<UserStat> = emptyList(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {

  companion object {
    /**
     * Built from the defaults alone, so it has empty texts, no stats and empty tracking data.
     */
    val EMPTY = ICExpressMemberAccountStatsData()
  }

  /**
   * shouldShow defaults to false, so a stat built without setting it is flagged as not shown.
   */
  data class UserStat(
      @JsonProperty("icon") val icon: ICImageModel = ICImageModel.EMPTY,
      @JsonProperty("formatted_value") val value: ICFormattedText = ICFormattedText.EMPTY,
      @JsonProperty("formatted_text") val text: ICFormattedText = ICFormattedText.EMPTY,
      @JsonProperty("tooltip") val toolTip: Tooltip? = null,
      @JsonProperty("show") val shouldShow: Boolean = false
    ) {

    companion object {
      val EMPTY = UserStat()
    }

    /**
     * Unlike most fields here, the tooltip and its icon default to null rather than to an EMPTY
     * value.
     */
    data class Tooltip(
        @JsonProperty("formatted_header") val headerText: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("formatted_body") val bodyText: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("icon") val icon: ICColoredIcon? = null
    )
  }
}
