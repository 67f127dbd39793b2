/*
 * Holds the two text lines, initial character and drawable avatar for one invitee row.
 */
package com.instacart.client.referral.invited

import androidx.annotation.DrawableRes

data class ICInviteeRow(
    val firstLine: CharSequence,
    val secondLine: CharSequence,
    val firstCharacter: CharSequence,
    @DrawableRes val avatarIcon: Int,
)
