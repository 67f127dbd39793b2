/*
 * Parcelable fragment key for the alternate retailer modal, with a default container path and tag.
 */
package com.instacart.client.alternateretailer

import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICAlternateRetailerKey(
    val containerPath: String = "next_gen/alternate_retailer_modal",
    override val tag: String = "alternate retailer modal"
) : FragmentKey
