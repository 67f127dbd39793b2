/*
 * Runs the login use case's create-user-session call as a keyed Rx stream for the email login
 * formula. The formula keeps or restarts the stream based on its key. observable() builds the
 * request from the builder's state, so it reads email, password and recaptcha token when the
 * stream starts, not when the object is built.
 */
package com.instacart.client.authv4.login.email

import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.data.login.ICAuthLoginCreateUserSessionError
import com.instacart.client.authv4.data.login.ICAuthLoginCreateUserSessionResponse
import com.instacart.client.authv4.data.login.usecase.ICAuthLoginCreateUserSessionUseCase
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

internal class CreateUserSessionStream(
    private val stableKey: Any,
    private val formula: ICAuthLoginEmailFormula,
    private val builder: StreamBuilder<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>,
    private val layout: ICAuthLayoutOutput
) : RxStream<UCE<ICAuthLoginCreateUserSessionResponse, ICAuthLoginCreateUserSessionError>> {

    /**
     * While this key stays equal across evaluations, the running stream is kept. LoginEmailUpdates
     * passes the recaptcha token here, so each new token starts one new session request.
     */
    override fun key(): Any {
        return stableKey
    }

    override fun observable(): Observable<UCE<ICAuthLoginCreateUserSessionResponse, ICAuthLoginCreateUserSessionError>> {
        return formula.createUserSessionUseCase.createUserSession(
            ICAuthLoginCreateUserSessionUseCase.Params(
                email = builder.state.emailInputText,
                password = builder.state.passwordInputText,
                recaptchaToken = builder.state.recaptchaToken
            ),
            layout
        )
    }
}
