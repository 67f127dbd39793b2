/*
 * One entry of sign_in_methods: a name plus sign-in and account-creation URIs, each defaulting to
 * empty.
 */
package com.instacart.client.api.config

import com.fasterxml.jackson.annotation.JsonProperty

data class ICSignInMethod(
  @param:JsonProperty("name")
  val name: String = "",

  @param:JsonProperty("sign_in_uri")
  val signInUri: String = "",

  @param:JsonProperty("create_account_uri")
  val createAccountUri: String = ""
)
