/*
 * Turns a survey-options module, the current selection and any saved comments into a flat list of
 * row render models for the cancellation survey list. No state is kept between evaluations, so the
 * output is rebuilt entirely from the input each time. The list always starts with a title row,
 * then one choice row per option in module order. A comment row may follow a choice row.
 */
package com.instacart.client.receipt.cancelation

import arrow.core.Option
import com.instacart.client.api.checkout.v3.orderstatus.ICSurveyOptionsListModule
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.receipt.cancelation.rows.ICSurveyChoiceDelegate
import com.instacart.client.receipt.cancelation.rows.ICSurveyCommentDelegate
import com.instacart.client.receipt.cancelation.rows.ICSurveyTitleDelegate
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot

class ICCancelationSurveyRowFormula(
    private val analytics: ICContainerAnalyticsService
) : Formula<ICCancelationSurveyRowFormula.Input, List<Any>, List<Any>>() {

    data class Input(
        val moduleInput: ICModuleInput<ICSurveyOptionsListModule>,
        val selectedOptionValue: Option<ICSurveyOptionsListModule.ICValue>,
        val comments: Map<ICSurveyOptionsListModule.ICValue, String>,
        val onValueSelected: (ICSurveyOptionsListModule.ICValue) -> Unit,
        val onCommentRowTap: (ICSurveyOptionsListModule.SurveyOption) -> Unit
    )

    override fun initialState(input: Input): List<Any> = listOf()

    override fun Snapshot<Input, List<Any>>.evaluate(): Evaluation<List<Any>> {
        val snapshot = this
        val module = snapshot.input.moduleInput.module.data
        return Evaluation(
            output = ArrayList<Any>(module.surveyOptions.size + 1).apply {
                add(
                    ICSurveyTitleDelegate.RenderModel(
                        title = module.title,
                        subtitle = module.subtitle
                    )
                )
                module.surveyOptions.forEach {
                    add(
                        ICSurveyChoiceDelegate.RenderModel(
                            it.label,
                            it.value,
                            it.value == snapshot.input.selectedOptionValue.orNull(),
                            {
                                // The click is tracked against the whole module before the chosen
                                // value is passed to the input callback.
                                analytics.trackClickAction(snapshot.input.moduleInput.module, it)
                                snapshot.input.onValueSelected(it.value)
                            }
                        )
                    )
                    // A comment row appears only under the selected option, and only if that
                    // option allows free text. For example, with three options where the second is
                    // selected and has showFreeform, the rows are title, choice, choice, comment,
                    // choice: five in all.
                    if (it.showFreeform && snapshot.input.selectedOptionValue.orNull() == it.value) {
                        add(
                            ICSurveyCommentDelegate.RenderModel(
                                value = it.value,
                                comment = snapshot.input.comments[it.value] ?: "",
                                hint = it.freeformDefaultText,
                                onSelected = { snapshot.input.onCommentRowTap(it) }
                            )
                        )
                    }
                }
            }
        )
    }
}
