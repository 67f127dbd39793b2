/*
 * Builds the single header row for one checkout step from the step, its position and whether it is
 * expanded. Title, subtitle, error, caret, clickability and dimming all come from three inputs:
 * how the step's index compares with the first incomplete step's index, the expansion flag, and
 * whether the step counts as confirmed. The Model supplies step-specific text and icon through
 * lambdas that run with the step as receiver. The relay is used only to post an accessibility
 * focus intent when the header gains focus.
 */
package com.instacart.client.checkout.ui

import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.design.icon.Icon

class ICCheckoutStepTextHeaderFactory(
    val relay: ICCheckoutV3Relay
) {
    /**
     * The builder lambdas run only where the header shows that text, so their empty defaults suit
     * steps that never show a summary or error.
     */
    data class Model<S : ICCheckoutStep<*, *>>(
        val step: S,
        val index: Int,
        val incompleteStepIndex: Int,
        val isExpanded: Boolean,
        val buildTitle: S.() -> CharSequence = { "" },
        val buildSubtitle: S.() -> CharSequence = { "" },
        val buildError: S.() -> CharSequence = { "" },
        val customIconUrl: String = "",
        val trailingBadgeText: String = "",
        val buildTitleTrailingIcon: S.() -> ClickableIcon? = { null },
        val onHeaderClick: S.() -> Unit
    ) {
        data class ClickableIcon(
            val icon: Icon,
            val contentDescription: String,
            val onClick: () -> Unit
        )
    }

    fun <S : ICCheckoutStep<*, *>> buildHeader(model: Model<S>): List<Any> {
        val step = model.step
        // For example, index 1 with incompleteStepIndex 3 and a confirmed value gets the check
        // icon, but index 3 never does, because the comparison is strict.
        val showCheckIcon = model.index < model.incompleteStepIndex && isStepConfirmed(step)
        // A collapsed header always gets an empty error, so hasError can only be true while the
        // step is expanded.
        val errorText = if (model.isExpanded) {
            model.buildError(model.step)
        } else {
            ""
        }
        val trailingIcon = model.buildTitleTrailingIcon(step)
        val hasError = errorText.isNotEmpty()
        val axTag = "step header ${step.id}"
        return listOf(
            ICCheckoutStepTextHeaderAdapterDelegate.RenderModel(
                id = "text_header " + step.id,
                title = when {
                    // A collapsed, confirmed step shows its built summary title, and every other
                    // collapsed step falls back to the module's plain title.
                    model.isExpanded -> step.module.expandedTitle
                    !model.isExpanded && isStepConfirmed(step) -> {
                        model.buildTitle(model.step)
                    }
                    else -> {
                        step.module.title
                    }
                },
                subtitle = if (!hasError && !model.isExpanded && isStepConfirmed(step)) {
                    // The summary subtitle appears only for collapsed, confirmed steps with no
                    // error.
                    model.buildSubtitle(model.step)
                } else {
                    ""
                },
                error = errorText,
                icon = step.icon,
                iconUrl = model.customIconUrl,
                titleTrailingIcon = trailingIcon?.icon,
                titleTrailingIconContentDescription = trailingIcon?.contentDescription,
                caretRenderModel = ICCheckoutCaretRenderer.RenderModel(
                    id = step.id,
                    state = if (model.isExpanded) {
                        // An expanded step shows an open caret only if it is complete or optional,
                        // and otherwise hides it.
                        if (step.isComplete || step.module.isOptional) {
                            ICCheckoutCaretRenderer.CaretState.EXPANDED
                        } else {
                            ICCheckoutCaretRenderer.CaretState.INVISIBLE
                        }
                    } else if (model.index <= model.incompleteStepIndex) {
                        // Collapsed steps up to and including the first incomplete one get a
                        // collapsed caret. Clickability follows the same split: an editable
                        // expanded step is clickable only before that index, and an editable
                        // collapsed step is clickable up to and including it.
                        ICCheckoutCaretRenderer.CaretState.COLLAPSED
                    } else {
                        ICCheckoutCaretRenderer.CaretState.INVISIBLE
                    }
                ),
                isEnabled = step.module.isEditable,
                isClickable = step.module.isEditable &&
                    ((model.isExpanded && model.index < model.incompleteStepIndex) ||
                        (!model.isExpanded && model.index <= model.incompleteStepIndex)),
                isExpanded = model.isExpanded,
                alpha = if (!model.isExpanded && !showCheckIcon) {
                    // Any collapsed header without a check icon is drawn at half opacity, such as
                    // the current incomplete step or a later one.
                    0.50f
                } else {
                    1f
                },
                axTag = axTag,
                trailingBadgeText = model.trailingBadgeText,
                functions = ICCheckoutStepTextHeaderAdapterDelegate.Functions(
                    onClick = {
                        model.onHeaderClick(step)
                    },
                    onTitleTrailingIconClick = trailingIcon?.onClick ?: {},
                    onAxFocus = {
                        relay.postIntent(ICCheckoutIntent.AxFocusView(axTag))
                    }
                )
            )
        )
    }

    /**
     * A step whose module is not editable counts as confirmed even with a null confirmedValue.
     */
    fun <S : ICCheckoutStep<*, *>> isStepConfirmed(step: S): Boolean {
        return step.confirmedValue != null || !step.module.isEditable
    }
}
