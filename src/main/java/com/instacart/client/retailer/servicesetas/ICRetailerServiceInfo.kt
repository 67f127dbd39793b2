/*
 * Holds one retailer's service ETA as received and derives display values from it: the ETA text
 * with any template placeholder filled in, and an icon that store cards and store rows tint with
 * the ETA's text color.
 */
package com.instacart.client.retailer.servicesetas

import com.instacart.client.graphql.core.toColor
import com.instacart.client.graphql.core.type.ViewColor
import com.instacart.design.icon.Icon
import com.instacart.design.icon.IconResource
import com.instacart.design.icon.IconResourceImpl
import com.instacart.design.organisms.StoreCard
import com.instacart.design.organisms.StoreRow

data class ICRetailerServiceInfo(
    val retailerId: String,
    val retailerLocationId: String?,
    val serviceEta: ServiceEta
) {

    data class ServiceEta(
        val iconVariant: String?,
        val textColor: ViewColor,
        val etaVariant: String,
        val etaString: String?,
        val etaTemplateString: String?
    ) {

        /**
         * Fills the {eta_string} placeholder of the template with etaString;
         * without a template, returns etaString alone.
         */
        fun formattedEtaString(): String {
            return if (etaTemplateString != null) {
                // A null etaString becomes empty, so the template "Ready by {eta_string}" then
                // yields "Ready by " instead of keeping the placeholder.
                etaTemplateString.replace(
                    "{eta_string}", etaString.orEmpty()
                )
            } else {
                etaString.orEmpty()
            }
        }

        /**
         * Null when iconVariant is null or when Icon.fromName or its resId gives null; as a getter
         * it is recomputed on every read.
         */
        val iconResource: IconResource?
            get() = iconVariant?.let {
                Icon.fromName(it)?.resId?.let { resId -> IconResourceImpl(resId) }
            }

        val storeCardServiceAvailabilityIcon: StoreCard.ServiceAvailability.Icon?
            get() = iconResource?.let {
                StoreCard.ServiceAvailability.Icon(
                    icon = it,
                    color = textColor.toColor(),
                )
            }
        /**
         * Built like the store card icon from the same resource and color, but leaves sizeDp null.
         */
        val storeRowServiceAvailabilityIcon: StoreRow.ServiceAvailability.Icon?
            get() = iconResource?.let {
                StoreRow.ServiceAvailability.Icon(
                    icon = it,
                    color = textColor.toColor(),
                    sizeDp = null,
                )
            }
    }
}
