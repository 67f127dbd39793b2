/*
 * Connects a checkout item view to its formula: bind subscribes the view to the formula's render
 * output for the model, and unbind drops that subscription.
 */
package com.instacart.client.checkout.v3.review

import com.instacart.client.core.presenters.ICModelViewPresenter

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ICCheckoutItemPresenter(
    private val checkoutItemFormula: ICCheckoutItemFormula
):  ICModelViewPresenter<ICCheckoutItemRenderModel, ICCheckoutItemView>() {

    private val disposables = CompositeDisposable()

    override fun bind(model: ICCheckoutItemRenderModel, view: ICCheckoutItemView) {
        disposables += checkoutItemFormula.render(
            input = model
        ).subscribe(view::setRenderModel)
    }

    override fun unbind(model: ICCheckoutItemRenderModel) {
        // Unlike dispose, clear leaves the container usable, so a later bind on this presenter can
        // still add subscriptions.
        disposables.clear()
    }
}
