package com.instacart.client.auth

import com.instacart.client.api.analytics.ahoy.ICAhoyService
import com.instacart.client.api.v2.account.ICApiCredentials
import com.instacart.client.api.auth.ICAuthResponse
import com.instacart.client.api.auth.ICLoginToken
import com.instacart.client.api.auth.ICSignupResponse
import com.instacart.client.api.meta.ICBaseMetaResponse
import arrow.core.Either
import com.instacart.client.auth.recaptcha.ICRecaptchaSingleSupplier
import com.instacart.client.auth.recaptcha.ICRecaptchaUseCase
import com.instacart.client.primitive.ICDynamicDataRequestUseCase
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Gathers analytics, error mapping, credentials, the generic dynamic data request and the
 * recaptcha step for auth requests.
 */
internal class ICAuthDynamicDataRequestUseCase @Inject constructor(
  private val ahoyService: ICAhoyService,
  private val errorResponseMapper: ICAuthErrorResponseMapper,
  private val apiCredentials: ICApiCredentials,
  private val dynamicDataRequestUseCase: ICDynamicDataRequestUseCase,
  private val recaptchaUseCase: ICRecaptchaUseCase
) {
  /**
   * Runs the recaptcha step when the request's container asks for one (its token goes under the
   * request's own parameter key), then sends the request: loading first, then the response or the
   * mapped error.
   */
  fun sendRequest(request: ICDynamicDataRequestDataWithType): Observable<ICAuthSendRequestEvent> {
    return Single.defer(ICRecaptchaSingleSupplier(recaptchaUseCase, request))
      .flatMap { recaptcha ->
        when (val type = (recaptcha as Type<*, *, *>).asLceType()) {
          is Type.Error.ThrowableType -> Single.error(type.value)
          else -> {
            val response = ((type as? Type.Content<*>)?.value as? arrow.core.Option<*>)?.orNull() as ICRecaptchaUseCase.Response?
            val data = if (response == null) request.data else request.data.withParams(request.data.params + (response.parameterKey to response.token))
            // A log-in answers the token, a sign-up the new user's data, a token request (single
            // sign-on) the auth response, any other request its meta (the action it triggers); the
            // reducers read those types.
            val responseClass: Class<*> = when (request.type) {
              "dynamic_data_send_request_user_log_in" -> ICLoginToken::class.java
              "dynamic_data_send_request_user_sign_up" -> ICSignupResponse::class.java
              "auth_token_get_request", "auth_token_single_sign_on" -> ICAuthResponse::class.java
              else -> ICBaseMetaResponse::class.java
            }
            @Suppress("UNCHECKED_CAST")
            dynamicDataRequestUseCase.requestSingle(data, responseClass as Class<Any>)
          }
        }
      }
      .map<UC<Either<ICAuthErrorResponse, ICDynamicDataRequestUseCase.DynamicDataResponse<Any>>>> { Type.Content(Either.Right(it)) }
      .onErrorReturn { Type.Content(Either.Left(errorResponseMapper.map(request.data, it))) }
      .toObservable()
      .startWithItem(Type.Loading.UnitType)
      .map { ICAuthSendRequestEvent(request.module, request.data, it) }
  }
}
