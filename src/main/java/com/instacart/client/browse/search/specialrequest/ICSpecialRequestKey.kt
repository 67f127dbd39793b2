/*
 * Parcelable fragment key holding the search id, the term and isV4, with a fixed default tag.
 */
package com.instacart.client.browse.search.specialrequest

import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICSpecialRequestKey(
    val isV4: Boolean,
    val searchId: String,
    val term: String,
    override val tag: String = "special-request-screen"
) : FragmentKey
