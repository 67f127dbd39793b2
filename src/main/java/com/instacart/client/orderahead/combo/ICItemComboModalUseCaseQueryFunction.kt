package com.instacart.client.orderahead.combo

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.itemcombo.ItemComboModalQuery
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class ICItemComboModalUseCaseQueryFunction(
    private val useCase: ICItemComboModalUseCase,
    private val configuration: ICLoggedInAppConfiguration
) : Function<ICItemComboLoadEvent, Observable<UCT<ItemComboModalQuery.Data>>> {

    /**
     * Each event issues one query keyed by the current retailer, the item's legacy id and its
     * product id. Only content is emitted; a failed query completes without emitting and
     * is not mapped to an error state.
     */
    override fun apply(event: ICItemComboLoadEvent): Observable<UCT<ItemComboModalQuery.Data>> {
        val item = event.item
        val query = ItemComboModalQuery(configuration.bundle.currentRetailerId, item.legacyId.value, item.productId)
        return useCase.itemComboRepo.apolloApi.query(configuration.bundle.cacheKey, query)
            .map<UCT<ItemComboModalQuery.Data>> { response -> Type.Content(response) }
            .toObservable()
            .onErrorResumeNext { Observable.empty<UCT<ItemComboModalQuery.Data>>() }
    }
}
