/*
 * Holds the analytics, retailer-change and resource dependencies that notification card code
 * reaches through this builder. It adds small helpers that log missing data, track a coupon
 * banner's view, wrap nullable text and build header image models. ActionPayload is the per-action
 * bundle that ICNotificationsBuilderCreateAction turns into a card action.
 */
package com.instacart.client.orderstatus.notifications

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.loggedin.ICChangeRetailerUseCase
import com.instacart.client.logging.ICLog
import com.instacart.client.orderstatus.notifications.fragment.OrderDeliveryNotificationData

class ICNotificationsBuilder(
    val analytics: ICAnalyticsInterface,
    val changeRetailerUseCase: ICChangeRetailerUseCase,
    val resources: ICResourceLocator
) {
    /**
     * The variant and label may be null, and if either is null ICNotificationsBuilderCreateAction
     * builds no action.
     */
    data class ActionPayload(
        val cardType: ICTrackNotificationAction.CardType,
        val variant: String?,
        val label: String?,
        val node: OrderDeliveryNotificationsQuery.Node,
        val tracking: TrackingEvent?,
        val index: Int,
        val isContainerAction: Boolean
    )

    /**
     * Kotlin's null-safe String.equals returns false when orderChanges or its variant is null, and
     * "V4" matches as well as "v4".
     */
    private fun isOrderChangesV4(data: OrderDeliveryNotificationData): Boolean =
        data.viewSection.orderChanges?.orderChangesV4Variant.equals("v4", ignoreCase = true)

    // Only logs; a missing value does not stop the card from being built.
    private fun requireData(value: String?, variant: String?) {
        if (value.isNullOrBlank()) {
            ICLog.e("missing data for variant $variant")
        }
    }

    /**
     * Tracks the banner's own view event, when the server names one, with the order's tracking
     * properties and the appeasement type.
     */
    fun trackAppeasementViewed(
        banner: OrderDeliveryNotificationData.RedeemableBanner,
        appeasementType: String,
        trackingProperties: ICGraphQLMapWrapper
    ) {
        val eventName = banner.bannerViewTrackingEventName ?: return
        // The result is the order's property map plus appeasement_type, and the banner's value
        // replaces any appeasement_type already in the map.
        analytics.track(eventName, trackingProperties.value + ("appeasement_type" to appeasementType))
    }

    /**
     * Null text gives null, so callers can leave the text out, while a null textColor is passed
     * through unchanged.
     */
    fun asText(text: String?, textColor: String?) = text?.let {
        ICFormattedText.Text(text, textColor)
    }

    /**
     * A null image maps to ICImageModel.EMPTY, so callers always get a model.
     */
    fun toImageModel(image: OrderDeliveryNotificationData.HeaderImage?): ICImageModel = if (image == null) ICImageModel.EMPTY else {
        ICImageModel(url = image.url)
    }
}
