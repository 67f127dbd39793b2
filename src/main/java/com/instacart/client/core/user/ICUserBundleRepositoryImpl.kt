/*
 * Builds the network calls for the user bundle: an initial fetch keyed by optional deeplink,
 * retailer and zip values, a plain refetch, and an update driven by a list of typed parameters.
 * Each call gets ICUserBundleV3Api from serverV3, wraps the call in the old instrumentation and
 * packs it into a request object holding serverV3. That request goes to
 * ICRxNetworkUtil.createResponseObservable. Refetch and update map the response down to its
 * ICV3Bundle, while the initial fetch emits the whole response. Typed inputs are screened for
 * blank strings; deeplink query parameters pass through unchecked.
 */
package com.instacart.client.core.user

import androidx.collection.ArrayMap

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.core.rx.ICRxNetworkUtil
import com.instacart.client.core.rx.ICRxOldInstrumentationUtil
import com.instacart.client.core.user.bundle.initial.ICFetchInitialUserBundleRequest
import com.instacart.client.core.user.bundle.initial.ICFetchInitialUserBundleResponse
import com.instacart.client.core.user.network.ICChangeUserBundleBody
import com.instacart.client.core.user.network.ICUpdateUserBundleRequest
import com.instacart.client.core.user.network.ICUserBundleV3Api
import com.instacart.client.models.util.putNotNull

import io.reactivex.rxjava3.core.Observable

/**
 * serverV3 stays public because ICFetchUserBundleRequestFactory reads it to build the refetch
 * request and to reach its API factory.
 */
