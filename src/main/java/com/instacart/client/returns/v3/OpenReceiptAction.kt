/*
 * Passes only the url from a URL action to the snapshot input's openReceipt callback. It differs
 * from OpenUrlAction only in which callback receives the url.
 */
package com.instacart.client.returns.v3

import com.instacart.client.api.action.ICNavigateToUrlData
import com.instacart.formula.Snapshot

internal class OpenReceiptAction(
    private val snapshot: Snapshot<ICReturnsFormulaV3.Input, ICReturnsFormulaV3.State>,
) : (ICNavigateToUrlData) -> Unit {

    override fun invoke(data: ICNavigateToUrlData) {
        snapshot.input.openReceipt.invoke(data.url)
    }
}
