/*
 * Drives the heavy-delivery review header by turning fetch results into the formula's state and
 * reporting each load state to its parent. evaluate subscribes to the FetchData stream from
 * fetchHeaderData. Each item replaces the state with a one-element list holding its render model,
 * then passes the event to Input.onModuleLoadEvent. When the module has an async data path, the
 * stream refetches on every refresh event and folds network events through
 * ICHeaderFormulaCombiner. Failures are wrapped so a retry can fetch through the same data
 * service.
 */
package com.instacart.client.checkout.v3.heavydelivery.header

import android.content.Context
import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.checkout.v3.heavydelivery.ICHeavyDeliveryReviewHeader
import com.instacart.client.checkout.v3.heavydelivery.ICHeavyDeliveryFormula
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.containers.grid.ICAsyncDependencyService
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.toCharSequence
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.TransitionContext
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICHeaderFormula(
    val dataService: ICHeaderModuleDataService,
    val asyncDependencyService: ICAsyncDependencyService,
    val schedulers: ICAppSchedulers,
    val appContext: Context
) : Formula<ICHeaderFormula.Input, List<Any>, List<Any>>() {

    /**
     * The state is also the output, so nothing renders until the first FetchData arrives.
     */
    override fun initialState(input: Input): List<Any> = emptyList()

    override fun Snapshot<Input, List<Any>>.evaluate(): Evaluation<List<Any>> {
        return Evaluation(
            state,
            context.updates {
                // Each FetchData replaces the whole state with its render model alone; the
                // callback runs as the transition's effect.
                events(RxStream.fromObservable { fetchHeaderData(input.moduleInput.module) }) { data ->
                    transition(listOf(data.renderModel)) {
                        // this is the TransitionContext, which gives handleFetchData the input
                        // current at that transition.
                        handleFetchData(data, this, this@ICHeaderFormula)
                    }
                }
            }
        )
    }

    private fun fetchHeaderData(module: ICComputedModule<ICHeavyDeliveryReviewHeader>): Observable<FetchData> {
        val asyncDataPath = module.module.asyncDataPath
        return if (asyncDataPath.isNullOrBlank()) {
            // No async data: render the module's own data right away.
            Observable.just(FetchData(toRenderModel(module.data), UCT.content(module.data)))
        } else {
            // startWithItem fires the first fetch without waiting for a refresh, and switchMap
            // drops an in-flight fetch once a newer refresh arrives.
            asyncDependencyService.moduleRefreshEvents(module.module)
                .observeOn(schedulers.main)
                .startWithItem(Unit)
                .switchMap {
                    dataService.fetchData(module, ICQueryParams.EMPTY)
                        .scan(FetchData(toRenderModel(module.data), UCT.loading()), ICHeaderFormulaCombiner(this))
                }
        }
    }

    /**
     * Only loading, content and throwable errors are expected; any other LCE type throws
     * IllegalStateException.
     */
    private fun handleFetchData(it: FetchData, thisEvents: TransitionContext<Input, List<Any>>, formula: ICHeaderFormula) {
        val lceError: UCT<ICHeavyDeliveryReviewHeader> = when (val type = it.event.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> type
            is Type.Error.ThrowableType -> {
                // Wrap the failure so that it can be retried by fetching the module again.
                val error = ICRetryableException(type.value) {
                    // The retry builds a new fetch for the module in the current input, with empty
                    // query params.
                    formula.dataService.fetchData(thisEvents.input.moduleInput.module, ICQueryParams.EMPTY)
                }
                UCT.error(error)
            }
            else -> error("this should not happen: $type")
        }
        thisEvents.input.onModuleLoadEvent(ICHeavyDeliveryFormula.HeaderEvent(lceError, it.renderModel))
    }

    data class Input(
        val moduleInput: ICModuleInput<ICHeavyDeliveryReviewHeader>,
        val onModuleLoadEvent: (ICHeavyDeliveryFormula.HeaderEvent) -> Unit
    )

    data class FetchData(
        val renderModel: ICHeavyDeliveryHeaderDelegate.RenderModel,
        val event: UCT<ICHeavyDeliveryReviewHeader>
    )

    /**
     * The fee needs the app context to turn into display text; title and description pass through
     * unchanged.
     */
    fun toRenderModel(header: ICHeavyDeliveryReviewHeader) = ICHeavyDeliveryHeaderDelegate.RenderModel(
        header.title,
        header.heavyDeliveryFee.toCharSequence(appContext),
        header.description
    )
}
