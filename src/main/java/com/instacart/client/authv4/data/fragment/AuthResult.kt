/*
 * Models a GraphQL result that is either an auth token or a shared error, using Apollo's response
 * reader and marshaller. The companion `invoke` reads `__typename` first. It then reads two
 * fragments, each guarded by a type condition, so at most one branch should be filled for a given
 * type. `marshaller` writes the same data back in the same order, and each nested class writes its
 * own fields using its own field array. Equality and hashing compare every property by value.
 */
package com.instacart.client.authv4.data.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * For a response typed "SharedError", `asSharedError` holds its error list and `asUsersAuthToken`
 * stays null; for "UsersAuthToken" the reverse holds.
 */
class AuthResult(
  val __typename: String,
  val asUsersAuthToken: AsUsersAuthToken?,
  val asSharedError: AsSharedError?
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // Safe calls hand null to `writeFragment` for whichever branch was not read, so only the
      // present branch contributes fields.
      it.writeFragment(asUsersAuthToken?.marshaller())
      it.writeFragment(asSharedError?.marshaller())
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AuthResult) return false
    if (__typename != other.__typename) return false
    if (asUsersAuthToken != other.asUsersAuthToken) return false
    if (asSharedError != other.asSharedError) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // Standard 31-multiplier combination; an absent branch adds 0, so two results differing only
    // in which branch is null can still hash differently through the order of terms.
    result = result * 31 + (asUsersAuthToken?.hashCode() ?: 0)
    result = result * 31 + (asSharedError?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "AuthResult(__typename=$__typename, asUsersAuthToken=$asUsersAuthToken, asSharedError=$asSharedError)"
  }

  class AsUsersAuthToken(
    val __typename: String,
    val token: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], token)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsUsersAuthToken) return false
      if (__typename != other.__typename) return false
      if (token != other.token) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + token.hashCode()
      return result
    }

    override fun toString(): String {
      return "AsUsersAuthToken(__typename=$__typename, token=$token)"
    }

    companion object {
      /**
       * Position matters: `marshaller` and the reader in the outer companion fetch these by index
       * 0 and 1, so reordering breaks both directions.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("token", "token", null, false, null)
      )
    }
  }

  class AsSharedError(
    val __typename: String,
    val errorTypes: List<String>
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // The list is written item by item as strings; the `value?.` guard just skips writing
        // items when the writer supplies no list.
        it.writeList(RESPONSE_FIELDS[1], errorTypes) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeString(it) }
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsSharedError) return false
      if (__typename != other.__typename) return false
      if (errorTypes != other.errorTypes) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + errorTypes.hashCode()
      return result
    }

    override fun toString(): String {
      return "AsSharedError(__typename=$__typename, errorTypes=$errorTypes)"
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("errorTypes", "errorTypes", null, false, null)
      )
    }
  }

  companion object {
    /**
     * Every `!!` throws NullPointerException if the response lacks a required value. In the error
     * branch, `map { it!! }` also throws on any null list element, so `errorTypes` never contains
     * nulls.
     */
    operator fun invoke(reader: ResponseReader): AuthResult {
      return AuthResult(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        asUsersAuthToken = reader.readFragment(RESPONSE_FIELDS[1]) { reader ->
          AuthResult.AsUsersAuthToken(
            __typename = reader.readString(AuthResult.AsUsersAuthToken.RESPONSE_FIELDS[0])!!,
            token = reader.readString(AuthResult.AsUsersAuthToken.RESPONSE_FIELDS[1])!!
          )
        },
        asSharedError = reader.readFragment(RESPONSE_FIELDS[2]) { reader ->
          AuthResult.AsSharedError(
            __typename = reader.readString(AuthResult.AsSharedError.RESPONSE_FIELDS[0])!!,
            errorTypes = reader.readList(AuthResult.AsSharedError.RESPONSE_FIELDS[1]) { it.readString() }!!.map { it!! }
          )
        }
      )
    }

    /**
     * Index 0 is the plain type name. Indexes 1 and 2 are fragment entries keyed on the same name,
     * told apart only by their type condition, "UsersAuthToken" or "SharedError". `invoke` relies
     * on this order.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("UsersAuthToken"))
      )),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("SharedError"))
      ))
    )
  }
}
