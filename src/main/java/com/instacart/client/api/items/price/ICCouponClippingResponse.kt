/*
 * Carries item price updates from coupon clipping; the Throwable constructor gives an empty list
 * with the error recorded.
 */
package com.instacart.client.api.items.price

import com.instacart.client.api.meta.ICSimpleV3MetaResponse

class ICCouponClippingResponse(
    val itemUpdates: List<ICPriceUpdate> = emptyList()
) : ICSimpleV3MetaResponse<ICCouponClippingRequest>() {

    constructor(error: Throwable) : this() {
        setError(error)
    }
}
