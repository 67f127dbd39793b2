/*
 * Wraps a list of bundle update parameters and optional tracking properties, and checks them
 * against a current ICV3Bundle to decide whether applying them would change anything.
 */
package com.instacart.client.core.user

import com.instacart.client.api.user.ICV3Bundle

data class ICUpdateUserBundleIntent(
    val parameters: List<ICUpdateUserBundleParameter>,
    val trackingProperties: Map<String, Any>? = null
) {
    // True as soon as any parameter asks for a change the bundle doesn't already reflect.
    fun needsUpdate(bundle: ICV3Bundle): Boolean {
        for (param in parameters) {
            // The when is used as a value over a sealed type, so adding a subclass fails to
            // compile until it gets a branch here. Five kinds compare against a bundle field. The
            // rest count as a change whenever their string is nonempty, and DeeplinkQueryParam
            // always counts. Example: an empty ZipCode never triggers, but a nonempty RetailerSlug
            // does when currentRetailer is null.
            val changed = when (param) {
                is ICUpdateUserBundleParameter.ActiveCartId -> param.activeCartId.isNotEmpty() && param.activeCartId != bundle.activeCartId
                is ICUpdateUserBundleParameter.ActiveServiceType -> param.serviceType != bundle.activeServiceType
                is ICUpdateUserBundleParameter.RetailerId -> param.retailerId.isNotEmpty() && param.retailerId != bundle.currentRetailerId
                is ICUpdateUserBundleParameter.RetailerSlug -> param.retailerSlug.isNotEmpty() && param.retailerSlug != bundle.currentRetailer?.slug
                is ICUpdateUserBundleParameter.ZipCode -> param.zipCode.isNotEmpty() && param.zipCode != bundle.zipCode
                is ICUpdateUserBundleParameter.CurrentAddressId -> param.currentAddressId.isNotEmpty()
                is ICUpdateUserBundleParameter.WarehouseLocationId -> param.warehouseLocationId.isNotEmpty()
                is ICUpdateUserBundleParameter.DeeplinkQueryParam -> true
                is ICUpdateUserBundleParameter.ShoppingContext -> param.shoppingContext.isNotEmpty()
                is ICUpdateUserBundleParameter.OrderDeliveryId -> param.deliveryId.isNotEmpty()
                is ICUpdateUserBundleParameter.OrderId -> param.orderId.isNotEmpty()
                is ICUpdateUserBundleParameter.NavigateToOrder -> param.navigateToOrder.isNotEmpty()
                is ICUpdateUserBundleParameter.AddToOrder -> param.orderDeliveryId.isNotEmpty()
            }
            // Returns on the first change found, so later parameters are not examined.
            if (changed) return true
        }
        // An empty parameter list ends here, meaning no update is needed.
        return false
    }
}
