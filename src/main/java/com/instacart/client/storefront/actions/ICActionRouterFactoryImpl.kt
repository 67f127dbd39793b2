/*
 * Turns a storefront placement action into a no-argument callback, so nothing runs until the
 * callback is invoked. The action's variants are checked in a fixed order, and the first non-null
 * one decides which router function, action handler or bottom-sheet opener gets the bound value.
 * An action that matches none of them gives null. Department and pickup-chooser URLs are built
 * from the retailer slug and ID held by this factory, and a service-type change also checks the
 * current retailer's services for logging.
 */
package com.instacart.client.storefront.actions

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICShowLoyaltyCardTray
import com.instacart.client.api.action.ICUpdateBundleData
import com.instacart.client.api.containers.ICSkeletonContainer
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.core.func.appendSideEffect
import com.instacart.client.core.func.into
import com.instacart.client.logging.ICLog
import com.instacart.client.storefront.fragment.StorefrontPlacementAction

data class ICActionRouterFactoryImpl(
    val router: ICStorefrontRouter,
    val retailerSlug: String,
    val retailerId: String,
    val bundle: ICV3Bundle,
    val openBottomSheet: (StorefrontPlacementAction.AsContentManagementActionsOpenModal) -> Unit,
) : ICActionRouterFactory {
  override fun createRouter(action: StorefrontPlacementAction): (() -> Unit)? {
    action.asContentManagementNavigateToUrl?.let { navigate ->
      return navigate.url.into(router.navigateToUrl)
    }

    action.asContentManagementActionsNavigateToCollection?.let { collection ->
      return collection.slug.into(router.navigateToCollection)
    }

    action.asContentManagementActionsNavigateToDepartment?.let { department ->
      val url = "$retailerSlug/departments/${department.departmentId}"
      return url.into(router.navigateToBrowseContainer)
    }

    action.asContentManagementActionsNavigateToPickupLocationChooser?.let {
      val url = "/v3/pickup_locations?retailer_ids[]=${retailerId}&source_value=navigation"
      return url.into(router.navigateToPickupLocationChooser)
    }

    action.asContentManagementActionsUpdateServiceType?.let { updateServiceType ->
      val serviceType = updateServiceType.serviceType.rawValue
      val updateBundle = ICAction("update_bundle", ICUpdateBundleData(params = mapOf("active_service_type" to serviceType)))
      // The support check for the same service type is attached to this callback as a side effect.
      return updateBundle.into(router.onAction)
          .appendSideEffect(serviceType.into(::logRetailerServiceTypeSupport))
    }

    action.asContentManagementActionsOpenRetailerLoyaltyTray?.let { loyaltyTray ->
      val container = ICSkeletonContainer(title = loyaltyTray.title, path = loyaltyTray.path)
      return ICShowLoyaltyCardTray(container = container).into(router.navigateToLoyaltyTray)
    }

    action.asContentManagementActionsOpenModal?.let { modal ->
      return modal.into(openBottomSheet)
    }

    return null
  }

  /**
   * Only logs a warning, and only when a current retailer exists whose services list lacks this
   * type.
   */
  private fun logRetailerServiceTypeSupport(serviceType: String) {
    bundle.currentRetailer?.let { currentRetailer ->
      if (!currentRetailer.services.contains(serviceType)) {
        ICLog.w("[Storefront V4] - updateServiceType - $serviceType not supported by ${currentRetailer.name} (${currentRetailer.id}) at ${bundle.zipCode}")
      }
    }
  }
}
