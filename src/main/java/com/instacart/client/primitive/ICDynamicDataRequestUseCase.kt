/*
 * Sends a dynamic-data request through the shared request use case and pairs the parsed reply with
 * the action data that produced it.
 */
package com.instacart.client.primitive

import com.instacart.client.api.dynamicdata.ICDynamicDataSendRequestActionData
import com.instacart.client.core.ICSendRequestUseCase

import io.reactivex.rxjava3.core.Single

class ICDynamicDataRequestUseCase(private val sendRequestUseCase: ICSendRequestUseCase) {

    fun <T : Any> requestSingle(
        data: ICDynamicDataSendRequestActionData,
        valueClass: Class<T>
    ): Single<DynamicDataResponse<T>> {
        // Path, body and encoding all come from the action data, and the reply is parsed as
        // valueClass; a failed request skips the map and reaches the subscriber as an error.
        return sendRequestUseCase.requestSingle(
            path = data.path,
            body = data.params,
            encoding = data.method,
            responseClass = valueClass
        ).map { response ->
            DynamicDataResponse(
                data = data,
                response = response,

                )
        }
    }

    data class DynamicDataResponse<T>(
        val response: T,
        val data: ICDynamicDataSendRequestActionData,
    )
}
