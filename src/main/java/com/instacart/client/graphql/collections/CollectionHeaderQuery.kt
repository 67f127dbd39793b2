/*
 * Holds the response model for a collection header. Collection carries the typename, the id, an
 * optional name and a Fragments wrapper. The companion arrays describe the fields that
 * CollectionDataReader reads by position.
 */
package com.instacart.client.graphql.collections

import com.instacart.client.graphql.core.type.CustomType

class CollectionHeaderQuery {
  data class Collection(
    val __typename: String,
    val id: String,
    val name: String?,
    val fragments: Fragments
  ) {

    data class Fragments(
      val header: com.instacart.client.graphql.collections.fragment.Header
    ) {

      companion object {
        /**
         * The single entry lets the reader resolve the Header fragment, keyed on __typename.
         */
        val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
          com.apollographql.apollo.api.ResponseField.forFragment("__typename",
              "__typename", emptyList())
        )
      }
    }

    companion object {
      /**
       * Order matters because readers address these entries by position. Only name is flagged
       * optional, through the fourth argument.
       */
      val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null,
            false, null),
        com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false,
            CustomType.ID, null),
        com.apollographql.apollo.api.ResponseField.forString("name", "name", null, true, null),
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null,
            false, null)
      )
    }
  }
}
