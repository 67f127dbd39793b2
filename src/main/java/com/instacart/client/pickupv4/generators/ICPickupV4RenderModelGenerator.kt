/*
 * Builds the carousel row model for one pickup retailer at one of its locations, from the GraphQL
 * retailer and location data plus optional service ETA info. makeCarouselStoreRow fills the name,
 * logo, badge label, street address, pickup text and attribute markers. It passes the ETA part to
 * pickupServiceAvailability, which can also be called alone. The object keeps no state, so both
 * methods can be called in any order.
 */
package com.instacart.client.pickupv4.generators

import com.instacart.client.core.views.util.CoilNonItemImage
import com.instacart.client.graphql.core.toColor
import com.instacart.client.icon.ICIcon
import com.instacart.client.pickupv4.AvailablePickupRetailerServicesQuery
import com.instacart.client.retailer.servicesetas.ICRetailerServiceInfo
import com.instacart.client.retailer.servicesetas.ICServiceAvailability
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.ValueText
import com.instacart.design.molecules.Marker
import com.instacart.design.organisms.StoreRow

object ICPickupV4RenderModelGenerator {
    /**
     * The returned row's onSelected is an empty lambda, so selecting the row does nothing.
     */
    fun makeCarouselStoreRow(
        retailer: AvailablePickupRetailerServicesQuery.PickupRetailer,
        location: AvailablePickupRetailerServicesQuery.Location,
        info: ICRetailerServiceInfo?
    ): StoreRow {
        // The id joins the retailer id and the location id. For example, retailer "12" at location
        // "7" gives "12 - 7", so the same retailer at two locations gets two distinct ids.
        return StoreRow(
            id = "${retailer.retailer.id} - ${location.retailerLocationId}",
            logoImage = CoilNonItemImage.GraphImage(retailer.viewSection.logoImage.fragments.imageModel),
            name = retailer.retailer.name,
            label = retailer.viewSection.badge?.let {
                // A retailer without a badge gets a null label. A badge whose background color
                // fails to convert falls back to the grayscale resource color.
                StoreRow.Label(
                    text = it.labelString,
                    color = it.backgroundColor.toColor() ?: ResourceColor(R.color.ds_system_grayscale_30)
                )
            },
            serviceAvailability = StoreRow.ServiceAvailability(
                ValueText(location.streetAddress)
            ),
            additionalServiceAvailability = pickupServiceAvailability(info = info),
            extra = location.viewSection.pickupString,
            badges = location.viewSection.pickupAttributes.map { pickupAttribute ->
                Marker(
                    text = pickupAttribute.attributeString,
                    strokeColor = pickupAttribute.borderColor.toColor(),
                    contentColor = pickupAttribute.textColor.toColor()
                ).let {
                    // An attribute keeps the plain marker when it has no icon string or when
                    // ICIcon.fromType returns null. Otherwise the marker is copied with that
                    // single icon.
                    pickupAttribute.iconString?.let { icon -> ICIcon.fromType(icon) }?.let { icon ->
                        it.copy(
                            icons = Marker.Icons(
                                icons = listOf(icon)
                            )
                        )
                    } ?: it
                }
            },
            onSelected = {}
        )
    }


    /**
     * A null info or missing ETA yields an empty estimate string and null color, styled text and icon
     * rather than failing.
     */
    fun pickupServiceAvailability(info: ICRetailerServiceInfo?): StoreRow.ServiceAvailability {
        // The plain text uses formattedEtaString(), while styledText passes the raw etaString
        // through.
        return StoreRow.ServiceAvailability(
            ICServiceAvailability(
                text = info?.serviceEta?.formattedEtaString() ?: "",
                color = info?.serviceEta?.textColor?.toColor(),
                styledText = info?.serviceEta?.etaString
            ),
            icon = info?.serviceEta?.storeRowServiceAvailabilityIcon
        )
    }
}
