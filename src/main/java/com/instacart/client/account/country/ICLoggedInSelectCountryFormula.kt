package com.instacart.client.account.country

import com.instacart.client.country.ICChangeCountryActionSink
import com.instacart.client.country.select.state.ICSelectCountryFormula
import com.instacart.client.country.select.ui.ICSelectCountryRenderModel
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot

/**
 * The country picker for a logged in user: the countries and the current one come from the
 * logged in configuration, and a confirmed change goes to the country sink before the caller is
 * told.
 */
class ICLoggedInSelectCountryFormula(
    private val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
    private val selectCountryFormula: ICSelectCountryFormula,
    private val changeCountryActionSink: ICChangeCountryActionSink,
) : Formula<ICLoggedInSelectCountryFormula.Input, Unit, ICSelectCountryRenderModel>() {

    data class Input(
        val onCountrySelected: () -> Unit,
        val onBackPressed: () -> Unit,
    )

    override fun initialState(input: Input) = Unit

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICSelectCountryRenderModel> {
        val config = context.child(loggedInConfigurationFormula).event
        val countries = config.map {
            ICSelectCountryFormula.Countries(
                list = it.bundle.countries,
                currentlySelected = it.countryInfo.currentCountry
            )
        }
        return Evaluation(
            context.child(
                selectCountryFormula,
                ICSelectCountryFormula.Input(
                    countries = countries,
                    onSaveCountrySelected = context.eventCallback("country selected") { country ->
                        transition {
                            changeCountryActionSink.changeCountry(country)
                            input.onCountrySelected()
                        }
                    },
                    onExit = input.onBackPressed
                )
            )
        )
    }
}
