package com.instacart.client.authv4.data.login

/**
 * Both kinds of tracking are on unless a caller turns them off.
 */
data class ICAuthLoginAnalyticsPreferences(
    /**
     * Controls whether login flow events are tracked.
     */
    val shouldTrackLoginFlow: Boolean = true,

    /**
     * Controls whether SSO related events are tracked.
     */
    val shouldTrackSsoEvents: Boolean = true
)
