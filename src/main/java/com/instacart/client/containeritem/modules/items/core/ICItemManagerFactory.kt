/*
 * Builds item managers that turn a module's items into row models for rendering. The async variant
 * gives an asynchronous manager the data service, the pagination flag and a row factory made from
 * the module. The static variant wraps a fixed item list in a single emission. Both report loaded
 * items through the shared latency callback.
 */
package com.instacart.client.containeritem.modules.items.core

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.containeritem.modules.items.ICItemCollectionData
import com.instacart.client.containeritem.modules.items.ICStoreFrontItemRowFactoryProvider
import com.instacart.client.containeritem.modules.items.network.ICItemDataService
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.items.core.ICItemManager

import io.reactivex.rxjava3.core.Observable

class ICItemManagerFactory(
    private val moduleService: ICItemDataService,
    private val factoryProvider: ICStoreFrontItemRowFactoryProvider,
    private val itemLatencyCallback: ICItemLatencyCallback
) {

    /**
     * Paging and loading belong to the async manager; this only passes in the shared dependencies
     * and a factory for the given module.
     */
    fun async(
        module: ICComputedModule<*>,
        data: ICItemCollectionData,
        isPaginationEnabled: Boolean
    ) = ICAsyncItemManager(
        moduleService = moduleService,
        data = data,
        isPaginationEnabled = isPaginationEnabled,
        factory = factoryProvider.createFactory(module),
        itemLatencyCallback = itemLatencyCallback
    )

    /**
     * A static item collection module does not paginate items; all of the given
     * items are emitted at once.
     */
    fun static(
        module: ICComputedModule<*>,
        items: List<ICV3Item>
    ) = object : ICItemManager {
        override fun state(): Observable<ICItemCollectionRenderModel> {
            // The factory is created inside state(), so each call builds its rows again.
            val factory = factoryProvider.createFactory(module)

            // A single emission with no next page, no error and no loading state; an empty list
            // gives no rows and isCompletelyEmpty true.
            return Observable.just(ICItemCollectionRenderModel(
                items = items.map { item ->
                    factory.invoke(item)
                },
                isCompletelyEmpty = items.isEmpty(),
                nextPage = null,
                errorModule = null,
                isLoading = false
            )).doOnNext {
                // trigger item latency tracking for static modules
                itemLatencyCallback.onItemsLoaded()
            }
        }
    }
}
