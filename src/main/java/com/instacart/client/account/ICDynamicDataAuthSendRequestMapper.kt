package com.instacart.client.account

import arrow.core.Either
import com.instacart.client.auth.ICAuthSendRequestEvent
import com.instacart.client.auth.ICDynamicDataRequestDataWithType
import com.pelvora.lce.Type

import io.reactivex.rxjava3.functions.Function

/**
 * Wraps any Either, left or right, as Content, so a left value is not reported as an error; module
 * and data come from the fixed action.
 */
class ICDynamicDataAuthSendRequestMapper(private val action: ICDynamicDataRequestDataWithType) :
    Function<Either<*, *>, ICAuthSendRequestEvent> {
    override fun apply(t: Either<*, *>): ICAuthSendRequestEvent {
        return ICAuthSendRequestEvent(
            module = action.module,
            data = action.data,
            content = Type.Content(t)
        )
    }
}
