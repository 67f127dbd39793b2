package com.instacart.client.authv4.resetpassword.usecase

import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.resetpassword.ICAuthResetPasswordQueryParams
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

/**
 * Asks the backend to send a password reset for an email, as a stream of loading, data or error
 * states.
 */
interface ICAuthResetPasswordUseCase {
    /**
     * Emits data true on success and otherwise an error holding the layout's message for the first
     * error type.
     */
    fun resetPassword(request: Request): Observable<UCE<Boolean, String>>

    /**
     * Bundles the query params with the layout of the screen that started the reset.
     */
    data class Request(
        val params: ICAuthResetPasswordQueryParams,
        val layout: ICAuthLayoutOutput,
    )
}
