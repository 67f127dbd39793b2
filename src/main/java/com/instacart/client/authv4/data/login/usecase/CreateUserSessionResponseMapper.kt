package com.instacart.client.authv4.data.login.usecase

import com.instacart.client.api.store.ICEvent
import com.instacart.client.apollo.ICMutation
import com.instacart.client.authv4.data.CreateUserSessionMutation
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.data.layout.ICAuthValidationErrorsMapper
import com.instacart.client.authv4.data.login.ICAuthLoginCreateUserSessionError
import com.instacart.client.authv4.data.login.ICAuthLoginCreateUserSessionResponse
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

/**
 * Maps each event of the password-login mutation: a token is the session, "requiresChallengeVerification"
 * asks for the verification step, any other error type is shown with the layout's message.
 */
internal class CreateUserSessionResponseMapper(
    private val layout: ICAuthLayoutOutput
) : Function<ICEvent<ICMutation<CreateUserSessionMutation, CreateUserSessionMutation.Data>, UCT<CreateUserSessionMutation.Data>>,
    UCE<ICAuthLoginCreateUserSessionResponse, ICAuthLoginCreateUserSessionError>> {

    override fun apply(
        event: ICEvent<ICMutation<CreateUserSessionMutation, CreateUserSessionMutation.Data>, UCT<CreateUserSessionMutation.Data>>
    ): UCE<ICAuthLoginCreateUserSessionResponse, ICAuthLoginCreateUserSessionError> {
        return when (val type = event.response.asLceType()) {
            is Type.Loading -> UCE.loading()
            is Type.Error -> UCE.error(renderable(listOf("general")))
            is Type.Content -> {
                val authResult = type.value.createUserSession?.fragments?.authResult
                val token = authResult?.asUsersAuthToken?.token
                val errorTypes = authResult?.asSharedError?.errorTypes.orEmpty()
                when {
                    token != null -> UCE.content(ICAuthLoginCreateUserSessionResponse(token))
                    "requiresChallengeVerification" in errorTypes -> UCE.error(
                        ICAuthLoginCreateUserSessionError.RequiresVerificationError(
                            errorTypes, ICAuthValidationErrorsMapper.map(layout, "general")
                        )
                    )
                    else -> UCE.error(renderable(errorTypes))
                }
            }
        }
    }

    private fun renderable(errorTypes: List<String>) =
        ICAuthLoginCreateUserSessionError.RenderableError(ICAuthValidationErrorsMapper.map(layout, errorTypes.firstOrNull()), errorTypes)
}
