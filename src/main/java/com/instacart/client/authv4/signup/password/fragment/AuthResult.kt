/*
 * Holds an auth mutation result that is either a UsersAuthToken or a SharedError, and moves it to
 * and from Apollo's response reader and writer. The companion invoke reads __typename first and
 * then tries both type-conditioned fragments; only the one whose condition matches the typename is
 * filled. marshaller writes the same fields back, and each variant writes its own field array.
 */
package com.instacart.client.authv4.signup.password.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * At most one variant is non-null, since the two type conditions name different types; both are
 * null for any other typename.
 */
data class AuthResult(
  val __typename: String,
  val asUsersAuthToken: AsUsersAuthToken?,
  val asSharedError: AsSharedError?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@AuthResult.__typename)
    // The absent variant contributes a null marshaller, so only the populated variant writes its
    // fields.
    writer.writeFragment(this@AuthResult.asUsersAuthToken?.marshaller())
    writer.writeFragment(this@AuthResult.asSharedError?.marshaller())
  }

  class AsUsersAuthToken(
    val __typename: String,
    val token: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsUsersAuthToken.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@AsUsersAuthToken.token)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsUsersAuthToken) return false
      if (__typename != other.__typename) return false
      if (token != other.token) return false
      return true
    }

    /**
     * Follows equals over the same two fields: 31 * hash(__typename) + hash(token) with Int
     * wraparound; for example, hashes 2 and 5 give 67.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (token.hashCode())
      return result
    }

    override fun toString(): String =
        "AsUsersAuthToken(__typename=$__typename, token=$token)"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forString("token", "token", emptyMap(), false, emptyList())
        )
    }
  }

  class AsSharedError(
    val __typename: String,
    val errorTypes: List<String>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsSharedError.__typename)
      // The writer callback types value as nullable, hence the safe call; strings are written in
      // list order.
      writer.writeList(RESPONSE_FIELDS[1], this@AsSharedError.errorTypes) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) }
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
      result = 31 * result + (errorTypes.hashCode())
      return result
    }

    override fun toString(): String =
        "AsSharedError(__typename=$__typename, errorTypes=$errorTypes)"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forList("errorTypes", "errorTypes", emptyMap(), false, emptyList())
        )
    }
  }

  companion object {
    /**
     * Index 0 is the typename, and indices 1 and 2 are fragment slots told apart only by their
     * type condition; invoke and marshaller both rely on this order.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("UsersAuthToken")))),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("SharedError"))))
      )

    operator fun invoke(reader: ResponseReader): AuthResult {
      // __typename is declared non-optional, so a missing value throws NullPointerException here
      // instead of yielding a partial result.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // Null unless __typename is UsersAuthToken; once inside, a missing token throws.
      val asUsersAuthToken = reader.readFragment<AsUsersAuthToken>(RESPONSE_FIELDS[1]) { reader ->
          AsUsersAuthToken(
            __typename = reader.readString(AsUsersAuthToken.RESPONSE_FIELDS[0])!!,
            token = reader.readString(AsUsersAuthToken.RESPONSE_FIELDS[1])!!
          )}
      // Both the list and every item must be non-null, so errorTypes [null] throws, while an empty
      // list gives an empty errorTypes.
      val asSharedError = reader.readFragment<AsSharedError>(RESPONSE_FIELDS[2]) { reader ->
          AsSharedError(
            __typename = reader.readString(AsSharedError.RESPONSE_FIELDS[0])!!,
            errorTypes = reader.readList<String>(AsSharedError.RESPONSE_FIELDS[1]) { it.readString() }!!.map { it!! }
          )}

      return AuthResult(__typename, asUsersAuthToken, asSharedError)
    }
  }
}
