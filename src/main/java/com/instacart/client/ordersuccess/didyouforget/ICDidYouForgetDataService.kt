package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.logging.ICLog
import com.instacart.client.modules.network.ICAsyncDataResponseType
import com.instacart.client.modules.network.ICModuleDataService
import io.reactivex.rxjava3.core.Observable

/**
 * The items of a did you forget module: the module's own items, or the ones loaded from its async
 * data path. A failed load is logged and gives no items, so the module shows nothing instead of
 * skeletons forever.
 */
class ICDidYouForgetDataService(
    private val moduleDataService: ICModuleDataService
) {

    fun fetch(module: ICComputedModule<ICDidYouForget>): Observable<List<ICV3Item>> {
        val path = module.module.asyncDataPath
        if (path.isNullOrBlank()) {
            return Observable.just(module.data.items.orEmpty())
        }
        return moduleDataService.fetchModuleData(
            module,
            ICAsyncDataResponseType.ModuleData(ICDidYouForget::class),
            path,
            emptyMap()
        ).concatMap { event ->
            val data = event.contentOrNull()
            val error = event.errorOrNull()
            when {
                data != null -> Observable.just(data.items.orEmpty())
                error != null -> {
                    ICLog.e(error, "did you forget items could not be loaded")
                    Observable.just(emptyList())
                }
                else -> Observable.empty()
            }
        }
    }
}
