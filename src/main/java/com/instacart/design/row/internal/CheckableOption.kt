/*
 * Holds an option's checked state and an optional callback that takes a Boolean.
 */
package com.instacart.design.row.internal

internal interface CheckableOption {
  val isChecked: Boolean
  val onChecked: ((Boolean) -> Unit)?
}
