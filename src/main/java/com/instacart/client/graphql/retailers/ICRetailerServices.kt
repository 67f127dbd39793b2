/*
 * Turns one entry of the available-retailer-services query into a single immutable value that the
 * app can display. The companion's invoke operator reads three sources: the per-service fields,
 * the retailer fragment and the retailer-services-data fragment. Where both give a text, the
 * per-service text is preferred. Missing timestamps become Instant.MIN and a missing alwaysOpen
 * becomes false, so callers do not null-check those fields. EMPTY is a blank value of the same
 * shape, and isPickupOnly is derived from the services list alone.
 */
package com.instacart.client.graphql.retailers

import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.graphql.core.empty
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.RetailersSmartServiceAreaType
import com.instacart.client.graphql.core.type.ViewColor
import com.instacart.client.graphql.retailers.data.ICHasRetailerId
import com.instacart.client.retailer.servicesetas.ICRetailerServiceInfo
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.ValueColor
import org.threeten.bp.Instant

/**
 * Implements ICHasRetailerId through id. As a data class, equals and copy cover every constructor
 * property, so two instances that differ only in a timestamp are unequal. EMPTY passes its
 * arguments by position, so reordering these parameters can silently move values between fields of
 * the same type.
 */
data class ICRetailerServices(
    override val id: String,
    val name: String,
    val logoImage: ImageModel,
    val backgroundImage: ImageModel?,
    val backgroundColor: Color?,
    val refreshHeaderBackgroundColor: Int?,
    val services: List<String>,
    val categories: List<String>,
    val alcoholAllowed: Boolean,
    val promoted: Boolean,
    val retailerType: String,
    val badge: AvailableRetailerServicesQuery.Badge?,
    val attributes: List<Attribute>,
    val deliveryString: String,
    val deliveryEta: ICRetailerServiceInfo.ServiceEta?,
    val smartServiceAreaType: RetailersSmartServiceAreaType?,
    val pickupInfo: PickupInfo?,
    val pickupEta: ICRetailerServiceInfo.ServiceEta?,
    val lastOrderedAt: Instant,
    val lastOrderedAtAgo: String?,
    val lastVisitedAt: Instant,
    val lastVisitedAtAgo: String?,
    val deliveryRetailerLocationId: String?,
    val closestPickupRetailerLocationId: String?,
    val alwaysOpen: Boolean,
    val alwaysOpenString: String?,
    val orderMinimumString: String?,
    val deliveryValueProp: DeliveryValueProp?,
    val categoryAttributes: List<String>,
    val showCategoryDescriptor: Boolean
) : ICHasRetailerId {

    /**
     * One store attribute chip. It is built from the storeAttributes fragment, whose borderColor
     * becomes outlineColor.
     */
    data class Attribute(
        val text: String,
        val textColor: ViewColor,
        val outlineColor: ViewColor
    )

    /**
     * Built only when the query returns both a pickup distance and a pickup text.
     */
    data class PickupInfo(
        val distance: Double,
        val pickupString: String
    )

    data class DeliveryValueProp(
        val text: String,
        val iconName: String?,
        val color: ViewColor
    )

    /**
     * Uses list equality, so it is order- and duplicate-sensitive. ["pickup"] gives true, while
     * ["pickup", "delivery"], ["pickup", "pickup"] and an empty list all give false.
     */
    val isPickupOnly: Boolean
        get() = services == listOf("pickup")

    companion object {
        /**
         * One available retailer service of the query, as the app lists it: colours parsed from
         * their hex strings, ETAs from the services data, pickup info only with both a distance
         * and a text, and Instant.MIN for a retailer never ordered from or visited.
         */
        operator fun invoke(service: AvailableRetailerServicesQuery.AvailableRetailerService): ICRetailerServices {
            // Supplies identity, name, images, colours, categories and type.
            val retailer = service.retailer.fragments.retailer
            // Supplies the services list, ETAs, timestamps, location ids and fallback texts.
            val data = service.fragments.retailerServicesData
            // Takes the service-level pickup text first and falls back to the data fragment's
            // text. If both are null, pickupInfo stays null even when a distance exists.
            val pickupString = service.viewSection.pickupString ?: data.viewSection.pickupString
            // Colours that ICColorUtils.parse cannot read stay null rather than failing.
            // deliveryString falls back the same way as pickup text, but ends at an empty string
            // instead of null.
            return ICRetailerServices(
                id = retailer.id,
                name = retailer.name,
                logoImage = retailer.viewSection.logoImage.fragments.imageModel,
                backgroundImage = retailer.viewSection.backgroundImage?.fragments?.imageModel,
                backgroundColor = ICColorUtils.parse(retailer.backgroundColorHex)?.let { ValueColor(it) },
                refreshHeaderBackgroundColor = ICColorUtils.parse(retailer.refreshHeaderBackgroundColorHex),
                services = data.services,
                categories = retailer.categories,
                alcoholAllowed = service.alcoholAllowed,
                promoted = service.promoted,
                retailerType = retailer.retailerType,
                badge = service.viewSection.badge,
                attributes = service.viewSection.storeAttributes.map { attribute ->
                    val attributes = attribute.fragments.storeAttributes
                    // Maps the fragment's attributeString, textColor and borderColor onto text,
                    // textColor and outlineColor.
                    Attribute(attributes.attributeString, attributes.textColor, attributes.borderColor)
                },
                deliveryString = service.viewSection.deliveryString ?: data.viewSection.deliveryString.orEmpty(),
                deliveryEta = data.viewSection.deliveryEta?.run {
                    // Copies the data fragment's delivery ETA fields as they are. With no
                    // deliveryEta, the run block is skipped and the field is null.
                    ICRetailerServiceInfo.ServiceEta(iconVariant, textColor, etaVariant, etaString, etaTemplateString)
                },
                smartServiceAreaType = data.smartServiceAreaType,
                pickupInfo = service.pickupDistance?.let { distance -> pickupString?.let { PickupInfo(distance, it) } },
                pickupEta = data.pickupEta?.viewSection?.run {
                    // The safe calls make this null when either pickupEta or its viewSection is
                    // missing. Otherwise the fields map as they do for deliveryEta.
                    ICRetailerServiceInfo.ServiceEta(iconVariant, textColor, etaVariant, etaString, etaTemplateString)
                },
                lastOrderedAt = data.lastOrderedAt ?: Instant.MIN,
                lastOrderedAtAgo = data.viewSection.lastOrderedAtAgoString,
                lastVisitedAt = data.lastVisitedAt ?: Instant.MIN,
                lastVisitedAtAgo = data.viewSection.lastVisitedAtAgoString,
                deliveryRetailerLocationId = data.deliveryRetailerLocationId,
                closestPickupRetailerLocationId = data.closestPickupRetailerLocationId,
                alwaysOpen = service.alwaysOpen ?: false,
                alwaysOpenString = service.viewSection.alwaysOpenString,
                orderMinimumString = service.viewSection.orderMinimumString,
                deliveryValueProp = service.viewSection.deliveryValueProp?.run { DeliveryValueProp(textString, iconString, textColor) },
                categoryAttributes = data.viewSection.storeCategories.map { it.categoryString },
                showCategoryDescriptor = data.viewSection.showCategoryDescriptorVariant == "show"
            )
        }

        // Blank instance with empty values and Instant.MIN timestamps.
        @JvmField
        val EMPTY = ICRetailerServices(
            "",
            "",
            ImageModel.empty(),
            null,
            null,
            null,
            emptyList(),
            emptyList(),
            false,
            false,
            "",
            null,
            emptyList(),
            "",
            null,
            null,
            null,
            null,
            Instant.MIN,
            null,
            Instant.MIN,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            emptyList(),
            false
        )
    }
}
