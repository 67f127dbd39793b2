/*
 * Builds the stream of container-and-rows results for the current path. It assembles query params
 * from state and asks the container use case for that path. It pairs the result with the refresh
 * relay and keeps only content events. switchMap swaps each content event for the formula's rows
 * stream and drops the previous one. Results are delivered on the Android main thread.
 */
package com.instacart.client.express.containers

import androidx.collection.ArrayMap

import com.instacart.client.api.ICQueryParams
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.onlyContentEventsUCT

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import kotlin.Unit

class ContainerRowsStream(
    private val formula: ICExpressContainerFormula,
    private val updates: StreamBuilder<ICExpressContainerFormula.Input, ICExpressContainerFormula.State>
) : RxStream<UCT<ICExpressContainerFormula.State.ContainerAndRows>> {
    override fun observable(): Observable<UCT<ICExpressContainerFormula.State.ContainerAndRows>> {
        val input = updates.input
        val state = input.state
        val actionDelegate = input.delegate
        // The cache_buster timestamp goes in first and state.requestParams are added after, so a
        // request param with the same key overrides it.
        val params = ArrayMap<String, String>().apply {
            put("cache_buster", System.currentTimeMillis().toString())
            putAll(state.requestParams)
        }.let {
            ICQueryParams.create(it, emptyMap())
        }
        // combineLatest emits nothing until both this stream and the refresh relay have emitted
        // once.
        val lce = formula.containerParamUseCase.parameterStream(state.path, params)
        // Each refresh re-emits the latest container event.
        return Observable.combineLatest(lce, formula.refreshRelay) { event, _ -> event }
            .onlyContentEventsUCT()
            .switchMap { content -> formula.containerAndRowsEvents(content, state, actionDelegate) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The key is fixed, so the subscription is not recreated.
     */
    override fun key(): Any = Unit
}
