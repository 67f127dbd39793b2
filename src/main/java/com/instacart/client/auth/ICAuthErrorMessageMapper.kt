package com.instacart.client.auth

import com.instacart.client.api.error.apiCause
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.starmarket.R
import javax.inject.Inject

/**
 * Holds the resource locator it needs to look up error text.
 */
class ICAuthErrorMessageMapper @Inject constructor(
  private val resourceLocator: ICResourceLocator
) {
  /**
   * The server's error text when the failure carries one, otherwise the generic error.
   */
  fun map(throwable: Throwable): String {
    return throwable.apiCause()?.errorText?.takeIf { it.isNotBlank() }
      ?: resourceLocator.getString(R.string.il__text_generic_error)
  }
}
