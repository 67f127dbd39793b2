/*
 * Wraps a list of error type strings, and DEFAULT holds only "general".
 */
package com.instacart.client.authv4.signup.password.repo

data class ICAuthCreateUserError(val errorTypes: List<String>) {
  companion object {
    @JvmField
    val DEFAULT = ICAuthCreateUserError(listOf("general"))
  }
}
