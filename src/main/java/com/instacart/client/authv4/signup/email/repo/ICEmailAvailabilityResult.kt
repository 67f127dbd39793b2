/*
 * Lists the availability outcomes, each paired with the exact string that the query's availability
 * field is matched against.
 */
package com.instacart.client.authv4.signup.email.repo

enum class ICEmailAvailabilityResult(val result: String) {
  AVAILABLE("available"),
  UNAVAILABLE("unavailable"),
  INVALID_DOMAIN("invalidDomain"),
  INVALID_FORMAT("invalidFormat"),
  ERROR("error");

  companion object
}
