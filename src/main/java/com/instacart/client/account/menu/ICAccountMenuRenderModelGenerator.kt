/*
 * Holds a Context and defines a text spec that puts a country name into the localized country-row
 * string.
 */
package com.instacart.client.account.menu

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.text.TextSpec

class ICAccountMenuRenderModelGenerator(
    val context: Context,
) {

    /**
     * The string is resolved only when composed, through stringResource, with the name filling the
     * resource's format argument.
     */
    data class CountryRowContentDescription(val name: String) : TextSpec {
        @Composable
        override fun stringValue() =
            stringResource(R.string.ic__account_text_country, name)
    }
}
