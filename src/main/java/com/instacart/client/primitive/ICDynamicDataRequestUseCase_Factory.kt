/*
 * One Provider class stands in for several object factories: each instance holds a fixed classId,
 * so every get() call builds a fresh object of the same type from whatever the wrapped provider
 * returns.
 */
package com.instacart.client.primitive

import com.instacart.client.collectionhub.coachmark.ICCollectionHubCoachmarkHandler
import com.instacart.client.collectionhub.store.ICCollectionHubStore
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.recipes.favorite.ICRecipeFavoriteEventBusImpl
import com.instacart.client.replacements.choice.ICPickReplacementSectionProviders
import com.instacart.client.storefront.header.ICStorefrontHeaderLayoutFormula
import com.instacart.client.storefront.header.StorefrontHeaderVariantUseCase

import javax.inject.Provider

// Shared factory: classId selects which object is built from the provider
class ICDynamicDataRequestUseCase_Factory(
  val sendRequestUseCaseProvider: Provider<*>,
  val classId: Int,
) : Provider<Any> {

  /**
   * Each branch casts the provider's value to the type that branch needs; for example classId 0
   * gives a new ICDynamicDataRequestUseCase, and any id outside 0 to 3 falls to the storefront
   * header formula.
   */
  override fun get(): Any = when (classId) {
    0 -> ICDynamicDataRequestUseCase(sendRequestUseCaseProvider.get() as ICSendRequestUseCase)
    1 -> ICCollectionHubCoachmarkHandler(sendRequestUseCaseProvider.get() as ICCollectionHubStore)
    2 -> sendRequestUseCaseProvider.get() as ICRecipeFavoriteEventBusImpl
    3 -> ICPickReplacementSectionProviders(sendRequestUseCaseProvider.typed())
    else -> ICStorefrontHeaderLayoutFormula(sendRequestUseCaseProvider.get() as StorefrontHeaderVariantUseCase)
  }

  /**
   * Reinterprets the wildcard provider with no check, so a wrong element type fails only when the
   * consumer calls get().
   */
  @Suppress("UNCHECKED_CAST")
  private fun <T> Provider<*>.typed(): Provider<T> = this as Provider<T>
}
