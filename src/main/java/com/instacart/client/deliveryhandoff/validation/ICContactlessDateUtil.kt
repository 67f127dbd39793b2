/*
 * Supplies today's date from the system clock and default time zone, which every contactless date
 * validator reads.
 */
package com.instacart.client.deliveryhandoff.validation

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

object ICContactlessDateUtil {

    private val simpleDateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")

    fun today(): LocalDate {
        return LocalDate.now()
    }
}
