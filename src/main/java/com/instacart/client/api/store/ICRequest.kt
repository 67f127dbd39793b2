/*
 * Pairs request data with an id that create numbers one past the previous request's id.
 */
package com.instacart.client.api.store

data class ICRequest<Data>(
    val id: Long,
    val data: Data
) {
    companion object {
        fun <Data> create(prev: ICRequest<Data>?, data: Data): ICRequest<Data> {
            // With no previous request this gives -1 + 1 = 0; a previous id of 4 gives 5.
            val id = (prev?.id ?: -1) + 1
            return ICRequest(
                id = id,
                data = data
            )
        }
    }
}
