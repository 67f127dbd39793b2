package com.instacart.client.authv4.data.login.usecase

import com.instacart.client.api.store.ICEvent
import com.instacart.client.apollo.ICMutation
import com.instacart.client.authv4.data.CreateUserSessionFromVerificationCodeMutation
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.data.layout.ICAuthValidationErrorsMapper
import com.instacart.client.authv4.data.login.ICAuthLoginCreateUserSessionFromCodeError
import com.instacart.client.authv4.data.login.ICAuthLoginCreateUserSessionFromCodeResponse
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

/**
 * Maps each event of the verification-code login mutation: a token is the session, any error type
 * is shown with the layout's message for it.
 */
internal class CreateUserSessionMapper(
    private val layout: ICAuthLayoutOutput
) : Function<ICEvent<ICMutation<CreateUserSessionFromVerificationCodeMutation, CreateUserSessionFromVerificationCodeMutation.Data>, UCT<CreateUserSessionFromVerificationCodeMutation.Data>>,
    UCE<ICAuthLoginCreateUserSessionFromCodeResponse, ICAuthLoginCreateUserSessionFromCodeError>> {

    override fun apply(
        event: ICEvent<ICMutation<CreateUserSessionFromVerificationCodeMutation, CreateUserSessionFromVerificationCodeMutation.Data>, UCT<CreateUserSessionFromVerificationCodeMutation.Data>>
    ): UCE<ICAuthLoginCreateUserSessionFromCodeResponse, ICAuthLoginCreateUserSessionFromCodeError> {
        return when (val type = event.response.asLceType()) {
            is Type.Loading -> UCE.loading()
            is Type.Error -> UCE.error(error(listOf("general")))
            is Type.Content -> {
                val authResult = type.value.createUserSessionFromVerificationCode?.fragments?.authResult
                val token = authResult?.asUsersAuthToken?.token
                if (token != null) {
                    UCE.content(ICAuthLoginCreateUserSessionFromCodeResponse(token))
                } else {
                    UCE.error(error(authResult?.asSharedError?.errorTypes.orEmpty()))
                }
            }
        }
    }

    private fun error(errorTypes: List<String>) =
        ICAuthLoginCreateUserSessionFromCodeError(ICAuthValidationErrorsMapper.map(layout, errorTypes.firstOrNull()), errorTypes)
}
