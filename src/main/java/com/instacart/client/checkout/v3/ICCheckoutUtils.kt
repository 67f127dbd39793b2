/*
 * Provides shared date formats, digit-filter patterns, a checkout width calculation, and a date
 * parser that picks its format from the text's shape.
 */
package com.instacart.client.checkout.v3

import android.content.Context
import com.instacart.client.ui.ICDisplays
import com.instacart.library.util.ILDisplayUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min

object ICCheckoutUtils {
    val ISO_LOCAL_DATE = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val ISO_LOCAL_DATE_REVERSE = SimpleDateFormat("MM-dd-yyyy", Locale.US)
    val ISO_INSTANT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    /**
     * It matches every non-digit character, so replacing its matches with nothing leaves only the
     * digits.
     */
    val NUMBERS_ONLY_REGEX = "[^0-9]".toRegex()
    val NUMBERS_AND_PLUS_ONLY_REGEX = "[^0-9+]".toRegex()

    fun getContainerWidth(context: Context): Float {
        val screenWidth = ILDisplayUtils.getScreenWidth()
        // A two-column layout gives checkout three quarters of the screen. In either layout the
        // width is capped at 720dp converted to pixels.
        val checkoutPage = if (ICDisplays.isSingleColumnUI(context.resources)) screenWidth else screenWidth * 0.75f
        return min(checkoutPage, ILDisplayUtils.dpToPx(720).toFloat())
    }

    fun parseDate(text: String): Date = try {
        if (text.contains('T')) {
            ISO_INSTANT.parse(text)
        } else if (text.indexOf('-') > 2) {
            ISO_LOCAL_DATE.parse(text)
        } else {
            ISO_LOCAL_DATE_REVERSE.parse(text)
        }
    } catch (e: Exception) {
        ISO_INSTANT.parse(text)
    }
}
