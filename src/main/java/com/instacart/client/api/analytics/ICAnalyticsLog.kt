/*
 * Holds one tracked event for a debug log view: its name, its properties as strings, a random id
 * and a creation time.
 */
package com.instacart.client.api.analytics

import com.instacart.client.core.randomUUID
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class ICAnalyticsLog(
    val eventName: String,
    val properties: List<LogProperty>,
    val id: String = randomUUID(),
    val time: String = format.format(Date())
) {
    data class LogProperty(
        val key: String,
        val value: String
    )

    companion object {
        private val format = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    }
}
