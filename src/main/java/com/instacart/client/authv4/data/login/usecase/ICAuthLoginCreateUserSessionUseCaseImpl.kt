/*
 * Builds the password-login mutation from Params and sends it through the request store that the
 * address repository exposes. It then maps each emission with a CreateUserSessionResponseMapper
 * bound to the layout. The recaptchaToken is sent as the mutation's recaptcha argument.
 */
package com.instacart.client.authv4.data.login.usecase

import com.instacart.client.address.graphql.ICEditAddressRepo
import com.instacart.client.apollo.ICMutation
import com.instacart.client.authv4.data.CreateUserSessionMutation
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.data.login.ICAuthLoginCreateUserSessionError
import com.instacart.client.authv4.data.login.ICAuthLoginCreateUserSessionResponse
import com.pelvora.lce.UCE

import io.reactivex.rxjava3.core.Observable

class ICAuthLoginCreateUserSessionUseCaseImpl(
    val repo: ICEditAddressRepo
) : ICAuthLoginCreateUserSessionUseCase {
    override fun createUserSession(
        params: ICAuthLoginCreateUserSessionUseCase.Params,
        layout: ICAuthLayoutOutput,
    ): Observable<UCE<ICAuthLoginCreateUserSessionResponse, ICAuthLoginCreateUserSessionError>> {
        // The store is reached through repo.requestStore rather than held directly, so this class
        // uses the repository only to get at its store.
        return repo.requestStore.mutationNode(
            CreateUserSessionMutation::class,
            "create user session mutation",
        )
        .sendAndFollow(
            ICMutation(
                CreateUserSessionMutation(
                    email = params.email,
                    password = params.password,
                    recaptcha = params.recaptchaToken
                )
            )
        )
        .map(CreateUserSessionResponseMapper(layout))
    }
}
