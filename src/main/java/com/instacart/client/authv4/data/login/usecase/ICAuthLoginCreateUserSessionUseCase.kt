/*
 * Contract for password login: Params holds the email, password and recaptcha token.
 * createUserSession returns a stream of UCE items typed with the session response and the session
 * error, and the layout is passed through for mapping.
 */
package com.instacart.client.authv4.data.login.usecase

import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.data.login.ICAuthLoginCreateUserSessionError
import com.instacart.client.authv4.data.login.ICAuthLoginCreateUserSessionResponse
import com.pelvora.lce.UCE

import io.reactivex.rxjava3.core.Observable

interface ICAuthLoginCreateUserSessionUseCase {
    data class Params(
        val email: String,
        val password: String,
        val recaptchaToken: String,
    )

    fun createUserSession(
        params: Params,
        layout: ICAuthLayoutOutput,
    ): Observable<UCE<ICAuthLoginCreateUserSessionResponse, ICAuthLoginCreateUserSessionError>>
}
