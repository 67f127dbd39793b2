/*
 * Parcelable key identifying the account menu fragment, with a fixed default tag.
 */
package com.instacart.client.account.menu

import com.instacart.formula.android.FragmentKey

import kotlinx.parcelize.Parcelize

@Parcelize
data class ICAccountMenuFragmentKey(
    override val tag: String = "ic__account_fragment"
) : FragmentKey
