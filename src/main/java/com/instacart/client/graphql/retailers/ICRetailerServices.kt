package com.instacart.client.graphql.retailers

import com.instacart.client.graphql.core.empty
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.RetailersSmartServiceAreaType
import com.instacart.client.graphql.core.type.ViewColor
import com.instacart.client.graphql.retailers.data.ICHasRetailerId
import com.instacart.client.retailer.servicesetas.ICRetailerServiceInfo
import com.instacart.design.atoms.Color
import org.threeten.bp.Instant

/**
 * Retailer summary built from the available-retailers query; id satisfies ICHasRetailerId, and
 * lastOrderedAt and lastVisitedAt are non-null, so "never" must be represented by a sentinel
 * instant rather than null.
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

    data class Attribute(
        val text: String,
        val textColor: ViewColor,
        val outlineColor: ViewColor
    )

    /**
     * distance is kept as a raw Double while pickupString carries the text shown for it.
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
     * True only when services is exactly the single entry "pickup"; an empty list, a different
     * order, a duplicate or any extra service such as delivery gives false, because list equality
     * compares size and each element in order.
     */
    val isPickupOnly: Boolean
        get() = services == listOf("pickup")

    companion object {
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
