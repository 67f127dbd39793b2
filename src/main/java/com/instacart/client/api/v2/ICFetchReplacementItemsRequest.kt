/*
 * Setting ids stores the list and registers its raw values under item_ids through addParameter.
 * executeV2 then sends body to fetchReplacementItems.
 */
package com.instacart.client.api.v2

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.library.network.ILAbstractNetworkRequest
import retrofit2.Call

class ICFetchReplacementItemsRequest(server: ICInstacartApiServer) : ILAbstractNetworkRequest<ICInstacartV2Api, ICFetchReplacementItemsResponse>(server) {
    var ids: List<ICLegacyItemId> = emptyList()
        set(value) {
            field = value
            addParameter(
                ICApiV2Consts.PARAM_ITEM_IDS,
                value.map { it.value }
            )
        }

    override fun executeV2(api: ICInstacartV2Api): Call<ICFetchReplacementItemsResponse> = api.fetchReplacementItems(body)
}
