/*
 * Pairs an ICRequest with the response that was produced for it.
 */
package com.instacart.client.api.store

data class ICEvent<Data, Response>(
    val request: ICRequest<Data>,
    val response: Response
)
