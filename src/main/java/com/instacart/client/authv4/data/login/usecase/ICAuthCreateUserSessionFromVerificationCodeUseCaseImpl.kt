/*
 * Builds the verification-code mutation, sends it through the injected request store and maps each
 * emission with a CreateUserSessionMapper built from the given layout. The identifier's value is
 * always sent with the EMAIL identity type, whatever kind of identifier the caller passed.
 */
package com.instacart.client.authv4.data.login.usecase

import com.instacart.client.apollo.ICGraphQLRequestStore
import com.instacart.client.apollo.ICMutation
import com.instacart.client.authv4.data.CreateUserSessionFromVerificationCodeMutation
import com.instacart.client.authv4.data.ICAuthUserIdentifier
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.data.login.ICAuthLoginCreateUserSessionFromCodeError
import com.instacart.client.authv4.data.login.ICAuthLoginCreateUserSessionFromCodeResponse
import com.instacart.client.graphql.core.type.UsersIdentityType
import com.pelvora.lce.UCE

import io.reactivex.rxjava3.core.Observable

class ICAuthCreateUserSessionFromVerificationCodeUseCaseImpl(
    val repo: ICGraphQLRequestStore
) : ICAuthCreateUserSessionFromVerificationCodeUseCase {
    override fun createUserSession(
        verificationCode: String,
        identifier: ICAuthUserIdentifier,
        layout: ICAuthLayoutOutput
    ): Observable<UCE<ICAuthLoginCreateUserSessionFromCodeResponse, ICAuthLoginCreateUserSessionFromCodeError>> {
        // mutationNode takes the mutation class and a descriptive label, and sendAndFollow then
        // sends the built mutation.
        return repo.mutationNode(
            CreateUserSessionFromVerificationCodeMutation::class,
            "create user session from verification code mutation",
        )
        .sendAndFollow(
            ICMutation(
                CreateUserSessionFromVerificationCodeMutation(
                    identifier = identifier.value,
                    type = UsersIdentityType.EMAIL,
                    verificationCode = verificationCode,
                )
            )
        )
        .map(CreateUserSessionMapper(layout))
    }
}
