package com.instacart.library.network

import android.view.View

import com.instacart.client.api.items.v2.ICItem
import com.instacart.client.core.pricing.ICItemPricingPresenter
import com.instacart.client.modules.items.details.ICImageCarouselView
import com.pelvora.lce.Type
import com.pelvora.lce.UC

import io.reactivex.rxjava3.functions.Consumer

class ILResponseListenerManagerConsumer<T : ILBaseResponse<*>> (
    private val response: T
) : Consumer<ILResponseListener<T>> {
    override fun accept(listener: ILResponseListener<T>) {
        // Exactly one of the two callbacks runs, chosen by the response's success flag.
        if (response.isSuccess) {
            listener.onResponseSuccess(response)
        } else {
            listener.onResponseFailure(response)
        }
    }
}

class ICImageCarouselViewPagerVisibilityConsumer(private val view: ICImageCarouselView) : Consumer<Boolean> {
    override fun accept(visible: Boolean) {
        // INVISIBLE rather than GONE, so the pager keeps its layout space while hidden.
        view.viewPager?.visibility = if (!visible) View.INVISIBLE else View.VISIBLE
    }
}

class ICViewModelUCConsumer(private val view: ICItemPricingPresenter.View) : Consumer<UC<ICItem>> {
    override fun accept(ucItem: UC<ICItem>) {
        // A null value throws here; any state other than unit loading or content throws
        // IllegalStateException.
        when (val uc = ucItem!!.asLceType()) {
            is Type.Loading.UnitType -> view.showPriceLoadingIndicator()
            is Type.Content<ICItem> -> view.showItemPrice(uc.value)
            else -> {
                throw IllegalStateException("this should not happen: $uc")
            }
        }
    }
}
