/*
 * Connects a rate-tip use case to its view. On bind it sets the title and footer label, then
 * subscribes to row updates, tip-reason modal updates, up clicks and footer clicks. All of these
 * subscriptions go into one CompositeDisposable, which unbind clears.
 */
package com.instacart.client.receipt.rate.tip

import arrow.core.Option
import com.instacart.client.core.presenters.ICModelViewPresenter
import com.instacart.client.receipt.rate.tip.tipchangereason.ICTipReasonModalRenderModel
import com.instacart.client.starmarket.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ICRateTipViewPresenter(
    private val router: Router
) : ICModelViewPresenter<ICRateTipUseCase, ICRateTipView>() {
    val disposables = CompositeDisposable()

    public override fun bind(model: ICRateTipUseCase, view: ICRateTipView) {
        view.setTitle(model.moduleData?.label ?: "")
        view.showButtonLabel(
            if (model.ratingDetailsController.ratingDetails.isEditable) {
                model.context.getString(R.string.ic__core_text_next)
            } else {
                model.context.getString(R.string.il__text_close)
            }
        )

        // startWithItem(Unit) builds the rows once right away instead of waiting for the first tip
        // change.
        disposables += model.viewRows(model.ratingDetailsController.tipChanges.startWithItem(Unit))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::setRows)

        // Each reason change is mapped to its modal stream. The empty Option at the start clears
        // any modal on bind, and orNull hands the router null for an empty Option.
        disposables += model.ratingDetailsController.tipChangeReasonStream
            .flatMap(
                { change ->
                    model.ratingDetailsController.tipReasonModalStream(change)
                },
                false
            )
            .startWithItem(Option.empty<ICTipReasonModalRenderModel>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reasonRenderModel ->
                view.tipReductionModalRouter.renderNullable(reasonRenderModel.orNull())
            })

        disposables += view.upClicks()
            .subscribe { router.onUpPressed() }

        disposables += view.footerClicks()
            .subscribe {
                model.ratingAnalyticsService.clickNext(model.orderId)
                model.onFooterButtonSelected()
            }
    }

    override fun unbind(model: ICRateTipUseCase) {
        // clear disposes the subscriptions but keeps the container usable, so a later bind can add
        // to it again.
        disposables.clear()
    }

    interface Router {
        fun onUpPressed()
    }
}
