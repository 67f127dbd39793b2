/*
 * Supplies the main activity's object graph with small adapters: each provider wraps an injected
 * service, router or activity context in an anonymous object or lambda that implements a
 * feature-facing interface by forwarding calls. Permission requests go through the main effect
 * relay, the order hosts share one add-items service, and web pages open through the activity
 * store context. Providers are static so generated factories, such as the group cart router
 * factory, can call them directly, and none caches its result.
 */
package com.instacart.client.main.di

import com.instacart.client.ICMainActivity
import com.instacart.client.api.checkout.v3.actions.ICUpdatePickupLocationCheckoutData
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.browse.ICV3AddOrderItemsToCartService
import com.instacart.client.cart.ICCartService
import com.instacart.client.checkout.v3.di.ICCheckoutPickupMapActionHost
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.core.ICActivityNavigationUseCase
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.ebt.ICEbtSettingsUpdatedFormula
import com.instacart.client.groupcart.ICStartGroupCartRouter
import com.instacart.client.home.ICHomeEbtKeyFormula
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.network.ICWebPageRouter
import com.instacart.client.network.ICWebPageRouterFactory
import com.instacart.client.orderhistory.ICOrderHistoryHost
import com.instacart.client.orderstatus.ICOrderStatusHost
import com.instacart.client.permission.ICPermissionService
import com.instacart.client.permissions.ICPermissionStatus
import com.instacart.client.permissions.ICPermissionUseCase
import com.instacart.client.permissions.ICPermissionUseCaseImpl
import com.instacart.client.receipt.ICOrderHelper
import com.instacart.client.receipt.ICReceiptService
import com.instacart.client.reorder.ICReorderHost
import com.instacart.client.trackdelivery.ICTrackDeliveryTextFactory
import com.instacart.formula.android.ActivityStoreContext
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCT
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.core.Observable

@Module
internal object ICMainModule {
  @JvmStatic
  @Provides
  fun providePermissionUseCase(
    context: ActivityStoreContext<ICMainActivity>,
    activityDelegate: ICActivityDelegate,
    effectRelay: ICMainEffectRelay,
    navigationUseCase: ICActivityNavigationUseCase
  ): ICPermissionUseCase {
    // The relay's requestPermission is passed as a function reference, so the use case asks for
    // permissions through the effect relay rather than holding the relay itself.
    return ICPermissionUseCaseImpl(activityDelegate, context, navigationUseCase, effectRelay::requestPermission)
  }

  @JvmStatic
  @Provides
  fun permissionService(component: ICMainComponent): ICPermissionService {
    return object : ICPermissionService {
      override fun getPermissionStatus(permission: String): ICPermissionStatus {
        // The relay is fetched from the component on every call, and a null status from it is
        // reported as DENIED, so callers never see null.
        return component.effectRelay().getPermissionStatus(permission) ?: ICPermissionStatus.DENIED
      }

      override fun requestPermission(permission: String) {
        component.effectRelay().requestPermission(permission)
      }
    }
  }

  @JvmStatic
  @Provides
  fun orderStatusHost(
    addOrderItemsService: ICV3AddOrderItemsToCartService,
  ): ICOrderStatusHost {
    return object : ICOrderStatusHost {
      override fun addOrderItemsToCart(orderUuid: String, sourceType: String, retailerId: String): Observable<UCT<*>> {
        // Arguments are reordered: the host receives sourceType before retailerId, while the
        // service call takes retailerId second and sourceType third.
        return addOrderItemsService.addOrderItemsToCart(orderUuid, retailerId, sourceType)
      }
    }
  }

  @JvmStatic
  @Provides
  fun orderHistoryHost(
    addOrderItemsService: ICV3AddOrderItemsToCartService,
  ): ICOrderHistoryHost {
    return object : ICOrderHistoryHost {
      override fun addOrderItemsToCart(
          orderUuid: String,
          sourceType: String,
          retailerId: String
      ): Observable<UCT<*>> {
        // Same reordering as the order status host: retailerId moves ahead of sourceType.
        return addOrderItemsService.addOrderItemsToCart(orderUuid, retailerId, sourceType)
      }
    }
  }

