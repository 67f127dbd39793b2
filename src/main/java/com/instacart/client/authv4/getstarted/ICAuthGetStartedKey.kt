/*
 * Parcelable fragment key for the get-started screen, whose tag defaults to a fixed string.
 */
package com.instacart.client.authv4.getstarted

import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICAuthGetStartedKey(
    override val tag: String = "auth_v4_get_started"
) : FragmentKey
