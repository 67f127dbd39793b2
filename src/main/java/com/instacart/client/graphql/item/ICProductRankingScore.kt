/*
 * Holds one named ranking score whose value may be missing.
 */
package com.instacart.client.graphql.item

class ICProductRankingScore(
   val name: String,
   val value: Double?,
) {

   override fun toString(): String {
      // Prints as "name = value", with "-" for a null value, e.g. "relevance = -".
      return "$name = ${value ?: "-"}"
   }

   override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + (value?.hashCode() ?: 0)
      return result
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ICProductRankingScore) return false

      if (name != other.name) return false
      if (value != other.value) return false

      return true
   }
}
