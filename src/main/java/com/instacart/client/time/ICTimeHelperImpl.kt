/*
 * Tests whether now falls inside a daily hour-minute window, and whether an ETA in seconds lands
 * before an hours-based deadline, both from OffsetDateTime.now().
 */
package com.instacart.client.time

import org.threeten.bp.DateTimeException
import org.threeten.bp.OffsetDateTime

open class ICTimeHelperImpl {
    open fun isCurrentTimeWithinRange(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int): Boolean {
        try {
            val offsetNow = OffsetDateTime.now()
            var offsetStartTime = offsetNow.withHour(startHour).withMinute(startMinute)
            var offsetEndTime = offsetNow.withHour(endHour).withMinute(endMinute)

            // Example: 22:00–06:00 at 23:00 moves the end to tomorrow 06:00; at 05:00 the start
            // moves back to yesterday 22:00.
            if (offsetEndTime.isBefore(offsetStartTime)) {
                // Overnight range: anchor it to the day that contains the current time
                if (offsetNow.isBefore(offsetEndTime)) {
                    offsetStartTime = offsetStartTime.minusDays(1)
                } else {
                    offsetEndTime = offsetEndTime.plusDays(1)
                }
            }

            // Seconds carry over from now, so a now in the start minute equals the start and is
            // excluded.
            return (offsetNow.isAfter(offsetStartTime) && offsetNow.isBefore(offsetEndTime))
        } catch (ignored: DateTimeException) {
            // An out-of-range hour or minute, such as 24, lands here.
            return false
        }
    }

    open fun isEtaBeforeDeadline(deadlineHours: Long, estimatedTimeArrivalSeconds: Long): Boolean {
        val currentTime = OffsetDateTime.now()
        val deadlineTime = currentTime.plusHours(deadlineHours)
        val serverTimeForDelivery = currentTime.plusSeconds(estimatedTimeArrivalSeconds)

        // A zero or negative ETA, or one at or past the deadline, gives false.
        return (serverTimeForDelivery.isAfter(currentTime) && serverTimeForDelivery.isBefore(deadlineTime))
    }
}
