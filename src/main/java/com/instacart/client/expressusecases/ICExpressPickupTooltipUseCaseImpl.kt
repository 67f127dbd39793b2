/*
 * Rate-limits the pickup coachmark with counters kept in the express store. It shows at most once
 * per session and at most three times within a 30-day window. Only displayed() advances the count
 * and sets the session flag.
 */
package com.instacart.client.expressusecases

import com.instacart.client.expressusecases.data.ICExpressStore

import java.util.concurrent.TimeUnit

class ICExpressPickupTooltipUseCaseImpl(
    val store: ICExpressStore,
) : ICExpressPickupTooltipUseCase {

    override fun shouldDisplay(): Boolean {
        val count = store.timesPickupCoachmarkDisplayedCount
        val displayedInSession = store.pickupCoachmarkDisplayedInSession
        val startedCounting = store.firstTimestampPickupCoachmarkDisplayed
        val millisDiff = System.currentTimeMillis() - startedCounting
        val daysAgo = TimeUnit.MILLISECONDS.toDays(millisDiff)

        if (displayedInSession) {
            return false
        }

        // After 30 days the counting window starts over
        if (daysAgo > 30) {
            // Checking for display can itself restart the window. For example, a start stamp 31
            // days old is moved to now and the count is set to 0, so the tooltip may show again.
            store.firstTimestampPickupCoachmarkDisplayed = System.currentTimeMillis()
            store.timesPickupCoachmarkDisplayedCount = 0
        } else {
            // Within the window, recorded counts 0, 1 and 2 allow display. After the third
            // showing, display stays blocked until more than 30 days have passed.
            if (count >= 3) {
                return false
            }
        }

        return true
    }

    override fun displayed() {
        val count = store.timesPickupCoachmarkDisplayedCount
        store.timesPickupCoachmarkDisplayedCount = count + 1
        store.pickupCoachmarkDisplayedInSession = true
    }

    override fun resetDisplayForSession() {
        store.pickupCoachmarkDisplayedInSession = false
    }
}
