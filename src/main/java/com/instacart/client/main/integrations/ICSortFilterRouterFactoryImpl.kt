/*
 * Gives the sort and filter screen a router that is backed by the main router. The reset callback
 * and the apply callback behave the same way: each one only closes the screen's key, so the two
 * actions lead to the same navigation.
 */
package com.instacart.client.main.integrations

import com.instacart.client.main.ICMainRouter
import com.instacart.client.sortfilter.ICSortFilterKey
import com.instacart.client.sortfilter.ICSortFilterRouterFactory

class ICSortFilterRouterFactoryImpl(
    private val router: ICMainRouter
) : ICSortFilterRouterFactory {

    fun createRouter(key: ICSortFilterKey): ICSortFilterRouterFactory.Router {
        // Apply does not publish selections here; it only closes the key.
        return ICSortFilterRouterFactory.Router(
            onReset = { router.close(key) },
            onApply = { router.close(key) }
        )
    }
}
