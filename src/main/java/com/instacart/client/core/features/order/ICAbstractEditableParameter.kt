package com.instacart.client.core.features.order

/**
 * An editable parameter shown as a row, with a string resource for its label and one for the
 * action shown while its value is empty.
 * @param labelId
 * @param emptyValueActionResId
 */
abstract class ICAbstractEditableParameter(
    var labelId: Int,
    var emptyValueActionResId: Int
) {
  abstract fun valueString(): CharSequence

  /**
   * A value of only whitespace counts as empty, just like no value.
   */
  fun isEmpty(): Boolean = valueString().isBlank()
}
