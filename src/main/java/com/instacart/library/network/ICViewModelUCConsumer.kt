package com.instacart.library.network

import com.instacart.client.api.items.v2.ICItem
import com.instacart.client.core.pricing.ICItemPricingPresenter
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import io.reactivex.rxjava3.functions.Consumer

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
