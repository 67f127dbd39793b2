/*
 * Drops the fractional scale of BigDecimal values that are whole numbers.
 */
package com.instacart.client.winddown

import androidx.compose.ui.text.style.isWholeNumber

import java.math.BigDecimal

/**
 * For example 5.00 becomes 5, while 5.50 is returned unchanged.
 */
internal fun BigDecimal.sanitize(): BigDecimal {
  return if (isWholeNumber) {
    setScale(0)
  } else {
    this
  }
}

/**
 * [sanitize], as callers reach it through R.layout.
 */
object R {
  object layout {
    @JvmStatic
    fun sanitize(value: BigDecimal): BigDecimal = value.sanitize()
  }
}
