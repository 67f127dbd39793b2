/*
 * Builds the returns screen's ICReturnsRenderModel from one of two formula states. The V3 overload
 * works out the footer and title from the step string and from the modules of the current
 * container. The V4 overload gets its title, rows and footer already built by the caller. It
 * merges the layout load state and the cancel-request state into a single content value. Both
 * overloads put the policy overlay ahead of the return-reasons overlay. Both also build a confirm
 * dialog whose reject path calls onShowQuestionConfirmationDialog.
 */
package com.instacart.client.returns

import arrow.core.Option
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.returns.ICReturnConfirmationData
import com.instacart.client.api.returns.ICReturnDetailsData
import com.instacart.client.api.returns.ICReturnsModules
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.returns.core.ICReturnsFooterState
import com.instacart.client.returns.core.ICReturnsRenderModel
import com.instacart.client.returns.core.overlay.ICReturnOverlayRenderModel
import com.instacart.client.returns.v3.ICReturnsFormulaV3
import com.instacart.client.returns.v4.ICOrderReturnsUseCase
import com.instacart.client.returns.v4.ICReturnsFormulaV4
import com.instacart.design.atoms.Text
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.formula.dialog.ICDialogRenderModel
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

/**
 * dialogFactory is used only to build the confirm dialogs in the two toRenderModel overloads.
 */
