package com.instacart.client.home

import com.instacart.client.expressusecases.ICExpressCharityToastDisplayUseCase
import com.instacart.client.expressusecases.publ.ExpressCharityToastQuery
import com.instacart.client.home.analytics.ICHomeLoadId
import com.instacart.client.home.categories.ICHomeCategory
import com.instacart.client.home.header.ICHeaderFormula
import com.instacart.client.home.retailers.ICActiveCartRetailer
import com.instacart.client.home.retailers.ICActiveCartsRetailersUseCase
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.performance.ICElapsedTimeTracker
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import com.pelvora.lce.UCT
import com.pelvora.lce.asUC
import io.reactivex.rxjava3.core.Observable

/**
 * Loads what the home screen is built from for a cache key and postal code: the home layout with
 * the current city and the express charity toast (combined into one [HomeResponse], with a new
 * home load id each time home is opened again), the retailers with active carts, and the current
 * location.
 */
class ICHomeBootstrapFormula(
    private val activeCartsRetailersUseCase: ICActiveCartsRetailersUseCase,
    private val loadIdUseCase: ICHomeLoadIdUseCase,
    private val layoutRepo: ICHomeLayoutRepo,
    private val expressCharityToastDisplayUseCase: ICExpressCharityToastDisplayUseCase
) : Formula<ICHomeBootstrapFormula.Input, ICHomeBootstrapFormula.Output, ICHomeBootstrapFormula.Output>() {

    data class Input(
        val cacheKey: String,
        val postalCode: String?,
        val ebtKey: String
    )

    data class Output(
        val latencyTracker: ICElapsedTimeTracker? = null,
        val layoutEvent: UCT<HomeResponse> = Type.Loading.UnitType,
        val activeCarts: UCT<List<ICActiveCartRetailer>> = Type.Loading.UnitType,
        val currentLocationEvent: UC<CurrentLocationQuery.Data> = Type.Loading.UnitType
    )

    data class HomeResponse(
        val loadId: ICHomeLoadId,
        val home: HomeLayoutQuery.GlobalHome,
        val headerSection: ICHeaderFormula.HeaderSection,
        val categoryFilterSection: ICSection.List<ICHomeCategory>,
        val missingRetailerSection: ICSection.Single<HomeLayoutQuery.MissingRetailer>?,
        val currentLocationSubtitle: String,
        val recipeBoxSection: ICSection.Single<*>?,
        val categoryForwardData: Map<String, ICSection.Single<*>>?,
        val newStoresData: ICSection.Single<*>?,
        val startANewOrderData: ICSection.Single<*>?,
        val storesOpenLateData: ICSection.Single<*>?,
        val expressCharityToastResult: ExpressCharityToastQuery.Data?,
        val itemForwardData: ICSection.Single<*>?
    ) {
        val homeLoadId: ICHomeLoadId get() = loadId
        val header: ICHeaderFormula.HeaderSection get() = headerSection
        val expressCharityToast: ExpressCharityToastQuery.Data? get() = expressCharityToastResult
        val itemForward: ICSection.Single<*>? get() = itemForwardData
        val startNewOrder: ICSection.Single<*>? get() = startANewOrderData
        val newStores: ICSection.Single<*>? get() = newStoresData
        val storesOpenLate: ICSection.Single<*>? get() = storesOpenLateData
    }

    override fun initialState(input: Input): Output = Output(latencyTracker = ICElapsedTimeTracker())

    override fun Snapshot<Input, Output>.evaluate(): Evaluation<Output> {
        val cacheKey = input.cacheKey
        val postalCode = input.postalCode.orEmpty()
        val key = listOf(cacheKey, postalCode, input.ebtKey)
        return Evaluation(
            output = state,
            updates = context.updates {
                events(RxStream.fromObservable(key) { layoutEvents(cacheKey, postalCode) }) { event ->
                    transition(state.copy(layoutEvent = event))
                }
                events(RxStream.fromObservable(key) { activeCartsRetailersUseCase.fetchActiveCartsRetailers(cacheKey) }) { event ->
                    transition(state.copy(activeCarts = event))
                }
                events(RxStream.fromObservable(key) {
                    ICLceUtils.fromSingle { layoutRepo.apollo.query(cacheKey, CurrentLocationQuery()) }
                }) { event ->
                    transition(state.copy(currentLocationEvent = event.asUC() ?: state.currentLocationEvent))
                }
            }
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun layoutEvents(cacheKey: String, postalCode: String): Observable<UCT<HomeResponse>> {
        val loadIds = loadIdUseCase.homeVisibilityEvents.isHomeOpen()
            .distinctUntilChanged()
            .switchMap(HomeLoadIdMapper())
            .startWithItem(ICHomeLoadId())
        val layout = ICLceUtils.fromSingle(HomeLayoutQueryRequest(layoutRepo, cacheKey, postalCode)).map(HomeLayoutContentMapper())
        val city = ICLceUtils.fromSingle(CurrentCityQueryRequest(layoutRepo, cacheKey, postalCode)).map(CurrentCityContentMapper())
        val charity = expressCharityToastDisplayUseCase.fetchExpressCharityToast(cacheKey)
        return Observable.combineLatest(
            loadIds,
            layout,
            city,
            charity,
            ICHomeBootstrapLayoutEventsCombiner<ICHomeLoadId, UCT<HomeLayoutQuery.Data>, UCT<CurrentCityQuery.Locality>, UCT<ExpressCharityToastQuery.Data>, UCT<HomeResponse>>(this)
        )
    }
}
