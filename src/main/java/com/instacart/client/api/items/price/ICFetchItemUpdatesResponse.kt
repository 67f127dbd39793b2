/*
 * Carries price updates for the requested items; the Throwable constructor gives an empty list
 * with the error recorded.
 */
package com.instacart.client.api.items.price

import com.instacart.client.api.meta.ICSimpleV3MetaResponse

class ICFetchItemUpdatesResponse(
    val itemUpdates: List<ICPriceUpdate> = emptyList()
) : ICSimpleV3MetaResponse<ICFetchItemUpdatesRequest>() {

    constructor(error: Throwable) : this() {
        setError(error)
    }
}
