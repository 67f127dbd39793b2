/*
 * Keys each quantity update by its item id, so QuantityRequestsStream can group and debounce items
 * separately.
 */
package com.instacart.client.ordersuccess.didyouforget

import io.reactivex.rxjava3.functions.Function

internal object ItemIdKeySelector : Function<ICDidYouForgetFormula.ItemUpdate, String> {
    override fun apply(it: ICDidYouForgetFormula.ItemUpdate): String = it.item.id
}
