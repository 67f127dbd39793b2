/*
 * Opens the special request screen through the input callback. It passes the request's variant as
 * a boolean, along with the query and the search id read from the snapshot captured at
 * construction.
 */
package com.instacart.client.search

import com.instacart.client.checkout.v3.address.TransportRuntimeLog.asVariantBoolean
import com.instacart.formula.Snapshot

internal class ICSearchSpecialRequestAction(
    private val snapshot: Snapshot<ICSearchFormula.Input, ICSearchFormula.State>,
    private val request: SearchResultLayoutQuery.SpecialRequest,
) : () -> Unit {

    override fun invoke() {
        snapshot.input.onNavigateToSpecialRequest.invoke(
            request.enableV4SpecialRequestVariant.asVariantBoolean(),
            snapshot.input.query,
            snapshot.state.searchIds.searchId ?: ""
        )
    }
}
