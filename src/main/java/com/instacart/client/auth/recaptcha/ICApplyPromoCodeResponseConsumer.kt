/*
 * Turns a coupon redemption response into one user-facing message passed to notify. On success it
 * uses the promo success string. Otherwise it takes the message from the response error, with the
 * generic promo error string handed to errorMessage. Both strings are resolved through the use
 * case's context.
 */
package com.instacart.client.auth.recaptcha

import com.instacart.client.api.v2.ICRedeemCouponResponse
import com.instacart.client.checkout.v3.ICApplyPromoCodeUseCase
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.starmarket.R
import io.reactivex.rxjava3.functions.Consumer

class ICApplyPromoCodeResponseConsumer(
    private val applyPromoCodeUseCase: ICApplyPromoCodeUseCase,
    private val notify: (String) -> Unit
) : Consumer<ICRedeemCouponResponse> {
    override fun accept(response: ICRedeemCouponResponse) {
        if (response.isSuccess) {
            applyPromoCodeUseCase.context.getString(R.string.ic__checkout_v3_promo_code_success)
                .also(notify)
        } else {
            notify(response.error.errorMessage(applyPromoCodeUseCase.context.getString(R.string.ic__checkout_v3_promo_code_error)))
        }
    }
}
