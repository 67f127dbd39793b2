package com.instacart.client.api.analytics

/**
 * Interface for tracking installation referral data.
 */
interface ICTrackReferrer {
    /**
     * Takes the raw referrer string as received at install time.
     */
    fun setInstallReferrer(referrer: String)
}
