/*
 * Wraps an availability outcome as an error value, and DEFAULT carries ERROR.
 */
package com.instacart.client.authv4.signup.email.repo

data class ICEmailAvailabilityResultError(val result: ICEmailAvailabilityResult) {
  companion object {
    @JvmField
    val DEFAULT = ICEmailAvailabilityResultError(ICEmailAvailabilityResult.ERROR)
  }
}
