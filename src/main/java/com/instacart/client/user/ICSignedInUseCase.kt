/*
 * Reports signed in when the stored access token has non-whitespace characters.
 */
package com.instacart.client.user

import com.instacart.client.network.ICApiStore

class ICSignedInUseCase(
    private val configuration: ICApiStore
) {
  fun isSignedIn(): Boolean {
    return configuration.accessToken.isNotBlank()
  }
}
