/*
 * Serves three bindings from one Provider: classId picks how the single wrapped provider's value
 * is cast and which object is built from it, and each get call builds a new instance.
 */
package com.instacart.client.main.di

import com.instacart.client.ICMainActivity
import com.instacart.client.collectionhub.ICCollectionHubRepo
import com.instacart.client.collectionhub.childcollections.ICCollectionHubCollectionProductsFormula
import com.instacart.client.pickcontact.ICPickAndroidSystemContactUseCaseImpl
import com.instacart.client.storefront.ICStoreAvailabilityFormula
import com.instacart.client.storefront.header.ICAvailabilityRowFormula
import com.instacart.formula.android.ActivityStoreContext
import javax.inject.Provider

// Shared provider: class id 0 builds the contact picker use case, 1 the collection products formula,
// any other id the availability row formula.
class ICMainModule_PickContactUseCaseFactory(
  @JvmField val activityStoreContextProvider: Provider<*>,
  @JvmField val classId: Int
) : Provider<Any> {

  /**
   * Needed because the cast to ActivityStoreContext<ICMainActivity> cannot check its type argument
   * at run time.
   */
  @Suppress("UNCHECKED_CAST")
  override fun get(): Any {
    return when (classId) {
      0 -> {
        val context = activityStoreContextProvider.get() as ActivityStoreContext<ICMainActivity>
        ICPickAndroidSystemContactUseCaseImpl(context)
      }
      1 -> {
        val repo = activityStoreContextProvider.get() as ICCollectionHubRepo
        ICCollectionHubCollectionProductsFormula(repo)
      }
      else -> {
        // Any id other than 0 or 1, negatives included, lands here; a provider of the wrong type
        // for the id fails with ClassCastException.
        val formula = activityStoreContextProvider.get() as ICStoreAvailabilityFormula
        ICAvailabilityRowFormula(formula)
      }
    }
  }
}