  @JvmStatic
  @Provides
  fun reorderHost(cartService: ICCartService, addOrderItemsService: ICV3AddOrderItemsToCartService): ICReorderHost {
    return object : ICReorderHost {
      override fun getItemQuantity(item: ICV3Item): ICItemQuantity {
        // Looks the quantity up by the item's legacyId in the memory cache's current cart
        // controller, so it reflects only the cached cart at call time.
        return cartService.cartMemoryCache.currentCartController.getItemQuantity(item.legacyId)
      }

      override fun currentCartUpdatedStream(): Observable<Milliseconds> {
        // Each cart update is mapped to the time it is observed, so subscribers learn when the
        // cart changed but not what changed.
        return cartService.cartUpdatedStream().map { Milliseconds.now() }
      }

      override fun addOrderToCart(orderUuid: String, sourceType: String) {
        // Reorder never scopes to a delivery and does not follow on to the cart.
        addOrderItemsService.addOrderItemsToCartWithoutFollow(orderUuid, orderDeliveryUuid = null, sourceType)
      }
    }
  }

  @JvmStatic
  @Provides
  fun trackDeliveryTextFactory(
    orderHelper: ICOrderHelper,
    receiptService: ICReceiptService
  ): ICTrackDeliveryTextFactory {
    return object : ICTrackDeliveryTextFactory {
      override fun screenTitle(order: ICOrder, deliveryId: String): String {
        return orderHelper.getScreenTitle(order, deliveryId)
      }

      override fun deliveryEstimate(order: ICOrder, orderDelivery: ICOrderDelivery?): String {
        // Without a delivery there is no status time to show.
        return orderDelivery?.let { receiptService.getDeliveryStatusTime(order, it) }.orEmpty()
      }
    }
  }

  @JvmStatic
  @Provides
  fun webPageRouter(
    context: ActivityStoreContext<ICMainActivity>,
    webPageRouterFactory: ICWebPageRouterFactory
  ): ICWebPageRouter {
    return object : ICWebPageRouter {
      override fun open(url: String, includeAuth: Boolean, headers: Map<String, String>): Boolean {
        // open returns true only if context.send runs the block before returning; if the block
        // runs later or not at all, handled is still false and open reports false.
        var handled = false
        context.send {
          // A new router is built from the activity, the block's receiver, on each call.
          handled = webPageRouterFactory.create(this).open(url, includeAuth, headers)
        }
        return handled
      }
    }
  }

  @JvmStatic
  @Provides
  fun provideHomeEbtKeyFormula(
    impl: ICEbtSettingsUpdatedFormula
  ): ICHomeEbtKeyFormula {
    return object : ICHomeEbtKeyFormula {
      override fun implementation() = impl
    }
  }

  @JvmStatic
  @Provides
  fun checkoutPickupMapActionHost(): ICCheckoutPickupMapActionHost {
    return object : ICCheckoutPickupMapActionHost {
      /**
       * Each provided host owns its own PublishRelay, so accept and actionStream only connect
       * through the same instance, and subscribers receive only data accepted after they
       * subscribe.
       */
      private val relay = PublishRelay.create<ICUpdatePickupLocationCheckoutData>()
      override fun accept(data: ICUpdatePickupLocationCheckoutData) {
        return relay.accept(data)
      }

      override fun actionStream(): Observable<ICUpdatePickupLocationCheckoutData> = relay
    }
  }

  @JvmStatic
  @Provides
  fun startGroupCartRouter(router: ICMainRouter): ICStartGroupCartRouter {
    // The router is built from a lambda that wraps its argument in a ShareGroupCart route for the
    // main router.
    return ICStartGroupCartRouter { router.routeTo(ICAppRoute.ShareGroupCart(it)) }
  }
}
