/*
 * Wraps an Either result as the loading value of an auth send-request event, which also carries
 * the module and data of the action given at construction.
 */
package com.instacart.client.account

import arrow.core.Either
import com.instacart.client.auth.ICAuthErrorResponse
import com.instacart.client.auth.ICAuthSendRequestEvent
import com.instacart.client.auth.ICDynamicDataRequestDataWithType
import com.instacart.client.primitive.ICDynamicDataRequestUseCase
import com.pelvora.lce.Type
import com.pelvora.lce.UC

import io.reactivex.rxjava3.functions.Function

class ICDynamicDataAuthSendRequestMapper(private val action: ICDynamicDataRequestDataWithType) :
    Function<Either<*, *>, ICAuthSendRequestEvent> {
    /**
     * Generic types are erased, so nothing checks that t really holds these left and right types;
     * a mismatch only fails later, where the value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Either<*, *>): ICAuthSendRequestEvent {
        return ICAuthSendRequestEvent(
            module = action.module,
            data = action.data,
            loading = Type.Content(t) as UC<Either<ICAuthErrorResponse, ICDynamicDataRequestUseCase.DynamicDataResponse<Any>>>
        )
    }
}
