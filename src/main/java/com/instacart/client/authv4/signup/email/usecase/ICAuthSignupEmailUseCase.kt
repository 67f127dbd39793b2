/*
 * Defines the check of whether an email is free for signup, streaming loading, content, or an
 * error message taken from the given layout.
 */
package com.instacart.client.authv4.signup.email.usecase

import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.signup.email.repo.ICAuthSignupEmailResponse
import com.pelvora.lce.UCE

import io.reactivex.rxjava3.core.Observable

interface ICAuthSignupEmailUseCase {
  fun checkEmailAvailability(email: String, layout: ICAuthLayoutOutput): Observable<UCE<ICAuthSignupEmailResponse, String>>
}
