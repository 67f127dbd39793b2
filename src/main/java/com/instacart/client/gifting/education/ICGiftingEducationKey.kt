/*
 * Parcelable fragment key carrying the screen's education data, tagged with a fixed default unless
 * a caller passes another tag.
 */
package com.instacart.client.gifting.education

import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICGiftingEducationKey(
    val data: ICGiftingEducationData,
    override val tag: String = "ICGiftingEducationKey"
) : FragmentKey
