/*
 * Holds one wallet balance response: the GraphQL __typename and a required viewSection object
 * whose fields are parsed by ViewSectionMapper.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.ResponseField

data class DigitalWalletBalance(
  val __typename: String,
  val viewSection: ViewSection
) {
  companion object {
    /**
     * The mapper reads these by position, first then last, so reordering or adding entries changes
     * which field each read gets.
     */
    @JvmField
    val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forObject("viewSection", "viewSection", mapOf<String, Any>(), false, emptyList())
    )
  }
}
