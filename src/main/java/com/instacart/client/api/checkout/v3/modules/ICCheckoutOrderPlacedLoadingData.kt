/*
 * Holds the server-sent content for the loading screen shown after an order is placed, with each
 * snake_case JSON key bound to a Kotlin property through @JsonProperty. Every property has a
 * default, so the constructor can be called with any field left out: strings become empty, lists
 * and maps become empty, optional models become null, and tracking params become
 * ICTrackingParams.EMPTY. The top-level class is an ICModule.Data, and it nests two optional
 * payloads, a loading animation and a reorder incentive, each carrying its own tracking params and
 * event names. The key checkout_android_async_optimization is bound to the differently named
 * useAsyncCounterForRefresh, which defaults to false.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.cart.action.ICLabeledAction
import com.instacart.client.api.checkout.v3.orderloading.ICOrderLoadingMultipleRetailersBundle
import com.instacart.client.api.checkout.v3.orderloading.ICOrderLoadingSingleRetailerBundle
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

/**
 * Data class for the order placed loading page.
 */
data class ICCheckoutOrderPlacedLoadingData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),

    @JsonProperty("current_order_async_data_dependencies")
    val orderDependencies: List<String> = emptyList(),

    @JsonProperty("heading_icon_loading")
    val headingIconLoading: ICImageModel? = null,

    @JsonProperty("heading_icon_loaded")
    val headingIconLoaded: ICImageModel? = null,

    @JsonProperty("heading_copy_loading")
    val headingCopyLoading: String = "",

    @JsonProperty("heading_copy_loaded")
    val headingCopyLoaded: String = "",

    @JsonProperty("time_saved")
    val timeSaved: String? = null,

    @JsonProperty("time_saved_header")
    val timeSavedHeader: String? = null,

    @JsonProperty("time_saved_subheader")
    val timeSavedSubheader: String? = null,

    @JsonProperty("single_retailer_bundle")
    val singleRetailerBundle: ICOrderLoadingSingleRetailerBundle? = null,

    @JsonProperty("multiple_retailers_bundle")
    val multipleRetailersBundle: ICOrderLoadingMultipleRetailersBundle? = null,

    @JsonProperty("animation_loading")
    val animationLoading: LoadingAnimationData? = null,

    @JsonProperty("reorder_incentive")
    val reorderIncentive: ReorderIncentiveData? = null,

    @JsonProperty("checkout_android_async_optimization")
    val useAsyncCounterForRefresh: Boolean = false
) : ICModule.Data {
    // Loading animation payload implementing ICAction.Data, with its own tracking fields. Unlike
    // the outer class, its headingIconLoaded is a plain String rather than an ICImageModel. If
    // graphicLoading is left out, it becomes a GraphicLoading with zero delay and an empty path,
    // and labelAction falls back to ICLabeledAction.EMPTY, so neither field is ever null.
    data class LoadingAnimationData(
        @JsonProperty("heading_icon_loaded")
        val headingIconLoaded: String = "",

        @JsonProperty("heading_copy_loaded")
        val headingCopyLoaded: String = "",

        @JsonProperty("texts_loading")
        val textsLoading: List<TextLoading> = emptyList(),

        @JsonProperty("graphic_loading")
        val graphicLoading: GraphicLoading = GraphicLoading(),

        @JsonProperty("label_action")
        val labelAction: ICLabeledAction = ICLabeledAction.EMPTY,

        @JsonProperty("tracking_params")
        override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

        @JsonProperty("tracking_event_names")
        override val trackingEventNames: Map<String, String> = emptyMap(),
        ): ICAction.Data {
        /**
         * One heading and body text pair from the textsLoading list; a missing key leaves that
         * text as an empty string.
         */
        data class TextLoading(
            @JsonProperty("heading_text")
            val headingText: String = "",

            @JsonProperty("body_text")
            val bodyText: String = "",
        )

        /**
         * Graphic settings for the loading animation, with delayMs bound to the delay_ms key and
         * stored as a Long. Defaults are 0L and an empty animation path.
         */
        data class GraphicLoading(
            @JsonProperty("delay_ms")
            val delayMs: Long = 0L,

            @JsonProperty("animation_path")
            val animationPath: String = ""
        )
    }

    // Reorder incentive payload that is ICTrackable but not an action. The icon background color
    // is given twice, as hex strings for light and dark mode, and both default to empty, while
    // icon may be null.
    data class ReorderIncentiveData(
        @JsonProperty("animation_path")
        val animationPath: String = "",

        @JsonProperty("icon")
        val icon: ICImageModel? = null,

        @JsonProperty("icon_background_color_hex")
        val iconBackgroundColorHex: String = "",

        @JsonProperty("icon_background_color_hex_dark_mode")
        val iconBackgroundColorHexDarkMode: String = "",

        @JsonProperty("discount_heading")
        val discountHeading: String = "",

        @JsonProperty("incentive_heading")
        val incentiveHeading: String = "",

        @JsonProperty("incentive_copy_terms")
        val incentiveCopyTerms: String = "",

        @JsonProperty("cta_label")
        val ctaLabel: String = "",

        @JsonProperty("tracking_params")
        override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

        @JsonProperty("tracking_event_names")
        override val trackingEventNames: Map<String, String> = emptyMap(),
    ) : ICTrackable
}
