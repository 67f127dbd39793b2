/*
 * Turns edits in the address editor into updated editor state. bind renders the model, then merges
 * text changes from six fields plus lineOne focus changes into reducer functions. These are folded
 * over the bound model, and each result is passed to the model's onUpdateState. Each bind adds
 * subscriptions to one shared container, so unbind is expected between binds.
 */
package com.instacart.client.checkout.v3.address

import com.instacart.client.core.presenters.ICModelViewPresenter
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

internal class ICCheckoutAddressEditorPresenter() : ICModelViewPresenter<ICAddressEditorRenderModel, ICAddressEditorView>() {

    /**
     * Cleared on unbind rather than disposed, so the same container can take the next bind's
     * subscriptions.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    override fun bind(model: ICAddressEditorRenderModel, view: ICAddressEditorView) {
        // Rendering comes before subscribing, and skipInitialValue drops the value present at
        // subscription, so text set by setState is not reported back as an edit.
        view.setState(model)

        // Each event maps to a reducer that clears the validation flags and updates the edited field.
        val lineOneFocusChanges = this.view.lineOne.focusChanges().skipInitialValue().map {
            { current: ICAddressEditorRenderModel -> current }
        }
        val states = listOf (
            this.view.lineOne.textChanges().skipInitialValue().map { text -> { current: ICAddressEditorRenderModel -> val state = current.state.copy(lineOne = text.toString(), error = ""); current.copy(state = state) } },
            this.view.lineTwo.textChanges().skipInitialValue().map { text -> { current: ICAddressEditorRenderModel -> val state = current.state.copy(lineTwo = text.toString(), error = ""); current.copy(state = state) } },
            this.view.businessName.textChanges().skipInitialValue().map { text -> { current: ICAddressEditorRenderModel -> val state = current.state.copy(businessName = text.toString(), error = ""); current.copy(state = state) } },
            this.view.zipCode.textChanges().skipInitialValue().map { text -> { current: ICAddressEditorRenderModel -> val state = current.state.copy(zipCode = text.toString(), error = ""); current.copy(state = state) } },
            this.view.instructions.textChanges().skipInitialValue().map { text -> { current: ICAddressEditorRenderModel -> val state = current.state.copy(instructions = text.toString(), error = ""); current.copy(state = state) } },
            this.view.phone.textChanges().skipInitialValue().map { text -> { current: ICAddressEditorRenderModel -> val state = current.state.copy(phone = text.toString(), error = ""); current.copy(state = state) } },
        )
        // scan starts from the bound model and applies each reducer to the previous result, so
        // edits to different fields accumulate. skip(1) drops the seed. For example, typing "A" in
        // zipCode emits the model with zipCode "A" and error "", and only that reaches
        // onUpdateState.
        disposables += Observable.merge(listOf(lineOneFocusChanges) + states)
            .scan(model) { state, reducer -> reducer.invoke(state) }
            .skip(1)
            .subscribe { model.functions.onUpdateState(it.state) }
    }

    override fun unbind(model: ICAddressEditorRenderModel) {
        disposables.clear()
    }
}
