/*
 * Turns optional tip-reduction modal data into an optional modal render model, and tracks which
 * reason is picked and what comment is typed. With no modal data the output is None. Otherwise
 * each evaluation builds spacers, a centered subheader and one option row per reason, with
 * dividers between rows. Option and text events move to a new State and recompute whether submit
 * is enabled. The next evaluation shows that state as row selection and the button's enabled flag.
 * Submit forwards the chosen id and comment to the input's onSubmit.
 */
package com.instacart.client.receipt.rate.tip.tipchangereason

import android.view.Gravity
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.instacart.client.api.receipt.rate.ICTipReductionReasonModalData
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDivider
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.library.util.isNotNullOrBlank
import com.instacart.snacks.utils.dpToPx

class ICTipReasonFormula : Formula<ICTipReasonFormula.Input, ICTipReasonFormula.State, Option<ICTipReasonModalRenderModel>>() {
    data class Input(
        val tipReductionReasonModalData: ICTipReductionReasonModalData?,
        val onDismiss: () -> Unit,
        val onSubmit: (selectedReason: String, userComment: String?) -> Unit
    )

    data class State(
        val selectedOption: ICTipReasonModalRenderModel.Option? = null,
        val userComment: String? = null,
        val submitEnabled: Boolean = false
    )

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Option<ICTipReasonModalRenderModel>> {
        /**
         * Valid means an option is chosen and, if that option takes free text, the comment is not
         * null or blank. For example, an other option with comment "  " stays invalid.
         */
        fun isValid(option: ICTipReasonModalRenderModel.Option?, state: State): Boolean {
            return when {
                option == null -> false
                option.isUserDefinedTextEnabled -> state.userComment.isNotNullOrBlank()
                else -> true
            }
        }

        /**
         * Returning early here means no callbacks are created and nothing is rendered.
         */
        val tipReductionReasonModalData = input.tipReductionReasonModalData ?: return Evaluation(output = None)
        /**
         * userComment is kept when the option changes, so text typed earlier counts toward
         * validity once a text option is picked.
         */
        val onOptionSelected = context.eventCallback<ICTipReasonModalRenderModel.Option> { option ->
            val valid = isValid(option = option, state = state)
            transition(state.copy(selectedOption = option, submitEnabled = valid))
        }
        /**
         * Validity is checked against a copy holding the new comment, because state still holds
         * the previous text at this point.
         */
        val onTextChange = context.eventCallback<String> { comment ->
            val valid = isValid(option = state.selectedOption, state = state.copy(userComment = comment))
            transition(state.copy(userComment = comment, submitEnabled = valid))
        }
        
        val renderModel = ICTipReasonModalRenderModel(
            title = tipReductionReasonModalData.header,
            options = buildList<Any> {
                add(ICSpaceAdapterDelegate.RenderModel(
                    "subheader top spacer",
                    Dimension.Dp(0),
                    Dimension.Dp(32),
                    R.color.ic__transparent
                ))
                add(ICTextDelegate.RenderModel(
                    "tip reduction subheader",
                    tipReductionReasonModalData.subheader,
                    14f,
                    R.color.ic__text_quaternary,
                    false,
                    gravity = Gravity.CENTER
                ))
                add(ICSpaceAdapterDelegate.RenderModel(
                    "subheader bottom spacer",
                    Dimension.Dp(0),
                    Dimension.Dp(26),
                    R.color.ic__transparent
                ))
                
                // A row is marked selected by comparing the stored option's id with option.value,
                // so selection is kept across new option objects.
                tipReductionReasonModalData.options.forEach { option ->
                    add(ICTipReasonModalRenderModel.Option(
                        label = option.label,
                        isSelected = state.selectedOption?.id == option.value,
                        id = option.value,
                        isUserDefinedTextEnabled = option.isOtherOption,
                        onSelection = onOptionSelected,
                        onTextChange = onTextChange
                    ))
                    
                    add(ICDivider(
                        id = "option-divider-${option.value}",
                        size = 1,
                        startMargin = 16.dpToPx().toInt()
                    ))
                }
                // Drops the divider after the last option so dividers only sit between rows. With
                // no options, it removes the bottom spacer instead.
                removeLastOrNull()
            },
            positiveButton = ICTipReasonModalRenderModel.ICPrimaryButtonRenderModel(
                onClick = context.callback {
                    transition {
                        // Runs onSubmit as an effect with no state change, passing the selected id
                        // and the stored comment, which may be null. submitEnabled only becomes
                        // true after isValid has accepted a non-null option.
                        input.onSubmit(state.selectedOption!!.id, state.userComment)
                    }
                },
                label = tipReductionReasonModalData.submitButtonText,
                isEnabled = state.submitEnabled
            ),
            onDismiss = input.onDismiss,
        )
        return Evaluation(Some(renderModel))
    }

    /**
     * A fresh formula starts with nothing selected, no comment and submit disabled.
     */
    override fun initialState(input: Input): State = State()
}
