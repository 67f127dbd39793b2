/*
 * Reacts to a tap in the country picker by reporting the chosen country.
 */
package com.instacart.client.auth.core.delegate

import android.content.DialogInterface
import com.instacart.client.api.country.ICCountry

internal class CountryOptionClickListener(
    private val model: ICPostalCodeDelegate.RenderModel,
    private val currentCountry: ICCountry
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val newSelection = model.countries[which]
        // Countries are compared by name, so choosing the current one again does nothing.
        if (newSelection.name != currentCountry.name) {
            model.onCountryChanged(newSelection)
        }
    }
}
