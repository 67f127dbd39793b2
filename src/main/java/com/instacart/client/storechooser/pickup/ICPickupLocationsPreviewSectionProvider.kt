/*
 * Turns a pickup-locations preview module into a list section whose content streams from an async
 * fetch. When the module has no async data path, the section is a single empty list. Otherwise
 * each fetch event is reduced to an optional loading-or-loaded value, and then to a list of zero
 * or one preview row. The row's tap handler calls onAction, which the owner must assign before any
 * loaded row can be tapped.
 */
package com.instacart.client.storechooser.pickup

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.retailer.ICPickupLocationsPreviewModuleData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.modules.network.ICAsyncDataResponseType
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.pelvora.lce.Type
import io.reactivex.rxjava3.core.Observable

class ICPickupLocationsPreviewSectionProvider(
    val dataService: ICPickupLocationsPreviewModuleDataService,
    val analyticsService: ICContainerAnalyticsService
) : ICModuleSectionProvider<ICPickupLocationsPreviewModuleData> {
    /**
     * Read only when a loaded row is tapped, so it may be assigned after createType runs, but it
     * must be set before then or the tap throws UninitializedPropertyAccessException.
     */
    lateinit var onAction: (ICAction) -> Unit

    override fun createType(module: ICComputedModule<ICPickupLocationsPreviewModuleData>): ICModuleSection {
        // Null, empty or whitespace-only paths skip the fetch entirely and show no rows.
        return if (module.module.asyncDataPath.isNullOrBlank()) {
            ICModuleSection.fromObservable(
                Observable.just(emptyList())
            )
        } else {
            // The elvis fallback below never applies here, since the branch above has already
            // ruled out a null path.
            ICModuleSection.fromObservable(
                dataService.moduleDataService.fetchModuleData(
                    module,
                    ICAsyncDataResponseType.ModuleData(ICPickupLocationsPreviewModuleData::class),
                    module.module.asyncDataPath ?: "",
                    ICQueryParams.EMPTY.all
                )
                    .map { event ->
                        // Loading shows the module's loading placeholder, loaded data its result,
                        // and an error no row.
                        val result: Option<Either<ICPickupLocationsPreviewModuleData.ICLoadingData, ICPickupLocationsPreviewModuleData>> =
                            when (val type = event.asLceType()) {
                                is Type.Loading -> Some(Either.Left(module.data.loadingData))
                                is Type.Content -> Some(Either.Right(type.value))
                                else -> None
                            }
                        result
                    }
                    .switchMap { optionalResult: Option<Either<ICPickupLocationsPreviewModuleData.ICLoadingData, ICPickupLocationsPreviewModuleData>> ->
                        val list = when (optionalResult) {
                            is None -> emptyList()
                            is Some -> {
                                val result = optionalResult.value
                                listOf(
                                    ICPickupLocationsPreviewAdapterDelegate.RenderModel(result) {
                                        // Only loaded data carries an action; a loading placeholder does nothing on tap
                                        if (result is Either.Right) {
                                            onAction(result.value.action)
                                        }
                                    }
                                )
                            }
                        }
                        // Each event becomes exactly one list, so switchMap acts like map here; an
                        // error event yields an empty list that replaces any row shown before.
                        Observable.just(list)
                    }
            )
        }
    }
}
