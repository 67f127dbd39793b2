/*
 * Builds the list of item-forward home modules from three sources loaded in sequence: module
 * definitions, the retailers they reference, and each module's product collection. The evaluation
 * reads whatever has landed in State, and the update block starts only the streams whose results
 * are still missing. Each result is written back through a transition, which re-runs the
 * evaluation. Modules are emitted only after all three sources are present and each module's
 * time-of-day conditions pass. When a load tracking event is given, each emitted module is
 * reported once per home load.
 */
package com.instacart.client.home.itemforward.data

import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.home.itemforward.ICItemForwardAnalytics
import com.instacart.client.home.itemforward.ICItemForwardRepo
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.item.cards.ICItemQuickAddAndPriceVisibility
import com.instacart.client.itemforward.CollectionSubjectProductsQuery
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.time.ICTimeHelperImpl
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.rxjava3.RxStream

class ICItemForwardModuleDataFormula(
    private val itemForwardRepo: ICItemForwardRepo,
    private val retailerServicesRepo: ICAvailableRetailerServicesRepo,
    private val timeHelper: ICTimeHelperImpl,
    private val analytics: ICItemForwardAnalytics,
) : Formula<ICItemForwardModuleDataFormula.Input, ICItemForwardModuleDataFormula.State, ICItemForwardModuleDataFormula.Output>() {
    /**
     * cacheKey and postalCode are passed to every repository call; latitude and longitude are used
     * only for the collection product query.
     */
    data class Input(
        val homeLoadId: String,
        val loadTrackingEvent: TrackingEvent?,
        val cacheKey: String,
        val postalCode: String,
        val latitude: Double,
        val longitude: Double,
    )

    /**
     * A null list means that source has not arrived yet. Collections are keyed by the whole module
     * data value, so two equal module entries share one entry and one stream.
     */
    data class State(
        val moduleData: List<ICItemForwardModuleData>? = null,
        val retailers: List<ICElement<ICRetailerServices>>? = null,
        val collections: Map<ICItemForwardModuleData, ModuleCollectionData> = emptyMap()
    )

    data class Output(
        val modules: List<ICItemForwardModule>
    )

    override fun initialState(input: Input): State = State()

    /**
     * Derives Output purely from State, so it is empty until moduleData, retailers and every
     * collection are present.
     */
    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        val snapshot = this
        val moduleData = snapshot.state.moduleData
        val retailers = snapshot.state.retailers
        val modules = if (moduleData != null && retailers != null) {
            when {
                // Nothing is shown until every module's collection has loaded
                moduleData.any { data -> !snapshot.state.collections.containsKey(data) } -> emptyList()
                else -> {
                    // A module with no visibility conditions passes, since all on an empty list is
                    // true. With several conditions, every one must hold at evaluation time.
                    moduleData
                        .filter { data ->
                            data.visibilityConditions.all { conditions ->
                                when (conditions) {
                                    is ICItemForwardModuleData.VisibilityConditions.TimeOfDay -> {
                                        timeHelper.isCurrentTimeWithinRange(
                                            startHour = conditions.startHour,
                                            startMinute = conditions.startMinute,
                                            endHour = conditions.endHour,
                                            endMinute = conditions.endMinute
                                        )
                                    }
                                }
                            }
                        }
                        .mapNotNull { data ->
                            val retailer = retailers.find { it.data.id == data.dataQuery.retailerId }
                            // A module whose retailerId has no match among the fetched retailers
                            // is dropped by mapNotNull rather than shown without a retailer.
                            val moduleCollectionData = snapshot.state.collections[data]
                            if (retailer != null && moduleCollectionData != null) {
                                // collectionSubjectName falls back to an empty string when the
                                // collection is not a CollectionSubject. collectionSubjectId is
                                // null unless the query is CollectionSubjects. Any
                                // priceQuickAddVisibility other than "alwaysHide" maps to
                                // AlwaysShow.
                                ICItemForwardModule(
                                    id = data.id,
                                    title = data.title,
                                    retailer = retailer,
                                    collectionSubjectName = (moduleCollectionData as? ModuleCollectionData.CollectionSubject)?.collectionSubject?.name ?: "",
                                    collectionSubjectId = (data.dataQuery as? ICItemForwardModuleData.DataQuery.CollectionSubjects)?.subjectId,
                                    collectionSlug = data.dataQuery.slug,
                                    itemCollectionData = moduleCollectionData.itemCollectionData,
                                    quickAddAndPriceVisibility = when (data.priceQuickAddVisibility) {
                                        "alwaysHide" -> ICItemQuickAddAndPriceVisibility.AlwaysHide
                                        "alwaysShow" -> ICItemQuickAddAndPriceVisibility.AlwaysShow
                                        else -> ICItemQuickAddAndPriceVisibility.AlwaysShow
                                    },
                                    trackingProperties = data.trackingProperties
                                )
                            } else null
                        }
                }
            }
        } else {
            emptyList()
        }
        return Evaluation(
            output = Output(modules = modules),
            updates = snapshot.context.updates {
                // The module data stream is declared only while moduleData is null. Once the first
                // emission lands, the stream is no longer declared on later evaluations.
                if (state.moduleData == null) {
                    onEvent(RxStream.fromObservable { itemForwardRepo.moduleData(input.cacheKey, input.postalCode) }) { data ->
                        transition(state.copy(moduleData = data))
                    }
                }

                // Retailers wait for moduleData because their ids come from it. For example, three
                // modules pointing at retailers 5, 5 and 9 request the list [5, 5, 9] in that
                // order. The stream stops being declared once retailers are set.
                if (state.retailers == null && state.moduleData != null) {
                    onEvent(
                        RxStream.fromObservable {
                            // A single-result fetch is turned into an observable and each retailer
                            // is wrapped in an ICElement, so State holds the same element type the
                            // module expects.
                            retailerServicesRepo.fetchSingle(
                                cacheKey = input.cacheKey,
                                postalCode = input.postalCode,
                                retailerIds = state.moduleData!!.map { it.dataQuery.retailerId }
                            )
                                .toObservable()
                                .map { retailers -> retailers.map { retailer -> ICElement(data = retailer) } }
                        }
                    ) { data ->
                        transition(state.copy(retailers = data))
                    }
                }

                // One collection stream is started for each module data value that has no
                // collection yet. Each stream is keyed by that value, so streams for different
                // modules run side by side, and each stops being declared once its result is
                // stored.
                state.moduleData?.forEach { data ->
                    if (state.collections[data] == null) {
                        when (val query = data.dataQuery) {
                            is ICItemForwardModuleData.DataQuery.CollectionSubjects -> {
                                onEvent(
                                    RxStream.fromObservable(key = data) {
                                        // Requests the first 20 products of the subject with the
                                        // query's filters, scoped to the module's retailer and the
                                        // input location.
                                        itemForwardRepo.subjectProducts(
                                            ICItemForwardRepo.CollectionSubjectProductsParams(
                                                cacheKey = input.cacheKey,
                                                postalCode = input.postalCode,
                                                latitude = input.latitude,
                                                longitude = input.longitude,
                                                retailerId = data.dataQuery.retailerId,
                                                subjectId = query.subjectId,
                                                first = 20,
                                                filters = query.filters
                                            )
                                        ).map { result ->
                                            val items = result.collectionSubjectProducts.items.map { it.fragments.itemData }
                                            // The item list and its ids are built from the same
                                            // list, so both stay in the same order and length. The
                                            // third argument is always empty here.
                                            ModuleCollectionData.CollectionSubject(
                                                collectionSubject = result.collectionSubjectProducts.subject,
                                                itemCollectionData = ICElement(
                                                    data = ICItemCardLayoutFormula.ItemCollectionData(
                                                        items,
                                                        items.map { it.id },
                                                        emptyList()
                                                    )
                                                )
                                            )
                                        }
                                    }
                                ) { event ->
                                    val newCollections = state.collections.toMutableMap()
                                    // Copies the current map and adds this module's result,
                                    // replacing any earlier value for the same key, so results
                                    // arriving in any order each keep their own entry.
                                    transition(state.copy(collections = newCollections + (data to event)))
                                }
                            }
                        }
                    }
                }

                // Copied into a local so the non-null value can be captured in each module's
                // tracking callback.
                val loadTrackingEvent = input.loadTrackingEvent
                if (loadTrackingEvent != null) {
                    // Load tracking is keyed by home load and module, so each visible module is
                    // reported once per home load rather than on every evaluation.
                    modules.forEach { module ->
                        onEvent(Stream.onData(input.homeLoadId to module.id)) {
                            // This transition changes no state and only runs the analytics call as
                            // a side effect.
                            transition {
                                analytics.trackModuleLoad(
                                    event = loadTrackingEvent,
                                    homeLoadId = input.homeLoadId,
                                    module = module
                                )
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Holds a module's loaded product data. itemCollectionData is what the module view uses, while
     * the concrete type carries the extra fields that only its query kind returns.
     */
    sealed interface ModuleCollectionData {
        val itemCollectionData: ICElement<ICItemCardLayoutFormula.ItemCollectionData>

        /**
         * Produced for CollectionSubjects queries. Its subject supplies the module's
         * collectionSubjectName.
         */
        data class CollectionSubject(
            val collectionSubject: CollectionSubjectProductsQuery.Subject,
            override val itemCollectionData: ICElement<ICItemCardLayoutFormula.ItemCollectionData>
        ) : ModuleCollectionData
    }
}
