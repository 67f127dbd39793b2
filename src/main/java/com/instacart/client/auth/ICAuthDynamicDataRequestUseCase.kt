package com.instacart.client.auth

import com.instacart.client.api.analytics.ahoy.ICAhoyService
import com.instacart.client.api.v2.account.ICApiCredentials
import com.instacart.client.auth.recaptcha.ICRecaptchaUseCase
import com.instacart.client.primitive.ICDynamicDataRequestUseCase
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
)
