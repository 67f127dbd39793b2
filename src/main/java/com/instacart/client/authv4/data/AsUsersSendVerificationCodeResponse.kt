/*
 * Holds a type name and two Instant timestamps, expiresAt and nextCodeAt, read from date-time
 * custom scalars through the descriptors below.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Companion.forCustomType
import com.apollographql.apollo.api.ResponseField.Companion.forString
import com.instacart.client.graphql.core.type.CustomType
import org.threeten.bp.Instant

data class AsUsersSendVerificationCodeResponse(
  val __typename: String,
  val expiresAt: Instant,
  val nextCodeAt: Instant
) {
  companion object {
    /**
     * Shared by both timestamp descriptors so they are read through the same ISO 8601 date-time
     * custom type.
     */
    private val type: CustomType = CustomType.ISO8601DATETIME

    /**
     * Order is type name, expiresAt, nextCodeAt, matching reader indexes 0 to 2; all three are
     * marked non-optional.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(forString( "__typename", "__typename", null, false, null), forCustomType(
        "expiresAt", "expiresAt", null, false, type, null), forCustomType("nextCodeAt", "nextCodeAt", null, false, type, null))
  }
}
