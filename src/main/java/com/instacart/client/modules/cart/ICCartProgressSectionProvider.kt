/*
 * Builds the cart progress module section from a stream of row lists. With no async data path, the
 * section gets one empty list. Otherwise it fetches ICCartProgressModuleData and turns each
 * content result into rows: the status framed by two dividers, or no rows when the status is
 * absent. Loading results emit nothing, and an error emits an empty list only while no rows have
 * been produced yet.
 */
package com.instacart.client.modules.cart

import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.cart.ICCartProgressModuleData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.network.ICAsyncDataResponseType
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.views.ICGeneralRowFactory
import io.reactivex.rxjava3.core.Observable

class ICCartProgressSectionProvider(
    val dataService: ICCartProgressModuleDataService,
    val rowFactory: ICGeneralRowFactory
) : ICModuleSectionProvider<ICCartProgressModuleData> {

    override fun createType(module: ICComputedModule<ICCartProgressModuleData>): ICModuleSection {
        val observable: Observable<List<Any>>
        val asyncDataPath = module.module.asyncDataPath
        if (asyncDataPath.isNullOrBlank()) {
            observable = Observable.just(emptyList())
        } else {
            // The switchMap lambda captures this and updates it on each content result, so a later
            // error can tell whether rows were already emitted.
            var currentRows: List<Any> = emptyList()
            observable = dataService.moduleDataService.fetchModuleData(
                    module,
                    ICAsyncDataResponseType.ModuleData(ICCartProgressModuleData::class),
                    module.module.asyncDataPath.orEmpty(),
                    ICQueryParams.EMPTY.all
                )
                .switchMap { uct ->
                    when {
                        // Emitting no list leaves the latest emitted rows as the most recent value
                        // instead of replacing them.
                        uct.isLoading() -> Observable.empty()
                        uct.isError() -> {
                            if (currentRows.isNotEmpty()) {
                                // Existing rows stay as they are; the error emits nothing.
                                Observable.empty()
                            } else {
                                // Without earlier rows, an error shows no row at all
                                Observable.just(emptyList())
                            }
                        }
                        else -> {
                            val data = uct.contentOrNull()
                            val status = data?.cartStatus
                            // With a status, this gives three rows: top divider, the status itself
                            // (matched by ICCartProgressAdapterDelegate), then bottom divider.
                            currentRows = if (status != null) {
                                listOf(
                                    rowFactory.createDefaultDivider("cart-progress-top-divider"),
                                    status,
                                    rowFactory.createDefaultDivider("cart-progress-bottom-divider")
                                )
                            } else {
                                emptyList()
                            }
                            Observable.just(currentRows)
                        }
                    }
                }
        }
        return ICModuleSection.fromObservable(observable)
    }
}
