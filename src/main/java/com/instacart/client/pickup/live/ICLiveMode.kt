/*
 * Captures one tracking session: the server's tracking data, the battery level at its start and
 * its start instant. From these it derives how long tracking may still run.
 */
package com.instacart.client.pickup.live

import com.instacart.client.api.action.ICLiveLocationTrackingData
import com.instacart.client.logging.ICLog
import org.threeten.bp.Duration
import org.threeten.bp.Instant

class ICLiveMode(
    val data: ICLiveLocationTrackingData,
    val sessionStartBatteryLevel: Float?
) {
    /**
     * Set once at construction; session durations sent with each location are measured from here.
     */
    val sessionStart: Instant = Instant.now()

    // Time left until the tracking expires, capped at MAX_DURATION.
    val duration: Duration
        get() {
            val expirationTimeUtc = data.expirationTimeUtc
            return try {
                val duration = Duration.between(Instant.now(), Instant.parse(expirationTimeUtc))
                // For example, an expiration 30 hours away returns 24 hours, and one 2 hours away
                // returns 2 hours.
                return if (duration >= MAX_DURATION) MAX_DURATION else duration
            } catch (e: Exception) {
                // A malformed expiration timestamp lands here and yields the full day.
                ICLog.w(e, "Failed to parse duration. Falling back to maximum duration.")
                MAX_DURATION
            }
        }

    companion object {
        val MAX_DURATION: Duration = Duration.ofDays(1)
    }
}
