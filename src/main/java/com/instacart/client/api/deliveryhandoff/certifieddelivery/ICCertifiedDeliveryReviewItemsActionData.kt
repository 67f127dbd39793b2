/*
 * Carries review-items action data parsed from JSON. It serves both as an ICAction.Data payload
 * and as ICCertifiedDeliveryReviewItemsData, so readers of that interface see the same texts.
 */
package com.instacart.client.api.deliveryhandoff.certifieddelivery

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams

data class ICCertifiedDeliveryReviewItemsActionData(
    @JsonProperty("title") override val title: String = "",
    @JsonProperty("top_text") override val topText: String = "",
    @JsonProperty("bottom_text") override val bottomText: String = "",
    @JsonProperty("primary_button") override val primaryButton: String = "",
    @JsonProperty("secondary_action") val secondaryButton: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf()
) : ICAction.Data, ICCertifiedDeliveryReviewItemsData {
  /**
   * Derived on each read from the label of the object under the secondary_action key. When that
   * key is absent, it comes from ICLabelledAction.EMPTY.
   */
  override val secondaryActionLabel: String
    get() = secondaryButton.label
}
