package com.instacart.client.core

/**
 * For marking implementations as always identical. Can be used with
 * [ICDiffer.areItemsTheSame] and [ICDiffer.areContentsTheSame] so diffing will only compare the objects
 * have the same type.
 */
abstract class ICIdentical {
  /**
   * Every instance equals every other, so equality says nothing beyond the type check a differ
   * makes.
   */
  override fun equals(other: Any?): Boolean = other is ICIdentical
  /**
   * A constant hash matches equals, since all instances compare equal.
   */
  override fun hashCode(): Int = 0
}
