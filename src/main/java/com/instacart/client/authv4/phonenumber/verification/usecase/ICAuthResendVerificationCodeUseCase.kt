/*
 * Declares a request to resend the verification code to a phone number, observed as loading, then
 * either the mutation's send-code response or an error string.
 */
package com.instacart.client.authv4.phonenumber.verification.usecase

import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.phonenumber.verification.ResendPhoneNumberVerificationCodeMutation
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

interface ICAuthResendVerificationCodeUseCase {
  fun resendVerificationCodeForPhoneNumber(
    optionalValue: String?,
    phoneNumber: String,
    layout: ICAuthLayoutOutput
  ): Observable<UCE<ResendPhoneNumberVerificationCodeMutation.AsUsersSendVerificationCodeResponse, String>>
}
