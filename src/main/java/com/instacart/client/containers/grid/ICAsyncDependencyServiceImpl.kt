package com.instacart.client.containers.grid

import com.instacart.client.api.modules.ICModule
import com.instacart.client.browse.notification.ICCartEventProducer
import io.reactivex.rxjava3.core.Observable

/**
 * A module that lists the cart among its async data dependencies is refreshed whenever an item
 * is added to the cart; other modules never are.
 */
class ICAsyncDependencyServiceImpl(
    private val cartEventProducer: ICCartEventProducer
) : ICAsyncDependencyService {

    override fun moduleRefreshEvents(module: ICModule): Observable<Unit> {
        return if (module.asyncDataDependencies.contains(DEPENDENCY_CART)) {
            cartEventProducer.itemAddedToCart()
        } else {
            Observable.never()
        }
    }

    companion object {
        const val DEPENDENCY_CART = "cart"
    }
}
