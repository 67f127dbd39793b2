/*
 * Renders the login country selector and its choice dialog from a single dialog-visibility flag.
 * Tapping the selector sets the flag and reports the tap. The dialog is built only while the flag
 * is set and selector info exists. Dismissing the dialog or choosing an option clears the flag
 * again, and a choice calls changeCountry only when it differs from the current country.
 */
package com.instacart.client.authv4.ui.countryselector

import com.instacart.client.core.dialog.ICDialogChoiceRenderModel
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.design.atoms.Text
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.dialog.ICDialogRenderModel

internal class ICAuthCountrySelectorFormulaImpl(
    private val dialogFactory: ICDialogRenderModelFactory,
) : Formula<ICAuthCountrySelectorFormula.Input, ICAuthCountrySelectorFormulaImpl.State, ICAuthCountrySelectorRenderModel>(), ICAuthCountrySelectorFormula {
    data class State(
        val isDialogVisible: Boolean = false
    )

    override fun initialState(
        input: ICAuthCountrySelectorFormula.Input,
    ): State = State()

    override fun Snapshot<ICAuthCountrySelectorFormula.Input, State>.evaluate(): Evaluation<ICAuthCountrySelectorRenderModel> {
        val countrySelectorInfo = input.countrySelectorInfo
        val countryInfo = countrySelectorInfo?.countryInfo
        /**
         * The current country is shown only when switching is enabled. Null info or disabled
         * switching gives null.
         */
        val currentCountry = if (countryInfo?.isCountrySwitchingEnabled == true) {
            countryInfo.currentCountry
        } else {
            null
        }
        val countrySelectionTapCallback = context.callback {
            transition(state.copy(isDialogVisible = true)) {
                input.countrySelectorTapped()
            }
        }

        val countrySelectorDialog = if (countrySelectorInfo != null && state.isDialogVisible) {
            val countries = countrySelectorInfo.countries
            // Unlike currentCountry above, this ignores the switching flag, so the dialog still
            // marks the current country as checked.
            val current = countrySelectorInfo.countryInfo.currentCountry
            val choices = countries.map { country ->
                ICDialogChoiceRenderModel(
                    country.name,
                    Text.value(country.name),
                    current == country
                )
            }

            dialogFactory.singleChoice(
                options = choices,
                onDismiss = context.callback {
                    transition(state.copy(isDialogVisible = false))
                },
                onOptionSelected = context.eventCallback { selectedOption: ICDialogChoiceRenderModel ->
                    val selectedCountry = countries.first {
                        // Choices use the country name as their id, so with duplicate names the
                        // first matching country wins.
                        it.name == selectedOption.id
                    }
                    val nextState = state.copy(isDialogVisible = false)
                    // Re-selecting the current country only closes the dialog and never calls
                    // changeCountry.
                    if (selectedCountry == current) {
                        transition(nextState)
                    } else {
                        transition(nextState) {
                            input.changeCountry(selectedCountry)
                        }
                    }
                },
            )
        } else {
            ICDialogRenderModel.None
        }

        return Evaluation(
            ICAuthCountrySelectorRenderModel(
                currentCountry,
                countrySelectionTapCallback,
                countrySelectorDialog,
            )
        )
    }
}
