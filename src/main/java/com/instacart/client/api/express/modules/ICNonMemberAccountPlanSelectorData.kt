/*
 * Describes, for Jackson binding, a plan-selection module shown to non-members: heading texts, a
 * list of plans with badges and footers, a promo-code call to action, a primary action and
 * tracking data. Every property has a default, so keys missing from the JSON yield empty values
 * rather than binding failures. The nested Plan, Badge and BadgeIcon types follow the same
 * pattern, each with a shared EMPTY instance. The only derived value is defaultPlanId, read from
 * the plans list.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * The JSON keys "header" and "subheader" bind to title and subtitle, and the two tracking
 * properties override members of ICModule.Data.
 */
data class ICNonMemberAccountPlanSelectorData(
    @JsonProperty("header") val title: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("subheader") val subtitle: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("plans") val plans: List<Plan> = emptyList(),
    @JsonProperty("promo_code_cta") val promoCodeCta: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("primary_action") val primaryAction: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {
  /**
   * Computed once at construction; with no plan marked default it is an empty string, including
   * for the all-defaults instance with an empty plans list. With
   * several defaults, the first in list order wins.
   */
  val defaultPlanId = plans.firstOrNull { it.default }?.id ?: ""

  /**
   * Here "formatted_header" binds to title, "formatted_price" to subtitle and "cta" to ctaLabel;
   * subtext is the only nullable field and stays null when absent.
   */
  data class Plan(
      @JsonProperty("id") val id: String = "",
      @JsonProperty("default") val default: Boolean = false,
      @JsonProperty("formatted_header") val title: ICFormattedText = ICFormattedText.EMPTY,
      @JsonProperty("formatted_price") val subtitle: ICFormattedText = ICFormattedText.EMPTY,
      @JsonProperty("subtext") val subtext: String? = null,
      @JsonProperty("badge") val badge: Badge = Badge.EMPTY,
      @JsonProperty("cta") val ctaLabel: String = "",
      @JsonProperty("action") val action: ICAction = ICAction.EMPTY,
      @JsonProperty("footer_background_color") val footerBackgroundColor: String = "",
      @JsonProperty("footer_image") val footerImage: ICImageModel = ICImageModel.EMPTY,
      @JsonProperty("footer_formatted_text") val footerFormattedText: ICFormattedText = ICFormattedText.EMPTY
  ) {

    companion object {
      /**
       * Built from all defaults, so a Plan parsed from an object with no keys is equal to it under
       * data-class equality.
       */
      val EMPTY = Plan()
    }
  }

  /**
   * Colour values are kept as raw strings and are not parsed here.
   */
  data class Badge(
      @JsonProperty("text") val text: ICFormattedText = ICFormattedText.EMPTY,
      @JsonProperty("pill_color") val pillColor: String = "",
      @JsonProperty("icon") val icon: BadgeIcon = BadgeIcon.EMPTY
  ) {
    companion object {
      val EMPTY = Badge()
    }
  }

  data class BadgeIcon(
      @JsonProperty("name") val name: String = "",
      @JsonProperty("color") val color: String = ""
  ) {
    companion object {
      val EMPTY = BadgeIcon()
    }
  }
}
