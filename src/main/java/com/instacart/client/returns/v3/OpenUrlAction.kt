/*
 * Passes only the url from a URL action to the snapshot input's openUrl callback, and no other
 * field of the data is read.
 */
package com.instacart.client.returns.v3

import com.instacart.client.api.action.ICNavigateToUrlData
import com.instacart.formula.Snapshot

internal class OpenUrlAction(
    private val snapshot: Snapshot<ICReturnsFormulaV3.Input, ICReturnsFormulaV3.State>,
) : (ICNavigateToUrlData) -> Unit {

    override fun invoke(data: ICNavigateToUrlData) {
        snapshot.input.openUrl.invoke(data.url)
    }
}
