/*
 * Pairs a user id with its logged-in app configuration for registerUser.
 */
package com.instacart.client.api.analytics

import com.instacart.client.configuration.ICLoggedInAppConfiguration

data class ICAnalyticsUserData(
    val userId: String,
    val loggedInAppConfiguration: ICLoggedInAppConfiguration
)
