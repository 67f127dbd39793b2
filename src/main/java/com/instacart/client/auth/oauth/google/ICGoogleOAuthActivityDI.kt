/*
 * Declares the ICAppInfo dependency used to choose the OAuth client ID.
 */
package com.instacart.client.auth.oauth.google

import com.instacart.client.ICAppInfo

interface ICGoogleOAuthActivityDI {
  interface Dependencies {
    fun appInfo(): ICAppInfo
  }
}
