/*
 * Jackson maps this JSON model of a checkout step that offers buying a club membership, reading
 * snake_case keys into Kotlin properties. Every property has a default, so a missing key gives an
 * empty string, list, map or EMPTY object rather than failing. The overridden fields meet the
 * shared ICCheckoutStepModuleData contract, and the rest hold membership text, price, disclaimer,
 * logo, actions and value propositions. Each nested ValueProposition turns its color string into
 * an Android color int when it is built.
 */
package com.instacart.client.api.checkout.v3.modules

import android.graphics.Color
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICTypedAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * preselectedBuyClubMembership is the only nullable field, so an absent key (null) stays distinct
 * from an explicit false. The add, decline and remove actions each fall back to
 * ICTypedAction.EMPTY when the server omits them.
 */
data class ICCheckoutBuyClubMembership(
    @JsonProperty("title") override val title: String = "",
    @JsonProperty("expanded_title") override val expandedTitle: String = "",
    @JsonProperty("description_lines") override val descriptionLines: List<String> = listOf(),
    @JsonProperty("icon") override val icon: String = "",
    @JsonProperty("resource_path") override val resourcePath: String = "",
    @JsonProperty("required_params_message") override val requiredParamsMessage: Map<String, String> = mapOf(),
    @JsonProperty("current_order_async_data_dependencies") override val orderDependencies: List<String> = listOf(),
    @JsonProperty("flow") override val flow: String = "",
    @JsonProperty("editable") override val isEditable: Boolean = false,
    @JsonProperty("formatted_description") override val formattedDescription: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("param_reset_dependencies") override val paramResetDependencies: List<String> = listOf(),
    @JsonProperty("param_name") override val paramName: String = "",
    @JsonProperty("preselected_buy_club_membership") val preselectedBuyClubMembership: Boolean? = null,
    @JsonProperty("formatted_subtitle") val formattedSubtitle: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_subtitle_selected") val formattedSubtitleSelected: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("add_club_membership_typed_label_action") val addClubMembershipTypedLabelAction: ICTypedAction = ICTypedAction.EMPTY,
    @JsonProperty("decline_club_membership_typed_label_action") val declineClubMembershipTypedLabelAction: ICTypedAction = ICTypedAction.EMPTY,
    @JsonProperty("remove_club_membership_typed_label_action") val removeClubMembershipTypedLabelAction: ICTypedAction = ICTypedAction.EMPTY,
    @JsonProperty("formatted_disclaimer") val formattedDisclaimer: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_membership_price") val formattedMembershipPrice: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("membership_name") val membershipName: String = "",
    @JsonProperty("value_propositions") val valuePropositions: List<ValueProposition> = listOf(),
    @JsonProperty("retailer_logo") val retailerLogo: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY
) : ICCheckoutStepModuleData {

  // Color.parseColor throws on an empty or malformed string, and runCatching turns that into
  // Color.TRANSPARENT instead of a failed parse. For example, "#FF0000" gives 0xFFFF0000, while ""
  // or "#12" gives transparent. iconColorString is private, so callers only see the parsed
  // iconColor.
  data class ValueProposition(
      @JsonProperty("icon") val icon: String = "",
      @JsonProperty("icon_color") private val iconColorString: String = "",
      @JsonProperty("formatted_text") val label: ICFormattedText = ICFormattedText.EMPTY
  ) {
    // Parsed once when the proposition is created
    val iconColor: Int = runCatching { Color.parseColor(iconColorString) }.getOrDefault(Color.TRANSPARENT)
  }
}
