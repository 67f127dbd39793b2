/*
 * Drives an order totals screen with the Formula library: the state holds the totals result, which
 * starts as loading, plus a flag asking for a refetch. Each evaluation builds the render model
 * from that state and three callbacks, and declares two updates. When the formula starts, it logs
 * a visit and hands the order and delivery ids to the use case. Each query from the use case's
 * query stream is turned into a totals fetch, and each result is written into the state. Opening
 * the split tender screen sets the flag, so the next start callback asks the use case to fetch
 * again.
 */
package com.instacart.client.orderstatus.totals

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.orderstatus.DeliveryTotalQuery
import com.instacart.client.orderstatus.ICOrderStatusAnalytics
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCE

class ICTotalsFormula(
    val renderModelGenerator: ICTotalsRenderModelGenerator,
    val totalsUseCase: ICTotalsUseCase,
    val analytics: ICOrderStatusAnalytics
) : Formula<ICTotalsFormula.Input, ICTotalsFormula.State, ICTotalsRenderModel>() {
    data class Input(
        val orderId: String,
        val deliveryId: String,
        val onShowToast: (CharSequence) -> Unit,
        val onNavigateToSplitTenderScreen: (String, String) -> Unit,
        val onClose: () -> Unit,
    )

    /**
     * reFetchOnStart is set only by the split tender callback and cleared only by onStart.
     */
    data class State(
        val data: UCE<DeliveryTotalQuery.Data, ICRetryableException> = UCE.loading(),
        val reFetchOnStart: Boolean = false
    )

    override fun initialState(input: Input): State {
        return State()
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICTotalsRenderModel> {
        val onBack = context.callback {
            transition {
                input.onClose()
            }
        }

        val onNavigateToSplitTenderScreen =
            context.eventCallback<DeliveryTotalQuery.PaymentSplitChange> {
                // The flag is set before the screen is left, so the next onStart, after the user
                // comes back, triggers a refetch.
                transition(state.copy(reFetchOnStart = true)) {
                    input.onNavigateToSplitTenderScreen(it.urlString, it.labelString)
                }
            }

        // Totals are fetched again once the screen starts after returning from the split tender screen.
        val onStart = context.callback {
            if (state.reFetchOnStart) {
                transition(state.copy(reFetchOnStart = false)) {
                    totalsUseCase.reFetchRelay.accept(Unit)
                }
            } else {
                none()
            }
        }

        val renderModel = renderModelGenerator.toRenderModel(
            state = state,
            onNavigateToSplitTenderScreen = onNavigateToSplitTenderScreen,
            onBack = onBack,
            onStart = onStart
        )

        return Evaluation(
            renderModel,
            context.updates {
                onEvent(
                    RxStream.fromObservable {
                        // switchMap drops the fetch for an older query once a newer query arrives,
                        // so data follows only the latest query.
                        totalsUseCase.queryStream.switchMap { query -> totalsUseCase.fetchTotals(query) }
                    }
                ) { lce ->
                    transition(state.copy(data = lce)) {
                        analytics.setBreakdownPageLoaded(lce)
                    }
                }

                onEvent(Stream.onInit()) {
                    transition {
                        // This runs once when the formula starts: it logs the visit before passing
                        // the ids to the use case.
                        analytics.setBreakdownPageVisited(input.orderId)
                        totalsUseCase.query(ICTotalsUseCase.Params(input.orderId, input.deliveryId))
                    }
                }
            }
        )
    }
}
