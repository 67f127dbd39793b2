/*
 * Builds the option-selection screen for an order issue by merging two child formulas, one for the
 * page layout and one for the selectable options, into a row list, a title and a submit button.
 * Tapping a row stores that option in State, and tapping the button sets the submitted flag. That
 * flag starts a repository call from the updates block. When the call returns content, the flag is
 * cleared and the result goes to input.onOptionsSelected; on error, the flag is cleared and a
 * toast is shown. A submit needs a prior selection, because the button stays disabled until an
 * option is chosen.
 */
package com.instacart.client.orderissues.optionselection

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.graphql.core.type.PageVariant
import com.instacart.client.orderissues.ICOrderIssuesContentRenderModel
import com.instacart.client.orderissues.OrderDeliveriesQuery
import com.instacart.client.orderissues.SelectionOptionsQuery
import com.instacart.client.orderissues.optionselection.network.ICOrderIssuesOptionSelectionLayoutFormula
import com.instacart.client.orderissues.optionselection.network.ICOrderIssuesOptionSelectionOptionsFormula
import com.instacart.client.orderissues.optionselection.network.ICOrderIssuesOptionSelectionRepo
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.design.atoms.TextColor
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.asUCT

/**
 * Input comes from the parent screen, while State holds the chosen option and whether a submit is
 * in progress.
 */
