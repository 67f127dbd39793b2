/*
 * Turns tip amounts into two-decimal strings, in one form for the API and another for display to
 * the user; string input is parsed to a double first.
 */
package com.instacart.client.api.checkout.v3

import com.instacart.client.logging.ICLog
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object ICTipParser {
    private val USER_TIP_FORMAT = DecimalFormat("0.00")
    /**
     * Locale.ROOT keeps the decimal separator a dot, while USER_TIP_FORMAT uses the default
     * locale; the # pattern drops a leading zero, so 0.5 gives ".50".
     */
    private val API_TIP_FORMAT = DecimalFormat("#.00").apply {
        this.decimalFormatSymbols = DecimalFormatSymbols(Locale.ROOT)
    }

    fun apiFormat(value: BigDecimal): String {
        return API_TIP_FORMAT.format(value)
    }

    fun userFormat(value: Double): String {
        return USER_TIP_FORMAT.format(value)
    }

    fun userFormat(value: String): String {
        if (value.isEmpty()) {
            return value
        }
        try {
            return userFormat(value.toDouble())
        } catch (e: Exception) {
            ICLog.e(e, "failed to parse tip: $value")
        }
        // Reached only after a parse failure, which is logged, so "abc" yields "".
        return ""
    }
}
