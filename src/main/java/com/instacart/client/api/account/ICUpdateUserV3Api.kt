/*
 * Sends a form-encoded PUT to /v3/user carrying only the fields the caller sets.
 * buildUpdateUserParams creates a fresh builder, runs the caller's lambda on it and returns the
 * collected map. updateUser then sends that map as form fields, and the reply's user object is
 * read back as a string map.
 */
package com.instacart.client.api.account

import com.fasterxml.jackson.annotation.JsonProperty
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.PUT

interface ICUpdateUserV3Api {
  @FormUrlEncoded
  @PUT("/v3/user")
  fun updateUser(@FieldMap request: Map<String, String>): Single<Response<UpdateUserResponse>>

  class UpdateUserRequestBuilder {
    private val userMap = mutableMapOf<String, String>()

    fun build(): Map<String, String> {
      // Hands out the backing map itself rather than a copy, so later setter calls on this builder
      // still change it.
      return userMap
    }

    fun setCurrentPassword(currentPassword: String) {
      // Each setter overwrites any earlier value for its key, so only the last value set is sent.
      userMap["current_password"] = currentPassword
    }

    fun setEmail(email: String) {
      userMap["email"] = email
    }

    fun setEmailConfirmation(emailConfirmation: String) {
      userMap["email_confirmation"] = emailConfirmation
    }

    fun setFirstName(firstName: String) {
      userMap["first_name"] = firstName
    }

    fun setLastName(lastName: String) {
      userMap["last_name"] = lastName
    }

    fun setPhone(phone: String) {
      userMap["phone"] = phone
    }

  }

  data class UpdateUserResponse(
      @JsonProperty("user")
      val map: Map<String, String>
  )

  companion object {
    fun buildUpdateUserParams(populate: UpdateUserRequestBuilder.() -> Unit): Map<String, String> {
      val builder = UpdateUserRequestBuilder()
      populate(builder)
      return builder.build()
    }
  }
}
