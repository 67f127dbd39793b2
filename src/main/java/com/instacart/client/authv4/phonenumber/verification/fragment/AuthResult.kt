/*
 * Models a GraphQL result that is either an auth token or a shared error, and builds it from an
 * Apollo ResponseReader. The invoke function reads the __typename first and then tries each
 * type-conditioned fragment. The reader fills only the fragment whose condition matches, so the
 * other one stays null. The RESPONSE_FIELDS arrays are read by position, so their order must match
 * both these reads and the writes in the marshallers.
 */
package com.instacart.client.authv4.phonenumber.verification.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class AuthResult(
  val __typename: String,
  val asUsersAuthToken: AsUsersAuthToken?,
  val asSharedError: AsSharedError?
) {
  data class AsUsersAuthToken(
    val __typename: String,
    val token: String
  ) {
    companion object  {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("token", "token", null, false, emptyList())
      )
    }
  }

  data class AsSharedError(
    val __typename: String,
    val errorTypes: List<String>
  ) {
    companion object  {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forList("errorTypes", "errorTypes", null, false, emptyList())
      )
    }
  }

  companion object {
    /**
     * Index 0 is the concrete type name, and indexes 1 and 2 are fragment slots guarded by type
     * conditions. For example, a response with __typename UsersAuthToken yields asUsersAuthToken
     * and leaves asSharedError null.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("UsersAuthToken")))),
      ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("SharedError"))))
    )

    operator fun invoke(reader: ResponseReader): AuthResult {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val asUsersAuthToken = reader.readFragment<AsUsersAuthToken>(RESPONSE_FIELDS[1]) { reader ->
        AsUsersAuthToken(
          __typename = reader.readString(AsUsersAuthToken.RESPONSE_FIELDS[0])!!,
          token = reader.readString(AsUsersAuthToken.RESPONSE_FIELDS[1])!!
        )
      }
      // The errorTypes list and each of its entries are force-unwrapped, so a null list or a null
      // entry throws instead of producing a partial error.
      val asSharedError = reader.readFragment<AsSharedError>(RESPONSE_FIELDS[2]) { reader ->
        AsSharedError(
          __typename = reader.readString(AsSharedError.RESPONSE_FIELDS[0])!!,
          errorTypes = reader.readList<String>(AsSharedError.RESPONSE_FIELDS[1]) { reader ->
            reader.readString()
          }!!.map { it!! }
        )
      }

      return AuthResult(
        __typename = __typename,
        asUsersAuthToken = asUsersAuthToken,
        asSharedError = asSharedError
      )
    }
  }
}
