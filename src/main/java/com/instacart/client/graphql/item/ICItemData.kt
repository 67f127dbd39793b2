/*
 * Pairs an ItemData fragment with an optional element load id, with value equality and hashing
 * over both fields.
 */
package com.instacart.client.graphql.item

import com.instacart.client.graphql.item.fragment.ItemData

class ICItemData(
   val elementLoadId: String?,
   val itemData: ItemData
) {
   override fun toString(): String {
      return "ICItemData(elementLoadId=$elementLoadId, itemData=$itemData)"
   }

   override fun hashCode(): Int {
      // Kotlin's hashCode extension on a nullable value returns 0 for a null id instead of
      // throwing.
      var result = elementLoadId.hashCode()
      result = 31 * result + itemData.hashCode()
      return result
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ICItemData) return false

      if (elementLoadId != other.elementLoadId) return false
      if (itemData != other.itemData) return false

      return true
   }
}
