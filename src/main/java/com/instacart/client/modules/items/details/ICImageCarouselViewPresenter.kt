package com.instacart.client.modules.items.details

import com.instacart.client.core.presenters.ICModelViewPresenter
import com.instacart.client.itemdetails.delegates.ICImageCarouselRenderModel
import com.instacart.library.network.ICVisibilityConsumer

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ICImageCarouselViewPresenter : ICModelViewPresenter() {

    /**
     * Shared across binds; unbind clears it but keeps it usable for the next bind.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun bind(modelObject: Any, viewObject: Any) {
        val model = modelObject as ICImageCarouselRenderModel
        val view = viewObject as ICImageCarouselView

        // Visibility events drive the view until unbind clears the subscription.
        disposables += model.isVisible.subscribe(ICVisibilityConsumer(view))
    }

    override fun unbind(modelObject: Any) {
        val model = modelObject as ICImageCarouselRenderModel
        // The model is told first, then all subscriptions from bind are cleared.
        model.onCarouselDetached()
        disposables.clear()
    }
}
