/*
 * Declares push-token registration and unregistration, marketing-push toggling, and token and
 * channel status checks.
 */
package com.instacart.client.notification

import com.instacart.client.api.ICAccessToken

interface ICNotificationService {

    fun registerIfNew(pushToken: String)

    fun unregisterIfNeeded(accessToken: ICAccessToken)

    fun setMarketingPushEnabled(enable: Boolean)

    fun ensureTokenAndChannelStatus()

}
