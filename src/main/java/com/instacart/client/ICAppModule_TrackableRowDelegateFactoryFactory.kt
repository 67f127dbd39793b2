/*
 * Works like a single-slot shared provider: one upstream provider feeds whichever of five
 * constructors the fixed index picks, and get() builds a new object on every call. The upstream
 * value is cast to the type that constructor takes, so the provider bound in must match the index.
 */
package com.instacart.client

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactoryImpl
import com.instacart.client.cart.ICCartService
import com.instacart.client.checkout.v3.ICCheckoutPrimaryButtonUseCase
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.itemdetail.container.ICSaveReplacementAction
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionToastMessageUseCase
import com.instacart.client.storefront.collections.ICFeaturedProductDataSource
import com.instacart.client.storefront.featuredproducts.ICFeaturedProductsFormula
import javax.inject.Provider

// Shared provider; classId selects which instance get() builds.
class ICAppModule_TrackableRowDelegateFactoryFactory(
  private val schedulersProvider: Provider<*>,
  private val classId: Int
) : Provider<Any?> {
  /**
   * Indices 0 to 3 are matched explicitly; any other value, negative or larger, builds
   * ICFeaturedProductDataSource.
   */
  override fun `get`(): Any? = when (classId) {
    0->ICTrackableRowDelegateFactoryImpl(schedulersProvider.get() as
        ICAppSchedulers)
    // Despite its name, schedulersProvider must yield an ICCheckoutV3Relay here, or the cast
    // throws ClassCastException.
    1->ICCheckoutPrimaryButtonUseCase(schedulersProvider.get() as ICCheckoutV3Relay)
    2->ICSaveReplacementAction(schedulersProvider.get() as ICCartService)
    3->ICOrderSatisfactionToastMessageUseCase(schedulersProvider.get() as ICResourceLocator)
    else->ICFeaturedProductDataSource(schedulersProvider.get() as ICFeaturedProductsFormula)
  }
}
