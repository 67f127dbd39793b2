package com.instacart.client.containers.banners.network

import com.instacart.client.api.modules.banners.ICImageBannerData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.network.ICAsyncDataResponseType
import com.instacart.client.modules.network.ICModuleDataService
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

/**
 * Fetches an image banner module's data from its async data path, with the banner's own query
 * params.
 */
class ICBannerModuleDataService(
    val moduleDataService: ICModuleDataService
) {
    fun fetchImageBannerData(module: ICComputedModule<ICImageBannerData>): Observable<UCT<ICImageBannerData>> {
        return moduleDataService.fetchModuleData(
            module,
            ICAsyncDataResponseType.ModuleData(ICImageBannerData::class),
            module.module.asyncDataPath.orEmpty(),
            module.data.queryParams?.all.orEmpty()
        )
    }
}
