/*
 * Turns the feedback query's UCE and the formula's state into a list of render models for the
 * feedback screen. Because the UCE is mapped, only its content changes. The section and the button
 * texts come from the server layout. The input text, the enabled state and the loading state come
 * from the formula state and input. The callbacks for typing and submitting pass through
 * unchanged.
 */
package com.instacart.client.orderissues.feedback

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.orderissues.OrderIssuesFeedbackQuery
import com.instacart.client.starmarket.R
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.design.molecules.Section
import com.pelvora.lce.UCE

class ICOrderIssuesFeedbackRenderModelGenerator() {

    /**
     * The feedback form: a section with the server's title and subtitle, the free text input and the
     * submit button, which is enabled only while the formula allows submitting.
     */
    fun render(
        query: UCE<OrderIssuesFeedbackQuery.OrderIssuesFeedback, ICRetryableException>,
        input: ICOrderIssuesFeedbackFormula.Input,
        state: ICOrderIssuesFeedbackFormula.State,
        onFeedbackTextChanged: (String) -> Unit,
        onSubmit: () -> Unit,
    ): UCE<List<Any?>, ICRetryableException> {
        return query.map { layout ->
            val feedback = layout.feedback ?: return@map emptyList<Any?>()
            // Submitting stays disabled while feedback is being processed, even if the state
            // otherwise allows it.
            val isEnabled = state.isSubmitButtonEnabled && !state.processFeedback
            // The order is section, then input, then button. The button shows loading while
            // feedback is processed or when the input requests it.
            listOf(
                Section(
                    id = "feedback section",
                    titleTextStyle = R.style.ds_subtitle_large,
                    title = feedback.titleString,
                    spacing = Section.Spacing.CLASSIC,
                    subtitle = feedback.subtitleString
                ),
                ICInputRenderModel(
                    id = "feedback input",
                    text = state.feedbackText?.toString().orEmpty(),
                    hint = feedback.placeholderString,
                    onTextChanged = onFeedbackTextChanged
                ),
                ICButtonRenderModel(
                    text = if (isEnabled) feedback.buttonTextEnabledString else feedback.buttonTextDisabledString,
                    onTap = onSubmit,
                    isEnabled = isEnabled,
                    isLoading = state.processFeedback || input.showLoading,
                    id = "feedback submit"
                )
            )
        }
    }
}
