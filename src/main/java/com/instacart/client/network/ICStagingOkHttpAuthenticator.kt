/*
 * Answers an HTTP authentication challenge by retrying the request once with Basic credentials
 * encoded as ISO-8859-1 at construction.
 */
package com.instacart.client.network

import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.nio.charset.StandardCharsets

class ICStagingOkHttpAuthenticator(
    username: String,
    password: String
) : Authenticator {
  val credentials: String = Credentials.basic(username, password, StandardCharsets.ISO_8859_1)

  override fun authenticate(route: Route?, response: Response): Request? {
    // OkHttp calls this after a challenge, and returning null stops retrying, so a request that
    // already carried Authorization fails instead of looping.
    if (response.request.header("Authorization") != null) {
      return null; // Give up, we've already attempted to authenticate.
    }

    return response.request.newBuilder()
        .header("Authorization", credentials)
        .build();
  }
}
