/*
 * Declares the appeasement banner formula's contract: a delivery id, a visibility stream, two
 * flags, and an optional coupon code and source go in, and banner rows plus a dialog model come
 * out.
 */
package com.instacart.client.order.appeasement

import com.instacart.formula.IFormula
import com.instacart.formula.dialog.ICDialogRenderModel
import io.reactivex.rxjava3.core.Observable

interface ICOrderAppeasementBannerFormula : IFormula<ICOrderAppeasementBannerFormula.Input, ICOrderAppeasementBannerFormula.Output> {
    data class Input(
        val deliveryId: String,
        val orderStatusVisibilityEvents: Observable<Boolean>,
        val autoRedeem: Boolean,
        val showPopup: Boolean,
        val couponCode: String?,
        val source: String?
    )

    data class Output(
        val bannerRenderModel: List<Any?>,
        val dialogRenderModel: ICDialogRenderModel<*>
    )
}
