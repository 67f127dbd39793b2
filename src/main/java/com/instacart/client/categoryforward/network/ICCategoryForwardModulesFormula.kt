/*
 * Loads the category-forward modules for a postal code and category, optionally keeps only those
 * whose hour-minute window contains the current time, then fetches a collection hub for each
 * remaining module. When fetchEta is set, it also fetches ETAs for that hub's retailers. The query
 * result passes through the mapper and splitter objects into per-module requests, and every
 * per-module result is gathered into one list. Input supplies the cache key shared by all requests
 * and the two flags that choose the filtering and ETA steps.
 */
package com.instacart.client.categoryforward.network

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.categoryforward.CategoryForwardModuleQuery
import com.instacart.client.time.ICTimeHelperImpl
import com.instacart.formula.delegates.UCTFormula
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICCategoryForwardModulesFormula(
    private val apolloApi: ICApolloApi,
    private val categoryForwardEtaQueryRepo: ICCategoryForwardEtaQueryRepo,
    private val categoryForwardCollectionHubRepo: ICCategoryForwardCollectionHubRepo,
    private val timeHelper: ICTimeHelperImpl,
) : UCTFormula<ICCategoryForwardModulesFormula.Input, List<ICCategoryForwardModulesFormula.Output>>() {

    /**
     * Per-module requests are merged with flatMap without delaying errors and with unbounded
     * concurrency. All modules load at once, the first failure ends the stream, and list order
     * follows completion order rather than module index. The list is emitted as content only after
     * every module finishes.
     */
    override fun observable(input: Input): Observable<UCT<List<Output>>> {
        return apolloApi.query(
            cacheKey = input.cacheKey,
            CategoryForwardModuleQuery(
                postalCode = input.postalCode,
                category = com.apollographql.apollo.api.Input.optional(input.category)
            )
        )
            .map(ICCategoryForwardModulesFormulaModulesMapper)
            .flatMapObservable(ICCategoryForwardModulesFormulaSplitter)
            .filter { (_, module) ->
                if (input.filterByTime) {
                    // Destructures the four nullable bounds from a list so they can be
                    // null-checked together.
                    val (startHour, startMinute, endHour, endMinute) = module.dataQuery.let {
                        listOf(it.startHour, it.startMinute, it.endHour, it.endMinute)
                    }
                    // When filtering by time, a module missing any bound is dropped.
                    if (startHour == null || startMinute == null ||
                        endHour == null || endMinute == null) return@filter false
                    timeHelper.isCurrentTimeWithinRange(
                        startHour = startHour,
                        startMinute = startMinute,
                        endHour = endHour,
                        endMinute = endMinute
                    )
                } else true
            }
            .flatMap({ (index, module) ->
                // Load the collection hub of each module, then its retailer ETAs when requested
                val cacheKey = input.cacheKey
                // A module without an id uses its list position, so the third module in the list,
                // if it has no id, is keyed "2".
                val id = module.id ?: index.toString()
                val category = module.dataQuery.name
                val postalCode = input.postalCode
                val collectionHub = categoryForwardCollectionHubRepo.request(
                    cacheKey = cacheKey,
                    id = id,
                    category = category,
                    postalCode = postalCode,
                    latitude = input.latitude,
                    longitude = input.longitude
                )
                // The ETA request starts only after the hub result arrives, because it needs the
                // hub's retailer ids.
                if (input.fetchEta) {
                    collectionHub.flatMap {
                        categoryForwardEtaQueryRepo.request(
                            id = id,
                            cacheKey = cacheKey,
                            postalCode = input.postalCode,
                            retailerIds = it.data.retailerServices.map { retailer ->
                                retailer.retailerId
                            }
                        ).map { etas ->
                            Output(
                                module = module,
                                collectionHub = it,
                                etas = etas
                            )
                        }
                    }
                } else {
                    // Without ETA fetching, each output carries an empty ETA list.
                    collectionHub.map {
                        Output(
                            module = module,
                            collectionHub = it,
                            etas = emptyList()
                        )
                    }
                }.toObservable()
            }, false, Integer.MAX_VALUE)
            .toList()
            .map {
                UCT.content(it)
            }
            .toObservable()
    }

    /**
     * Options for one load; latitude and longitude go only to the collection hub request.
     */
    data class Input(
        val cacheKey: String,
        val category: String,
        val postalCode: String,
        val latitude: Double,
        val longitude: Double,
        val filterByTime: Boolean,
        val fetchEta: Boolean,
    )

    /**
     * One loaded module paired with its hub and the ETAs for that hub's retailers.
     */
    data class Output(
        val module: CategoryForwardModuleQuery.CategoryForwardModule,
        val collectionHub: ICCategoryForwardCollectionHubRepo.CollectionOutput,
        val etas: List<ICCategoryForwardEtaQueryRepo.EtaOutput>,
    )
}
