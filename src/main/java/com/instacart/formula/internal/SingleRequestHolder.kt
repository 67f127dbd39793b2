package com.instacart.formula.internal

/**
 * Holds a value together with a flag that marks it as requested.
 */
internal class SingleRequestHolder<T>(val value: T) {
  /**
   * The value is fixed at construction, and only this flag changes.
   */
  var requested: Boolean = false
}
