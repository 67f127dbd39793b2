/*
 * Parcelable fragment key for this screen, using a fixed default tag.
 */
package com.instacart.client.referral.invited

import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICAlreadyInvitedKey(
    override val tag: String = "already-invited"
) : FragmentKey
