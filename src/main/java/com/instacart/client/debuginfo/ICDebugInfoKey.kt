/*
 * A parcelable fragment key carrying the debug info to display. The tag defaults to a fixed
 * string.
 */
package com.instacart.client.debuginfo

import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICDebugInfoKey(
    val debugInfo: ICDebugInfo,
    override val tag: String = "ICDebugInfoKey",
) : FragmentKey {
}