class ICUserBundleRepositoryImpl(
  val serverV3: ICInstacartApiServer
) : ICUserBundleRepository {

  /**
   * Emits the full initial-bundle response rather than just its bundle. Every argument is
   * optional, and a null or blank one reaches putNotNull as null: a zipCode of "  " is handled the
   * same as no zipCode at all.
   */
  fun fetchInitialBundle(
    deeplinkPath: String?,
    retailerId: String?,
    retailerSlug: String?,
    zipCode: String?,
  ): Observable<ICFetchInitialUserBundleResponse> {
      // The request object pairs serverV3 with the instrumented call, and createResponseObservable
      // turns that request into the response stream.
      return ICRxNetworkUtil.createResponseObservable {
        ICFetchInitialUserBundleRequest(
          serverV3,
          ICRxOldInstrumentationUtil.oldInstrumentation(
            serverV3.apiFactory(ICUserBundleV3Api::class.java).initialUserBundle(
              ArrayMap<String, String?>().apply {
                putNotNull("path", deeplinkPath?.takeIf { it.isNotBlank() })
                putNotNull("current_retailer_id", retailerId?.takeIf { it.isNotBlank() })
                putNotNull("current_retailer_slug", retailerSlug?.takeIf { it.isNotBlank() })
                putNotNull("current_zip_code", zipCode?.takeIf { it.isNotBlank() })
              }
            )
          )
        )
      }
  }

  /**
   * Refetches the current bundle; the manager reads the request's progress from serverV3's request
   * stream as well.
   */
  fun fetchUserBundle(): Observable<ICV3Bundle> {
    // A new factory is made for each call and builds its request from this repository's serverV3
    // when invoked; only the bundle of the response is passed downstream.
    return ICRxNetworkUtil.createResponseObservable(ICFetchUserBundleRequestFactory(this))
      .map { response -> response.bundle }
  }

  /**
   * Parameters are applied in list order, so a later entry for the same key wins. With
   * [RetailerId("42"), RetailerId(" ")] no current_retailer_id is sent, and with [RetailerId(" "),
   * RetailerId("42")] "42" is sent. Parameter types without a branch here fall into the empty else
   * and are ignored.
   */
  override fun updateUserBundleRequest(body: ICUpdateUserBundleIntent): Observable<ICV3Bundle> {
    return ICRxNetworkUtil.createResponseObservable {
      val api = serverV3.apiFactory(ICUserBundleV3Api::class.java)
      // The map starts empty on each call, so a removal only undoes an entry set earlier in this
      // same parameter list.
      val params = ArrayMap<String, String?>()
      // A blank value clears the key instead of sending it
      body.parameters.forEach { param ->
        when (param) {
          is ICUpdateUserBundleParameter.ActiveCartId -> {
            val activeCartId = param.activeCartId.takeIf { it.isNotBlank() }
            if (activeCartId == null) {
              params.remove("current_cart_id")
            } else {
              params.put("current_cart_id", activeCartId)
            }
          }
          is ICUpdateUserBundleParameter.ActiveServiceType -> {
            // The service type is converted to its string form before the blank check, so a type
            // whose string form is blank clears active_service_type.
            val activeServiceType = param.serviceType.toStringValue().takeIf { it.isNotBlank() }
            if (activeServiceType == null) {
              params.remove("active_service_type")
            } else {
              params.put("active_service_type", activeServiceType)
            }
          }
          is ICUpdateUserBundleParameter.RetailerId -> {
            val retailerId = param.retailerId.takeIf { it.isNotBlank() }
            if (retailerId == null) {
              params.remove("current_retailer_id")
            } else {
              params.put("current_retailer_id", retailerId)
            }
          }
          is ICUpdateUserBundleParameter.RetailerSlug -> {
            val retailerSlug = param.retailerSlug.takeIf { it.isNotBlank() }
            if (retailerSlug == null) {
              params.remove("current_retailer_slug")
            } else {
              params.put("current_retailer_slug", retailerSlug)
            }
          }
          is ICUpdateUserBundleParameter.ZipCode -> {
            val zipCode = param.zipCode.takeIf { it.isNotBlank() }
            if (zipCode == null) {
              params.remove("current_zip_code")
            } else {
              params.put("current_zip_code", zipCode)
            }
          }
          is ICUpdateUserBundleParameter.CurrentAddressId -> {
            val currentAddressId = param.currentAddressId.takeIf { it.isNotBlank() }
            if (currentAddressId == null) {
              params.remove("current_address_id")
            } else {
              params.put("current_address_id", currentAddressId)
            }
          }
          is ICUpdateUserBundleParameter.WarehouseLocationId -> {
            val warehouseLocationId = param.warehouseLocationId.takeIf { it.isNotBlank() }
            if (warehouseLocationId == null) {
              params.remove("warehouse_location_id")
            } else {
              params.put("warehouse_location_id", warehouseLocationId)
            }
          }
          is ICUpdateUserBundleParameter.OrderId -> {
            val orderId = param.orderId.takeIf { it.isNotBlank() }
            if (orderId == null) {
              params.remove("order_id")
            } else {
              params.put("order_id", orderId)
            }
          }
          is ICUpdateUserBundleParameter.OrderDeliveryId -> {
            val orderDeliveryId = param.deliveryId.takeIf { it.isNotBlank() }
            if (orderDeliveryId == null) {
              params.remove("order_delivery_id")
            } else {
              params.put("order_delivery_id", orderDeliveryId)
            }
          }
          is ICUpdateUserBundleParameter.ShoppingContext -> {
            val shoppingContext = param.shoppingContext.takeIf { it.isNotBlank() }
            if (shoppingContext == null) {
              params.remove("shopping_context")
            } else {
              params.put("shopping_context", shoppingContext)
            }
          }
          is ICUpdateUserBundleParameter.NavigateToOrder -> {
            val navigateToOrder = param.navigateToOrder.takeIf { it.isNotBlank() }
            if (navigateToOrder == null) {
              params.remove("navigate_to_order")
            } else {
              params.put("navigate_to_order", navigateToOrder)
            }
          }
          is ICUpdateUserBundleParameter.AddToOrder -> {
            // This branch writes the order delivery id under add_to_order, not order_delivery_id,
            // so the two keys can be present together.
            val orderDeliveryId = param.orderDeliveryId.takeIf { it.isNotBlank() }
            if (orderDeliveryId == null) {
              params.remove("add_to_order")
            } else {
              params.put("add_to_order", orderDeliveryId)
            }
          }
          is ICUpdateUserBundleParameter.DeeplinkQueryParam -> {
            // Stored as given, with no blank check, under any key string. It can overwrite, or be
            // overwritten by, a typed key such as current_cart_id, depending on list order.
            params.put(param.key, param.value)
          }
          else -> {}
        }
      }
      // The update request keeps the original intent body next to the instrumented call, and only
      // the bundle of the response is emitted downstream.
      ICUpdateUserBundleRequest(
        serverV3,
        body,
        ICRxOldInstrumentationUtil.oldInstrumentation(
          api.updateUserBundle(
            ICChangeUserBundleBody(params, null)
          )
        )
      )
    }.map { response -> response.bundle }
  }
}
