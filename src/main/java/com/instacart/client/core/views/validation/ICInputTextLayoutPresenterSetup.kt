@file:JvmName("ICInputTextLayoutPresenterKt")

package com.instacart.client.core.views.validation

import androidx.annotation.StringRes
import com.instacart.client.core.presenters.ICPresenterUtils
import com.instacart.client.core.views.text.ICTextInputLayout
import com.instacart.client.core.views.util.getString
import com.instacart.client.starmarket.R

/**
 * Setup [ICInputTextLayoutPresenter] for [ICTextInputLayout].
 *
 * Need to always use [ICPresenterUtils.Attachable.attach] to ensure proper [ICViewPresenter.attach] and
 * [ICViewPresenter.detach] when [ICTextInputLayout] is attached/detached from
 * [Window].
 *
 * @param layout [ICTextInputLayout]
 * @param validator [ICTextValidator] for input
 * @param errorMessageId text ID (e.g., from a @string resource) to display on screen
 *    for input.
 * @param validMessageId text ID (e.g., from a @string resource) to be used as a description for
 *    screen-readers that identify when text input is valid. Defaults to
 *    R.string.ic__core_text_valid_input.
 * @param bypassShowError if true does not show errors using [ICTextInputLayout]
 */
fun setup(
    layout: ICTextInputLayout,
    validator: ICTextValidator? = null,
    @StringRes errorMessageId: Int = -1,
    @StringRes validMessageId: Int = R.string.ic__core_text_valid_input,
    bypassShowError: Boolean = false
): ICInputTextLayoutPresenter {
    // Leaving errorMessageId at -1 passes a null error message, and a null validator falls back to
    // the not-blank check.
    val presenter = ICInputTextLayoutPresenter(
        delegate =  ValidatingPresenter(
            validator = ICValidatorWithMessages(
                validator = validator ?: ICNotBlankLegacyValidator(),
                errorMessage = if (errorMessageId != -1) {
                    layout.getString(errorMessageId)
                } else {
                    null
                }
            ),
            successAccessibilityMessage = layout.getString(validMessageId)
        ),
        bypassShowError = bypassShowError
    )
    // Attaches the presenter whenever the layout is attached to a window and detaches it on
    // detach.
    ICPresenterUtils.Attachable(layout).attach(presenter) // support being instantiated when not attached yet to window
    // That hook only fires on later attach events, so a layout already in a window is attached
    // here directly.
    if (layout.isAttachedToWindow) {
        presenter.attach(layout) // support already being attached to window
    }
    return presenter
}
