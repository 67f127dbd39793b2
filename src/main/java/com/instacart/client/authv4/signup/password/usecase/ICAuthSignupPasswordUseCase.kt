package com.instacart.client.authv4.signup.password.usecase

import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

interface ICAuthSignupPasswordUseCase {
  /**
   * Emits the request lifecycle; content is the new session token, error is the message to show.
   */
  fun createUser(request: Request): Observable<UCE<String, String>>

  data class Request(
      val params: ICAuthCreateUserParams,
      val layout: ICAuthLayoutOutput
  )
}
