/*
 * Holds header texts plus the callback run when its status button is clicked.
 */
package com.instacart.client.referral.delegates

data class HeroHeader(
    val title: String,
    val subtitle: String,
    val rewardsEarned: String,
    val onStatusButtonClicked: () -> Unit
)
