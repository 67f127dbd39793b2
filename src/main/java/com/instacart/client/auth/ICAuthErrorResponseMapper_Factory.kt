/*
 * Each get() call constructs one of four unrelated objects, picking the branch by the fixed
 * classId and casting the one shared provider's value to that branch's constructor argument type.
 */
package com.instacart.client.auth

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.auth.core.ICAuthErrorMapper
import com.instacart.client.browse.orders.ICShopperLocationV2RepoImpl
import com.instacart.client.cart.drawer.DaggerICCartDrawerDI_Component
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.storefront.featuredproducts.ICFeaturedProductsCollectionFormula
import javax.inject.Provider

// Shared factory: classId selects which dependency is built from the provider's value.
class ICAuthErrorResponseMapper_Factory(
    @JvmField val errorMapperProvider: Provider<*>,
    @JvmField val classId: Int
) : Provider<Any> {

    /**
     * Nothing is cached, so every call fetches from the provider again and returns a new instance.
     */
    override fun get(): Any {
        // Any classId outside 0–2, negatives included, falls through to the
        // ICFeaturedProductsCollectionFormula branch.
        return when (classId) {
            // The cast throws ClassCastException if the provider's value is not that branch's
            // expected type.
            0 -> ICAuthErrorResponseMapper(errorMapperProvider.get() as ICAuthErrorMapper)
            1 -> ICShopperLocationV2RepoImpl(errorMapperProvider.get() as ICInstacartApiServer)
            2 -> DaggerICCartDrawerDI_Component(errorMapperProvider.get() as ICMainComponent)
            else -> ICFeaturedProductsCollectionFormula(errorMapperProvider.get() as ICApolloApi)
        }
    }
}
