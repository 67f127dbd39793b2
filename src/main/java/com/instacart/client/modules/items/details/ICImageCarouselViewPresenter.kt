/*
 * Binds an ICImageCarouselRenderModel to an ICImageCarouselView by feeding the model's isVisible
 * stream into a visibility consumer wrapping the view. Subscriptions collect in one
 * CompositeDisposable. unbind first tells the model the carousel detached, then clears the
 * subscriptions, and clear leaves the container usable for the next bind.
 */
package com.instacart.client.modules.items.details

import com.instacart.client.core.presenters.ICModelViewPresenter
import com.instacart.client.itemdetails.delegates.ICImageCarouselRenderModel
import com.instacart.library.network.ICImageCarouselViewPagerVisibilityConsumer

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

internal class ICImageCarouselViewPresenter : ICModelViewPresenter<ICImageCarouselRenderModel, ICImageCarouselView>() {

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun bind(model: ICImageCarouselRenderModel, view: ICImageCarouselView) {

        disposables += model.isVisible.subscribe(ICImageCarouselViewPagerVisibilityConsumer(view))
    }

    override fun unbind(model: ICImageCarouselRenderModel) {
        model.onCarouselDetached()
        disposables.clear()
    }
}
