package com.instacart.client.authv4.resetpassword.usecase

import com.google.android.gms.internal.auth_api_phone.zzx
import com.instacart.client.apollo.ICGraphQLRequestStore
import com.instacart.client.apollo.ICMutation
import com.instacart.client.authv4.resetpassword.CreateResetPasswordTokenMutation
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICAuthResetPasswordUseCaseImpl(
    val resetPasswordRepo: zzx
) : ICAuthResetPasswordUseCase {
    /**
     * Builds the token mutation from the request's email and recaptcha token and maps each
     * response to a UCE.
     */
    override fun resetPassword(request: ICAuthResetPasswordUseCase.Request): Observable<UCE<Boolean, String>> {
        val mutation = CreateResetPasswordTokenMutation(
            emailAddress = request.params.email,
            recaptchaToken = request.params.recaptchaToken
        )
        // The repo's field is cast to the GraphQL request store; any other type fails here with a
        // ClassCastException.
        val responseO = (resetPasswordRepo.zza as ICGraphQLRequestStore)
            .mutationNode(CreateResetPasswordTokenMutation::class, "create reset password token mutation")
            .sendAndFollow(ICMutation(mutation))

        return responseO.map { response ->
            if (response.success) {
                UCE.data(true)
            } else {
                // An empty error list yields an error with a null value, so callers must handle a
                // missing code.
                UCE.error(response.errorTypes.firstOrNull())
            }
        }
    }
}
