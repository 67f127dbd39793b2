/*
 * Pairs the logged-in app configuration with a list of loyalty cards in one data class value.
 */
package com.instacart.client.account

import com.instacart.client.api.loyalty.ICV3LoyaltyCard
import com.instacart.client.configuration.ICLoggedInAppConfiguration

data class ICAccountData(
    val config: ICLoggedInAppConfiguration,
    val loyaltyCards: List<ICV3LoyaltyCard>
)
