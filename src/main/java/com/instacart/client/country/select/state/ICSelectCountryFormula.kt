/*
 * Builds the country picker screen from a loading, content or error value of countries. Content
 * becomes one radio row per country, followed by a divider and a disclaimer row. Radio taps go
 * through ICSelectCountryRadioTransition into State.userSelection, which sets the checked radio on
 * the next evaluation. The save callback fires ICSelectCountryEffect, which compares that
 * selection with the input's current country and then either saves or exits. Loading and error
 * values pass straight through to the render model.
 */
package com.instacart.client.country.select.state

import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.country.map
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.country.select.ui.ICSelectCountryRenderModel
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.icon.IconResourceImpl
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICSelectCountryFormula(
    private val resourceLocator: ICResourceLocator,
) : Formula<ICSelectCountryFormula.Input, ICSelectCountryFormula.State, ICSelectCountryRenderModel>() {

    /**
     * Countries may still be loading or may have failed. The two callbacks are where
     * ICSelectCountryEffect ends, and onExit is also handed directly to the render model.
     */
    data class Input(
        val countries: UCT<Countries>,
        val onSaveCountrySelected: (ICCountry) -> Unit,
        val onExit: () -> Unit
    )

    data class Countries(
        val list: List<ICCountry>,
        val currentlySelected: ICCountry,
    )

    /**
     * Null until the user taps a radio. Nothing in this code sets it back to null.
     */
    data class State(val userSelection: ICCountry? = null)

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICSelectCountryRenderModel> {
        /**
         * Loading and error values are reused as they are because they carry no Countries payload.
         * Any other LCE type throws.
         */
        val contentUCT: UCT<List<Any>> = when (val countries = input.countries.asLceType()) {
            is Type.Loading.UnitType -> countries
            is Type.Content -> {
                val items = mutableListOf<Any>()
                // Before any tap, the current country shows as checked even though state still
                // holds null.
                val userSelection = state.userSelection ?: countries.value.currentlySelected
                // Both the built row and its event callback key are keyed by country.name.
                countries.value.list.forEach { country ->
                    val iconResourceImpl = IconResourceImpl(
                        country.map(
                            R.drawable.ds_country_canada,
                            R.drawable.ds_country_usa,
                            R.drawable.ds_country_australia
                        )
                    )
                    items.add(
                        RowBuilder(
                            R.style.ds_body_large_1,
                            R.style.ds_body_large_2
                        ).apply {
                            // The radio is checked only on the row equal to userSelection. Its tap
                            // records that row's country.
                            leading(
                                country.name,
                                Row.LeadingOption.Radio(
                                    country == userSelection,
                                    context.eventCallback(
                                        "select: ${country.name}",
                                        ICSelectCountryRadioTransition(
                                            state = state,
                                            country = country
                                        )
                                    )
                                )
                            )
                            trailing(
                                null,
                                Row.TrailingOption.Icon(iconResourceImpl, null),
                                null
                            )
                        }.build(country.name)
                    )
                }
                // The divider and disclaimer always follow the country rows, even when the list is
                // empty.
                items.add(ICDividerRenderModel.SubSection("disclaimer-divider"))
                items.add(
                    RowBuilder(
                        R.style.ds_body_small_2,
                        R.style.ds_body_small_2,
                    ).apply {
                        leading(
                            label(
                                resourceLocator.getString(R.string.ic__country_text_disclaimer),
                                TextColor.SECONDARY,
                            )
                        )
                    }.build("disclaimer row")
                )
                Type.Content(items)
            }

            is Type.Error.ThrowableType -> countries

            else -> {
                // Reached only for LCE types other than unit loading, content and throwable error.
                error("this should not happen: $countries")
            }
        }

        /**
         * The save action reads input when it runs, not when the screen was evaluated.
         */
        val callback: () -> Unit = context.callback(
            object : Transition<Input, State, Unit> {
                override fun TransitionContext<Input, State>.toResult(
                    event: Unit
                ): Transition.Result<State> {
                    // Without content there is no current country to compare against, so the save
                    // does nothing. For example, if the current country is USA and the user tapped
                    // Canada, the effect calls onSaveCountrySelected(Canada). If the user tapped
                    // USA or nothing, it calls onExit.
                    return when (val currentSelected = input.countries.contentOrNull()?.currentlySelected) {
                        null -> {
                            none()
                        }

                        else -> {
                            transition(
                                ICSelectCountryEffect(
                                    context = this,
                                    country = currentSelected
                                )
                            )
                        }
                    }
                }
            }
        )

        return Evaluation(
            ICSelectCountryRenderModel(
                contentUCT,
                callback,
                input.onExit
            )
        )
    }
}