class ICReturnsRenderModelGenerator(
    val dialogFactory: ICDialogRenderModelFactory
) {
    /**
     * Carries the title text and the navigation icon together so that each step branch can set one
     * or both. The defaults are empty text and the BACK icon.
     */
    data class TitleState(
        val text: String = "",
        val navigationIcon: ICNavigationIcon = ICNavigationIcon.BACK
    ) {
        companion object {
            val EMPTY = TitleState()
        }
    }

    /**
     * A labelled action that is not empty becomes an enabled, visible footer with its label and
     * action. Any empty action collapses to ICReturnsFooterState.EMPTY, which hides the footer.
     */
    fun toFooterState(labelledAction: ICLabelledAction): ICReturnsFooterState {
        return if (labelledAction.isNotEmpty) {
            ICReturnsFooterState(
                text = labelledAction.label,
                enabled = true,
                visible = true,
                action = labelledAction.action
            )
        } else {
            ICReturnsFooterState.EMPTY
        }
    }

    fun toRenderModel(
        state: ICReturnsFormulaV3.State,
        container: ICContainerEvent<ICLoggedInAppConfiguration>,
        sink: (ICAction) -> Unit,
        onGoBack: () -> Unit,
        onShowQuestionConfirmationDialog: () -> Unit,
        returnReasonsRenderModel: Option<ICReturnOverlayRenderModel>,
        policyRenderModel: Option<ICReturnOverlayRenderModel>
    ): ICReturnsRenderModel {
        // The item-selection step reuses the footer already held in the state. The details and
        // confirmation steps read primaryAction from the container module of the matching type. If
        // the container, the module or its data is missing, the result falls back to the EMPTY
        // footer, as any unknown step does.
        val footerState = when (state.step) {
            "select_return_items" -> state.itemSelectionState.footerState
            "return_details" -> {
                container.currentContainer
                    ?.findModuleOfType(ICReturnsModules.TYPE_RETURNS_DETAILS)
                    ?.data
                    ?.let { (it as ICReturnDetailsData).primaryAction }
                    ?.let { toFooterState(it) }
                    ?: ICReturnsFooterState.EMPTY
            }
            "return_confirmation" -> {
                container.currentContainer
                    ?.findModuleOfType(ICReturnsModules.TYPE_RETURNS_CONFIRMATION)
                    ?.data
                    ?.let { (it as ICReturnConfirmationData).primaryAction }
                    ?.let { toFooterState(it) }
                    ?: ICReturnsFooterState.EMPTY
            }
            else -> ICReturnsFooterState.EMPTY
        }

        // For example, "return_confirmation" gives empty text with the CLOSE icon.
        // "return_details" falls to the else branch, which gives empty text with the BACK icon.
        val title = when (state.step) {
            "select_return_items" -> {
                TitleState(state.itemSelectionState.title)
            }
            "return_confirmation" -> {
                TitleState(navigationIcon = ICNavigationIcon.CLOSE)
            }
            else -> {
                TitleState.EMPTY
            }
        }

        return ICReturnsRenderModel(
            rows = container.gridRenderModel.content.contentOrNull()?.rows.orEmpty(),
            content = container.gridRenderModel.content,
            sendRequestState = state.sendRequestState,
            title = title.text,
            onBack = onGoBack,
            footerText = footerState.text,
            footerEnabled = footerState.enabled,
            footerVisible = footerState.visible,
            onFooterAction = { sink(footerState.action) },
            navigationIcon = title.navigationIcon,
            overlayRenderModel = policyRenderModel.orNull() ?: returnReasonsRenderModel.orNull(),
            currentStep = state.step,
            dialogRenderModel = state.dialogConfirmData?.let { data ->
                dialogFactory.confirm(
                    Text.value(data.subHeader),
                    Text.value(data.header),
                    Text.value(data.affirmButtonText),
                    Text.value(data.rejectButtonText),
                    onDismiss = { affirm ->
                        if (affirm) {
                            // Affirming dispatches affirmAction only if it is set. Rejecting goes
                            // to onShowQuestionConfirmationDialog instead.
                            data.affirmAction?.let(sink)
                        } else {
                            onShowQuestionConfirmationDialog()
                        }
                    }
                )
            } ?: ICDialogRenderModel.None
        )
    }

    /**
     * onBack drives the navigation button, while onGoBack runs only when the cancel dialog is
     * affirmed.
     */
    fun toRenderModel(
        state: ICReturnsFormulaV4.State,
        title: String,
        rows: List<Any>,
        onBack: () -> Unit,
        footerState: ICReturnsFooterState,
        returnReasonsRenderModel: Option<ICReturnOverlayRenderModel>,
        policyRenderModel: Option<ICReturnOverlayRenderModel>,
        onShowQuestionConfirmationDialog: () -> Unit,
        onGoBack: () -> Unit
    ): ICReturnsRenderModel {
        val layoutState = state.content.asUCT()
        val cancelRequestState = state.cancelRequestState.asUCT()
        // Errors of either state win; otherwise the layout is shown only once the cancel request is settled too.
        val content: UCT<ICOrderReturnsUseCase.DataAndLayout> = when (val layoutType = layoutState.asLceType()) {
            is Type.Loading.UnitType, is Type.Content -> {
                // The layout state is checked first, so if both states failed, the layout's error
                // is the one returned. Any Type other than unit loading, content or throwable
                // error throws IllegalStateException.
                when (val cancelType = cancelRequestState.asLceType()) {
                    is Type.Loading.UnitType, is Type.Content -> {
                        // Loading from either side wins over content: layout Content with cancel
                        // Loading gives Loading, and so does layout Loading with cancel Content.
                        // Only when both are Content is the layout's DataAndLayout wrapped as
                        // Content; the value of the cancel state is discarded.
                        val combined: UC<ICOrderReturnsUseCase.DataAndLayout> = when {
                            layoutType is Type.Loading.UnitType -> layoutType
                            cancelType is Type.Loading.UnitType -> cancelType
                            else -> Type.Content((layoutType as Type.Content<*>).value as ICOrderReturnsUseCase.DataAndLayout)
                        }
                        combined.asUCT()
                    }
                    is Type.Error.ThrowableType -> cancelType
                    else -> throw IllegalStateException("this should not happen: $cancelType")
                }
            }
            is Type.Error.ThrowableType -> layoutType
            else -> throw IllegalStateException("this should not happen: $layoutType")
        }

        // The navigation icon is CLOSE when stepStack is empty and BACK otherwise. The footer
        // action does nothing when footerState.onAction is null.
        return ICReturnsRenderModel(
            rows = rows,
            content = content,
            sendRequestState = state.sendRequestState.asUCT(),
            title = title,
            onBack = onBack,
            footerText = footerState.text,
            footerEnabled = footerState.enabled,
            footerVisible = footerState.visible,
            onFooterAction = { footerState.onAction?.invoke() },
            navigationIcon = if (state.stepStack.isEmpty()) ICNavigationIcon.CLOSE else ICNavigationIcon.BACK,
            overlayRenderModel = policyRenderModel.orNull() ?: returnReasonsRenderModel.orNull(),
            currentStep = state.step,
            dialogRenderModel = state.cancelDialog?.let { data ->
                dialogFactory.confirm(
                    Text.value(data.bodyString),
                    Text.value(data.headerString),
                    Text.value(data.affirmButtonTextString),
                    Text.value(data.rejectButtonTextString),
                    onDismiss = { affirm ->
                        if (affirm) {
                            // Affirming the cancel dialog leaves through onGoBack instead of
                            // dispatching an action to a sink.
                            onGoBack()
                        } else {
                            onShowQuestionConfirmationDialog()
                        }
                    }
                )
            } ?: ICDialogRenderModel.None
        )
    }
}
