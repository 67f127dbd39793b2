package com.instacart.client.main.di

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.items.quantity.ICItemQuantityPickerManager
import com.instacart.client.storefront.featuredproducts.ICFeaturedProductsFormula
import javax.inject.Provider

// Shared provider: class id 0 builds the item quantity picker manager, any other id the featured products formula.
class ICMainModule_ItemQuantityManagerFactory(
  @JvmField val delegateProvider: Provider<*>,
  @JvmField val classId: Int
) : Provider<Any> {

  /**
   * The type of delegateProvider must match classId. Any mismatch fails here with a
   * ClassCastException when get() is called, not when the factory is built.
   */
  override fun get(): Any {
    return when (classId) {
      0 -> {
        val delegate = delegateProvider.get() as ICActivityDelegate
        ICItemQuantityPickerManager.invoke(delegate)
      }
      else -> {
        // Every id other than 0 falls through to this branch, so an unexpected id still builds a
        // featured products formula.
        val api = delegateProvider.get() as ICApolloApi
        ICFeaturedProductsFormula(api)
      }
    }
  }
}