class ICOrderIssuesOptionSelectionFormula(
    val resourceLocator: ICResourceLocator,
    val layoutFormula: ICOrderIssuesOptionSelectionLayoutFormula,
    val optionsFormula: ICOrderIssuesOptionSelectionOptionsFormula,
    val repo: ICOrderIssuesOptionSelectionRepo
) : Formula<ICOrderIssuesOptionSelectionFormula.Input, ICOrderIssuesOptionSelectionFormula.State, ICOrderIssuesContentRenderModel>() {

    /**
     * Turns each option into a row using the current state, so the rows can reflect which option
     * is selected.
     */
    val generator = ICOrderIssuesOptionSelectionRenderModelGenerator()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICOrderIssuesContentRenderModel> {
        // Both children are keyed by cacheKey and issueVariant, and the options child also needs
        // orderId.
        val layoutOutput = context.child(
            layoutFormula,
            ICOrderIssuesOptionSelectionLayoutFormula.Input(input.cacheKey, input.issueVariant)
        )
        val optionsOutput = context.child(
            optionsFormula,
            ICOrderIssuesOptionSelectionOptionsFormula.Input(input.cacheKey, input.orderId, input.issueVariant)
        )
        // Stays empty until the layout has content, so the screen can render while loading.
        val title = layoutOutput.event.contentOrNull()?.page?.titleString ?: ""

        // The layout state is checked first, so a loading or failed layout wins over the options
        // state. Rows are built only when both have content. For example, layout Content with
        // options Loading yields Loading, and layout Error with options Content yields the
        // layout's Error.
        val rows: UCE<List<Any>, Throwable> = when (val layoutType = layoutOutput.event.asLceType()) {
            is Type.Loading.UnitType -> layoutType
            is Type.Content -> {
                val layoutValue = layoutType.value
                when (val optionsType = optionsOutput.event.asLceType()) {
                    is Type.Loading.UnitType -> optionsType
                    is Type.Content -> {
                        val modifiedList = ArrayList<Any>()
                        val optionSelection = layoutValue.optionSelection
                        // The header row is added only when the layout carries an optionSelection;
                        // otherwise the list holds only option rows.
                        if (optionSelection != null) {
                            // Header row above the selectable options
                            val builder = RowBuilder(
                                R.style.ds_body_large_1,
                                R.style.ds_body_large_2,
                                R.style.ds_body_medium_2,
                                TextColor.PRIMARY
                            )
                            builder.leading(optionSelection.titleString, optionSelection.subtitleSecondaryString)
                            modifiedList.add(builder.build(""))
                        }
                        // Each callback is keyed by its row index so every row gets a distinct
                        // callback. A tap replaces selectedOption, which re-evaluates the screen
                        // and enables the button.
                        modifiedList.addAll(optionsType.value.mapIndexed { index, option ->
                            generator.makeOption(
                                state,
                                option,
                                context.callback("option selection callback" to index) {
                                    transition(state.copy(selectedOption = option))
                                }
                            )
                        })
                        Type.Content(modifiedList)
                    }
                    is Type.Error -> optionsType
                    else -> throw IllegalStateException("this should not happen: $optionsType")
                }
            }
            is Type.Error -> layoutType
            else -> throw IllegalStateException("this should not happen: $layoutType")
        }
        val options = rows.asUCT()

        val layout = layoutOutput.event.contentOrNull()
        // Only flips the flag; the network call itself is declared in the updates block below.
        val onSubmit = context.callback {
            transition(state.copy(submitted = true))
        }
        val selectedOption = state.selectedOption
        // The selected option's enabled text comes first, then the layout's button text, and an
        // empty string if neither exists.
        val buttonText = selectedOption?.viewSection?.buttonEnabledTextString
            ?: layout?.page?.buttonTextString
            ?: ""
        // The button is disabled with no selection, and it shows loading while a submit runs or
        // when the parent sets showLoading.
        val button = ICButtonRenderModel(
            text = buttonText,
            onTap = onSubmit,
            isEnabled = selectedOption != null,
            isLoading = state.submitted || input.showLoading
        )
        val renderModel = ICOrderIssuesContentRenderModel(options, title, button)

        return Evaluation(renderModel, context.updates {
            val selected = state.selectedOption

            // The stream is declared only while submitted is true and an option exists. Clearing
            // submitted therefore removes it from the updates.
            if (state.submitted && selected != null) {
                RxStream.fromObservable {
                    repo.optionSelectionCTA(
                        input.cacheKey,
                        input.issueVariant,
                        selected.selectedOptionVariant
                    )
                }.onEvent {
                    when (val result = it.asLceType()) {
                        is Type.Loading.UnitType -> none()
                        is Type.Content -> {
                            val cta = result.value
                            // The callback runs as the transition's effect and passes the option
                            // captured when the stream was declared.
                            transition(state.copy(submitted = false)) {
                                input.onOptionsSelected(
                                    SelectedOptionResult(
                                        issueVariant = cta.issueVariant,
                                        pageVariant = cta.pageVariant,
                                        selectedOption = selected
                                    )
                                )
                            }
                        }
                        is Type.Error -> {
                            val error = result.value
                            // Resetting submitted re-enables a retry. The toast embeds the error's
                            // localized message, or an empty string if there is none.
                            transition(state.copy(submitted = false)) {
                                input.toastManager.showToast(
                                    resourceLocator.getString(
                                        R.string.ic__orderissues_cta_error,
                                        error.localizedMessage ?: ""
                                    )
                                )
                            }
                        }
                        else -> throw IllegalStateException("this should not happen: $result")
                    }
                }
            }
        })
    }

    /**
     * Seeding from input lets the screen start with a prior choice already selected and the button
     * enabled. submitted starts false.
     */
    override fun initialState(input: Input): State = State(selectedOption = input.initialSelectedOption)

    data class Input(
        val cacheKey: String,
        val orderId: String,
        val toastManager: ICToastManager,
        val issueVariant: IssueVariant,
        val selectedItems: List<OrderDeliveriesQuery.OrderItem>,
        val showLoading: Boolean,
        val initialSelectedOption: SelectionOptionsQuery.SelectionOption?,
        val onOptionsSelected: (SelectedOptionResult) -> Unit
    )

    /**
     * Pairs the variants returned by the repository call with the option the user submitted.
     */
    data class SelectedOptionResult(
        val issueVariant: IssueVariant,
        val pageVariant: PageVariant,
        val selectedOption: SelectionOptionsQuery.SelectionOption
    )

    /**
     * submitted is true from the button tap until the repository call yields content or an error.
     */
    data class State(
        val selectedOption: SelectionOptionsQuery.SelectionOption? = null,
        val submitted: Boolean = false
    )
}
