/*
 * Describes a payment-details module for an express purchase modal, read from snake_case JSON keys
 * through Jackson annotations. Every field has a default, so missing keys give empty values rather
 * than nulls. The module carries a list of plans plus a server-chosen plan id, and each plan nests
 * its details and a call-to-action, each with an EMPTY fallback instance.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICExpressPurchaseModalPaymentDetailsModuleData(
  @JsonProperty("formatted_header")
  val header: ICFormattedText = ICFormattedText.EMPTY,
  @JsonProperty("all_plans")
  val allPlans: List<Plan> = emptyList(),
  @JsonProperty("server_selected_plan_id")
  val serverSelectedPlanId: String = "",

  @JsonProperty("tracking_params")
  override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
  @JsonProperty("tracking_event_names")
  override val trackingEventNames: @JvmSuppressWildcards Map<String, String> = emptyMap()
) : ICModule.Data {

  /**
   * One selectable plan; selectedPlan picks among these by planId and takes the first match, so a
   * duplicate id hides any later plan.
   */
  data class Plan(
    @JsonProperty("plan_details")
    val planDetails: PlanDetails = PlanDetails.EMPTY,
    @JsonProperty("charge_text")
    val chargeText: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_disclaimer")
    val formattedDisclaimer: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("start_subscription_cta")
    val cta: Cta = Cta.EMPTY,
    @JsonProperty("plan_id")
    val planId: String = "",
    @JsonProperty("credit_card_type")
    val creditCardType: String = "",
    @JsonProperty("invalid_card_type_message")
    val invalidCardMessage: String = "",
  ) {
    companion object {
      /**
       * selectedPlan returns this when no plan id matches, so callers always get a non-null Plan.
       */
      val EMPTY = Plan()
    }
  }

  data class PlanDetails(
    @JsonProperty("term")
    val title: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("price")
    val price: ICFormattedText = ICFormattedText.EMPTY
  ) {
    companion object {
      val EMPTY = PlanDetails()
    }
  }

  /**
   * Maps the start_subscription_cta object, whose JSON cta key holds the button text beside its
   * action.
   */
  data class Cta(
    @JsonProperty("cta")
    val text: String = "",
    @JsonProperty("action")
    val action: ICAction = ICAction.EMPTY
  ) {
    companion object {
      val EMPTY = Cta()
    }
  }

  companion object {
    val EMPTY = ICExpressPurchaseModalPaymentDetailsModuleData()
  }
}
