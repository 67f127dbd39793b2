/*
 * Parcelable fragment key; the tag defaults to "ICAboutKey" when not given.
 */
package com.instacart.client.about

import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICAboutKey constructor(override val tag: String = "ICAboutKey") : FragmentKey
