package com.instacart.client.receipt.rate.tip

import android.content.Context
import android.text.format.DateFormat
import com.instacart.client.api.shopper.ICShopper
import com.instacart.client.starmarket.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The month and year the shopper started, as "Joined <month year>"; empty when the start date is
 * unknown.
 */
fun ICShopper.joinedAt(context: Context): String {
    val startDate = startDate ?: return ""
    val locale = Locale.getDefault()
    val month = SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "MMMMyyyy"), locale).format(startDate)
    return context.getString(R.string.ic__rate_text_joined_at, month)
}
