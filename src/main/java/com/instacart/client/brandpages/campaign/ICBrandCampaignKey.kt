/*
 * Parcelable screen key carrying the campaign slug and an interaction id that defaults to empty.
 */
package com.instacart.client.brandpages.campaign

import com.instacart.formula.android.FragmentKey

import kotlinx.parcelize.Parcelize

@Parcelize
data class ICBrandCampaignKey(
    override val tag: String = "ICBrandCampaignKey",
    val campaignSlug: String,
    val interactionId: String = "",
) : FragmentKey
