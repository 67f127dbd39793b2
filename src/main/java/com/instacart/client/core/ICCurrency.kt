package com.instacart.client.core

import com.instacart.client.logging.ICLog

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale

import kotlin.jvm.JvmStatic

@Suppress("unused")
object ICCurrency {

  /**
   * Always US dollars with the US layout, whatever the device locale.
   */
  private val CURRENCY_FORMAT = NumberFormat.getCurrencyInstance(Locale.US)

  // Plain number with two decimal places, without a currency symbol or grouping separators.
  val CURRENCY_EDITOR_FORMAT = DecimalFormat("0.00")

  @JvmStatic
  fun format(decimal: BigDecimal?): String {
    // NumberFormat.format throws on a null argument.
    return CURRENCY_FORMAT.format(decimal)
  }

  @JvmName("localizedStringToBigDecimalOf")
  fun localizedStringToBigDecimal(value: String): BigDecimal? = value.localizedStringToBigDecimal()

  @JvmStatic
  fun String.localizedStringToBigDecimal(): BigDecimal? {
    // Sanity check on the class
    val instance = NumberFormat.getInstance()
    if (instance !is DecimalFormat) {
      ICLog.e("Expecting DecimalFormat instance but found $instance instead")
      return null
    }

    // Require BigDecimal instead of Double
    instance.isParseBigDecimal = true

    val amount: Any?
    try {
      // parseObject stops at the first character it cannot parse, so trailing text is ignored
      // rather than rejected.
      amount = instance.parseObject(this)
    } catch (e: ParseException) {
      // Complain for non-parseable input
      ICLog.e(e, "Couldn't parse $this")
      return null
    }

    // Sanity check on returned value
    if (amount !is BigDecimal) {
      ICLog.e("Expecting BigDecimal instance but found $amount instead")
      return null
    }

    return amount
  }
}
