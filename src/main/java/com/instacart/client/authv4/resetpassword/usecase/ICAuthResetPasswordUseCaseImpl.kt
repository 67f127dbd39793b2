/*
 * Sends the create-reset-password-token mutation built from the request's email and recaptcha
 * token, then maps each response event to a loading, content or error state. Success gives content
 * true. A thrown error gives the layout's general message. Any other content gives the layout's
 * message for the first error type, looked up through ICAuthValidationErrorsMapper.
 */
package com.instacart.client.authv4.resetpassword.usecase

import com.instacart.client.apollo.ICGraphQLRequestStore
import com.instacart.client.apollo.ICMutation
import com.instacart.client.authv4.data.layout.ICAuthValidationErrorsMapper
import com.instacart.client.authv4.resetpassword.CreateResetPasswordTokenMutation
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICAuthResetPasswordUseCaseImpl(
    val resetPasswordRepo: ICGraphQLRequestStore
) : ICAuthResetPasswordUseCase {
    override fun resetPassword(request: ICAuthResetPasswordUseCase.Request): Observable<UCE<Boolean, String>> {
        val mutation = CreateResetPasswordTokenMutation(
            email = request.params.email,
            recaptcha = request.params.recaptchaToken
        )
        val responseO = resetPasswordRepo
            .mutationNode(CreateResetPasswordTokenMutation::class, "create reset password token mutation")
            .sendAndFollow(ICMutation(mutation))

        // A type other than unit loading, throwable error or content throws inside map, which ends
        // the returned stream with an error.
        return responseO.map { event ->
            when (val type = event.response.asLceType()) {
                is Type.Loading.UnitType -> UCE.loading()
                is Type.Error.ThrowableType -> UCE.error(ICAuthValidationErrorsMapper.map(request.layout, "general"))
                is Type.Content -> {
                    val result = type.value.createResetPasswordToken
                    // A null result, or a success value that is false or null, goes to the error
                    // branch.
                    if (result?.asUsersSuccessResponse?.success == true) {
                        UCE.content(true)
                    } else {
                        // The first error type picks the layout's message; without one the general
                        // message applies.
                        UCE.error(ICAuthValidationErrorsMapper.map(request.layout, result?.asSharedError?.errorTypes?.firstOrNull()))
                    }
                }
                else -> error("this should not happen: $type")
            }
        }
    }
}
