/*
 * Exposes a stream of shopper location responses for one order, given a delay.
 */
package com.instacart.client.api.v2.account

import io.reactivex.rxjava3.core.Observable

interface ICShopperLocationV2Repo {
    fun observeShopperLocation(orderId: String, delay: Int): Observable<ICFetchShopperLocationResponse>
}
