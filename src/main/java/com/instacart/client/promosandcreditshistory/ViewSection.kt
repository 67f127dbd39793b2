/*
 * Holds the nested section of a wallet balance: its __typename and a required, already formatted
 * balanceString, both read as plain strings.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.ResponseField

data class ViewSection(
  val __typename: String,
  val balanceString: String
) {
  companion object {
    @JvmField
    val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("balanceString", "balanceString", null, false, emptyList())
    )
  }
}
