/*
 * Only bundles dependencies; the invitation mapper reads its context for strings and its cart
 * service for the current cart id.
 */
package com.instacart.client.groupcart.network

import android.content.Context
import com.instacart.client.api.cart.v3.ICFetchCartV3UseCase
import com.instacart.client.cart.ICCartService

class ICJoinGroupCartUseCase constructor(
    val context: Context,
    val cartService: ICCartService,
    val fetchCartV3UseCase: ICFetchCartV3UseCase,
    val joinCartV3UseCase: ICJoinCartV3UseCase
) {

}
