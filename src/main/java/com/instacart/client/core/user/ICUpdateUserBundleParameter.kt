/*
 * Defines the closed set of changes an update intent can carry. Each kind is a data class, so two
 * parameters with equal values compare equal.
 */
package com.instacart.client.core.user

import com.instacart.client.api.retailer.ICServiceType

sealed class ICUpdateUserBundleParameter {

    /**
     * The only kind holding a non-string value, and needsUpdate compares it without any emptiness
     * check.
     */
    data class ActiveServiceType(val serviceType: ICServiceType): ICUpdateUserBundleParameter()

    data class ActiveCartId(val activeCartId: String): ICUpdateUserBundleParameter()

    data class RetailerId(val retailerId: String): ICUpdateUserBundleParameter()

    data class WarehouseLocationId(val warehouseLocationId: String): ICUpdateUserBundleParameter()

    data class RetailerSlug(val retailerSlug: String): ICUpdateUserBundleParameter()

    data class ZipCode(val zipCode: String): ICUpdateUserBundleParameter()

    data class CurrentAddressId(val currentAddressId: String): ICUpdateUserBundleParameter()

    /**
     * The only kind with two fields; needsUpdate treats it as a change whatever its key or value.
     */
    data class DeeplinkQueryParam(val key: String, val value: String): ICUpdateUserBundleParameter()

    data class ShoppingContext(val shoppingContext: String): ICUpdateUserBundleParameter()

    data class OrderDeliveryId(val deliveryId: String): ICUpdateUserBundleParameter()

    data class OrderId(val orderId: String): ICUpdateUserBundleParameter()

    data class NavigateToOrder(val navigateToOrder: String): ICUpdateUserBundleParameter()

    data class AddToOrder(val orderDeliveryId: String): ICUpdateUserBundleParameter()
}
