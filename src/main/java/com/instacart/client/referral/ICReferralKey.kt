/*
 * Parcelable fragment key for the referral screen, carrying its source type.
 */
package com.instacart.client.referral

import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICReferralKey(
    val sourceType: String,
    override val tag: String = "referral",
) : FragmentKey
