/*
 * Turns a pickup action into navigation or a system intent. The action is split into a type string
 * and a data object, and the data's runtime class picks the branch. Only skeleton-container data
 * also checks the type string. A "no_op" type is checked first, so it is dropped whatever its
 * data. Data that matches no branch goes to the main router's general action router.
 */
package com.instacart.client.main.integrations

import android.content.Context
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICCallPhoneNumberData
import com.instacart.client.api.action.ICNavigateToOrderModel
import com.instacart.client.api.action.ICNavigateToUrlData
import com.instacart.client.api.action.ICOpenMapsData
import com.instacart.client.api.action.ICShareContentData
import com.instacart.client.api.action.triggered.data.ICNavigateToSkeletonContainerData
import com.instacart.client.core.openMaps
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainRouter
import com.instacart.client.onboarding.pickup.ICOnboardingPickupFragmentContract
import com.instacart.client.pickup.ICPickupShareUseCase
import com.instacart.client.starmarket.R

class ICPickupActionRouter(
  private val context: Context,
  private val router: ICMainRouter,
  private val pickupShareUseCase: ICPickupShareUseCase
) {
  fun onPickupAction(action: ICAction) {
    // The destructuring takes ICAction's first two components, the type and the data.
    val (type, data) = action
    if (type == "no_op") {
      // ignore
    } else if (data is ICNavigateToSkeletonContainerData) {
      // A skeleton-container action whose type is none of these four does nothing and is not sent
      // to the general action router.
      when (type) {
        "navigate_to_pickup_onboarding" -> {
          router.routeTo(ICAppRoute.Contract(ICOnboardingPickupFragmentContract(data.container.path)))
        }
        "navigate_to_location_permission" -> {
          router.routeTo(ICAppRoute.PickupLocationPermissions(data.container.path))
        }
        "navigate_to_vehicle_info" -> {
          router.routeTo(ICAppRoute.PickupVehicleInfo(data.container.path))
        }
        "navigate_to_pickup_status" -> {
          router.routeTo(ICAppRoute.PickupStatus(data.container.path))
        }
      }
    } else if (data is ICNavigateToUrlData) {
      router.openUrl(data.url)
    } else if (data is ICNavigateToOrderModel) {
      // The order route uses the legacy order id together with the pickup and multi flags from the
      // same data.
      router.routeTo(
        ICAppRoute.Order(
          orderId = data.legacyOrderId
          , isPickup = data.isPickup
          , isMulti = data.isMulti
        )
      )
    } else if (data is ICOpenMapsData) {
      // The localized error string is passed in so openMaps can show it if maps cannot be opened.
      context.openMaps(data.address, data.googleMapsUrl, context.getString(R.string.ic__maps_error))
    } else if (data is ICCallPhoneNumberData) {
      router.openPhoneDialer(data.number)
    } else if (data is ICShareContentData) {
      router.routeTo(ICAppRoute.ShowShare(pickupShareUseCase.shareIntent(data)))
    } else {
      // Reached only when the data matches none of the branches above.
      router.actionRouter.route(action)
    }
  }
}
