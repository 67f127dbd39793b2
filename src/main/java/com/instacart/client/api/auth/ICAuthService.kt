/*
 * Single-method contract for sending an authentication request with the given parameters.
 */
package com.instacart.client.api.auth

import com.instacart.client.api.v2.account.ICAuthenticateParams

interface ICAuthService {
  fun sendAuthRequest(params: ICAuthenticateParams)
}
