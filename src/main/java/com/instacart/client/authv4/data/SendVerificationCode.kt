/*
 * Carries a result's type name and two nullable fragments, one per concrete type named in the
 * descriptors' type conditions.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Companion.forFragment
import com.apollographql.apollo.api.ResponseField.Companion.forString

data class SendVerificationCode(
  val __typename: String,
  val asUsersSendVerificationCodeResponse: AsUsersSendVerificationCodeResponse?,
  val asSharedError: AsSharedError?
) {
  companion object {
    /**
     * Both fragment descriptors reuse the __typename key and differ only in their type condition,
     * so a SharedError result fills asSharedError and a UsersSendVerificationCodeResponse fills
     * the other.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(forString("__typename", "__typename", null,
        false, null), forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf(
        "UsersSendVerificationCodeResponse")))), forFragment("__typename", "__typename",
        listOf(ResponseField.Condition.typeCondition(arrayOf("SharedError")))))
  }
}
