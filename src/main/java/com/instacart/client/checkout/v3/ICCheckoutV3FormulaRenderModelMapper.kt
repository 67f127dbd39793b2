/*
 * Turns each checkout state into a render model. The formula's row factory yields the rows and a
 * span tracker from the state's rowState. The model's callbacks send UI events back into the
 * formula's relays and into the three PublishRelays passed in, which carry bind positions, span
 * maps and toasts.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.core.func.into
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.functions.Function

class ICCheckoutV3FormulaRenderModelMapper(
    private val formula: ICCheckoutV3Formula,
    private val bindPositionEvents: PublishRelay<Int>,
    private val spanMapRelay: PublishRelay<Map<String, ICCheckoutSpan>>,
    private val input: ICCheckoutV3Formula.Input,
    private val toastRelay: PublishRelay<String>
) : Function<ICCheckoutState, ICCheckoutRenderModel> {

    /**
     * A new render model and new action objects are built on every state. ExitConfirmationAction
     * is the only action here that receives the state t.
     */
    override fun apply(t: ICCheckoutState): ICCheckoutRenderModel {
        val renderModelFactory = formula.modelBuilder
        // The tracker is connected to spanMapRelay below, so span updates leave through that relay
        // separately from the rows.
        val (rows, tracker) = renderModelFactory.factory.invoke(t.rowState)

        // The up callback keeps this state t. The view event listener is null when the state has
        // no pathMetricsCallbacks.
        return ICCheckoutRenderModel(
            t,
            rows,
            { formula.relay.setState { it.copy(axViewTagToFocus = null) } },
            ReloadContainerAction(formula),
            bindPositionEvents::accept,
            tracker.into(spanMapRelay::accept),
            ExitConfirmationAction(formula, t, input),
            BackPressedAction(formula),
            PayPalResponseHandler(formula, toastRelay),
            formula.resumedRelay::accept,
            t.pathMetricsCallbacks?.let { TimeToInteractiveViewEventListener(it) }
        )
    }
}
