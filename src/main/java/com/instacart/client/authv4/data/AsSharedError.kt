/*
 * Holds a GraphQL type name and a list of error type strings, plus the field descriptors used to
 * read them.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.ResponseField

data class AsSharedError(
  val __typename: String,
  val errorTypes: List<String>
) {
  companion object {
    /**
     * Readers index this array by position.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
        "__typename",
        "__typename",
        null,
        false,
        null
    ), ResponseField.forList(
        "errorTypes",
        "errorTypes",
        null,
        false,
        null
    ))
  }
}
