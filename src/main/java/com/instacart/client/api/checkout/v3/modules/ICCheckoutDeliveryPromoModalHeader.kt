/*
 * Holds the JSON-bound data for the header of a checkout delivery promo modal: images, header and
 * subheader text in normal and dark variants, a progress bar, a qualification state and tracking
 * data. Every property has a Kotlin default, so the class can be constructed with no arguments.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonValue
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Property names and JSON keys can differ: backgroundImage binds to
 * "background_image_transparent". The two tracking properties implement ICModule.Data.
 */
data class ICCheckoutDeliveryPromoModalHeader(
    @JsonProperty("background_image_transparent")
    val backgroundImage: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("header_dark")
    val headerDark: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("header")
    val header: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("subheader_dark")
    val subHeaderDark: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("subheader")
    val subHeader: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("progress_bar")
    val progressBar: ProgressBar = ProgressBar(progress = 0.0),
    @JsonProperty("qualification_state")
    val qualificationState: QualificationState = QualificationState.NOT_STARTED,
    @JsonProperty("image")
    val image: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
) : ICModule.Data {

    enum class QualificationState(@get:JsonValue val value: String) {
        NOT_STARTED("not_started"),
        IN_PROGRESS("in_progress"),
        COMPLETED("completed")
    }

    /**
     * progress has no default of its own; only the outer default sets it to 0.0.
     */
    data class ProgressBar(
        @JsonProperty("progress")
        val progress: Double,
    )
}
