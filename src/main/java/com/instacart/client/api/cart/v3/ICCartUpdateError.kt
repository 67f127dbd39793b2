/*
 * Pairs the cart update params that were sent with the HTTP failure they produced.
 */
package com.instacart.client.api.cart.v3

import com.instacart.client.network.ICApiHttpException

data class ICCartUpdateError(
    val params: ICUpdateCartParams,
    val error: ICApiHttpException
)
