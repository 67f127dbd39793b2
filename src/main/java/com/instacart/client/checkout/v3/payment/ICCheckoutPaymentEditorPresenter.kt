/*
 * Turns a payment editor view's billing-address and card selections into updated editor states,
 * and reports each new state through the model's onUpdateState callback. bind pushes the model
 * into the view, then folds relay emissions over model.state as reducers. unbind clears the
 * subscriptions so a later bind starts fresh.
 */
package com.instacart.client.checkout.v3.payment

import com.instacart.client.checkout.v3.steps.ICPaymentEditorState
import com.instacart.client.core.presenters.ICModelViewPresenter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.plusAssign

class ICCheckoutPaymentEditorPresenter : ICModelViewPresenter<ICPaymentEditorRenderModel, ICPaymentEditorView>() {
    /**
     * Holds the relay subscription made in bind; clear rather than dispose keeps it usable for the
     * next bind.
     */
    val disposables = CompositeDisposable()

    override fun bind(model: ICPaymentEditorRenderModel, view: ICPaymentEditorView) {
        // The view gets the whole model first, so it shows the current state before any relay
        // emission is reduced.
        view.setState(model)
        // Each relay emission becomes a reducer that is applied to the latest editor state
        disposables += Observable.merge(
            listOf(
                this.view.selectedAddressRelay
                    .distinctUntilChanged()
                    .distinctUntilChanged()
                    .map { address ->
                        { state: ICPaymentEditorState ->
                            if (state.selectedAddress != address) {
                                // Picking a different billing address clears
                                // the error message; re-sending the same address returns the state
                                // unchanged.
                                state.copy(
                                    selectedAddress = address,
                                    error = ""
                                )
                            } else state
                        }
                    },
                this.view.cardRelay
                    .distinctUntilChanged()
                    .distinctUntilChanged()
                    .map { card ->
                        { state: ICPaymentEditorState ->
                            state.copy(
                                card = card.orNull(),
                                error = ""
                            )
                        }
                    }
            )
        ).scan(model.state) { old, f ->
            f(old)
        }
            .distinctUntilChanged()
            .skip(1)
            .subscribe(
                Consumer {
                    // skip(1) drops the seed model.state, so binding alone never calls back. Only
                    // reduced states that differ from the previous one arrive here; re-sending the
                    // same address yields an equal state and is filtered out.
                    model.functions.onUpdateState(it)
                }
            )
    }

    override fun unbind(model: ICPaymentEditorRenderModel) {
        disposables.clear()
    }
}
