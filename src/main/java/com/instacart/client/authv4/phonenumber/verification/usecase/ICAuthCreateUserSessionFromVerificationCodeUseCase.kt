/*
 * Declares how a phone number and verification code become a user session, observed as loading,
 * then either a session response or an error type string.
 */
package com.instacart.client.authv4.phonenumber.verification.usecase

import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

interface ICAuthCreateUserSessionFromVerificationCodeUseCase {
  fun createUserSession(
    verificationCode: String,
    optionalValue: String?,
    phoneNumber: String,
    layout: ICAuthLayoutOutput
  ): Observable<UCE<ICAuthCreateUserSessionResponse, String>>
}
