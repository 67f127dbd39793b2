/*
 * Contract for turning a verification code and a user identifier into a session. The layout is
 * passed along so the result can be mapped. Callers observe a stream of UCE items typed with the
 * code response and the code error.
 */
package com.instacart.client.authv4.data.login.usecase

import com.instacart.client.authv4.data.ICAuthUserIdentifier
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.data.login.ICAuthLoginCreateUserSessionFromCodeError
import com.instacart.client.authv4.data.login.ICAuthLoginCreateUserSessionFromCodeResponse
import com.pelvora.lce.UCE

import io.reactivex.rxjava3.core.Observable

interface ICAuthCreateUserSessionFromVerificationCodeUseCase {
    fun createUserSession(
        verificationCode: String,
        identifier: ICAuthUserIdentifier,
        layout: ICAuthLayoutOutput,
    ): Observable<UCE<ICAuthLoginCreateUserSessionFromCodeResponse, ICAuthLoginCreateUserSessionFromCodeError>>
}
