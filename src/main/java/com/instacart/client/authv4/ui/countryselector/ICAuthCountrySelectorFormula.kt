/*
 * Declares the country selector formula, which takes optional selector info and callbacks for a
 * country change and a selector tap.
 */
package com.instacart.client.authv4.ui.countryselector

import com.instacart.client.api.country.ICCountry
import com.instacart.formula.IFormula

interface ICAuthCountrySelectorFormula : IFormula<ICAuthCountrySelectorFormula.Input, ICAuthCountrySelectorRenderModel> {
    data class Input(
        val countrySelectorInfo: ICAuthCountrySelectorInfo?,
        val changeCountry: (ICCountry) -> Unit,
        val countrySelectorTapped: () -> Unit
    )
}
