/*
 * Routes a dynamic-data client-store set action by passing the whole action data, unchanged, to
 * the events' store-set channel.
 */
package com.instacart.client.auth

import com.instacart.client.api.dynamicdata.ICDynamicDataClientStoreSetActionData

internal class ICAuthFormulaActionRouterSetDynamicData(
    private val events: ICAuthStateEvents
) : (ICDynamicDataClientStoreSetActionData) -> Unit {
    override fun invoke(data: ICDynamicDataClientStoreSetActionData) {
        events.onDynamicDataClientStoreSet.accept(data)
    }
}
