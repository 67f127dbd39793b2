package com.instacart.client.core

import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.lce.utils.ICLceUtils
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

/**
 * Sends the request of a send_request action (its path, params and method) and emits its loading,
 * content or error state; the response is read as [T].
 */
inline fun <reified T : Any> ICSendRequestUseCase.sendRequest(data: ICSendRequestData): Observable<UCT<T>> {
    return ICLceUtils.fromSingle { requestSingle(data.path, data.params, data.method, T::class.java) }
}
