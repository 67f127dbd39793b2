package com.instacart.client.checkout.v3.heavydelivery.items

import android.content.Context
import com.instacart.client.items.ICItemCartUseCase
import com.instacart.client.permission.ICPermissionsStoreImpl
import javax.inject.Provider

// Serves two bindings: classId 0 builds the quantity formula, any other id the permissions store
class ICQuantityFormula_Factory(
    @JvmField val itemCartUseCaseProvider: Provider<*>,
    @JvmField val classId: Int
) : Provider<Any> {
  override fun get(): Any {
    return when (classId) {
      0 -> ICQuantityFormula(itemCartUseCaseProvider.get() as ICItemCartUseCase)
      else -> {
        // For non-zero ids the same provider has to supply a Context; the cast fails if it does
        // not.
        val context = itemCartUseCaseProvider.get() as Context
        ICPermissionsStoreImpl(context, "permissions.prefs")
      }
    }
  }
}
