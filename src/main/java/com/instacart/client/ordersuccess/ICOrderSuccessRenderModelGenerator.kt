/*
 * Turns each ICOrderSuccessState snapshot into the ICOrderSuccessRenderModel for the order-success
 * screen. The current container supplies the title, toolbar visibility and stepper. The
 * send-request LCE and the grid content are both normalised, and the grid is rebuilt only when the
 * did-you-forget load reports an error. Back presses go to onDismissModal while an education modal
 * is showing, and to a Finish effect otherwise. The generator keeps no state between calls, so
 * each render model depends only on the state passed in.
 */
package com.instacart.client.ordersuccess

import com.instacart.client.api.isErrorCode
import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.api.ordersuccess.ICStepWizardStepperData
import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.core.func.into
import com.instacart.client.logging.ICLog
import com.instacart.client.ordersuccess.education.modal.modal.ICEducationModalRenderModelGenerator
import com.instacart.client.ordersuccess.education.modal.modal.ICEducationScreenRenderModel
import com.instacart.formula.RenderModelGenerator
import com.instacart.formula.android.BackCallback
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import com.pelvora.lce.asUCT

/**
 * The four constructor lambdas and the generator are the only way this class reaches the outside;
 * effects are emitted through onEffect, never applied here.
 */
class ICOrderSuccessRenderModelGenerator(
        private val stepperViewFactory: (ICComputedContainer<*>) -> ICOrderSuccessStepperRenderModel?,
        private val educationModalGenerator: ICEducationModalRenderModelGenerator,
        private val onEffect: (ICOrderSuccessEffect) -> Unit,
        private val onDismissModal: () -> Unit)
    : RenderModelGenerator<ICOrderSuccessState, ICOrderSuccessRenderModel> {

    override fun toRenderModel(state: ICOrderSuccessState): ICOrderSuccessRenderModel {
        // When containerEvent or its currentContainer is null, the title is empty, the toolbar is
        // shown and there is no stepper.
        val cc = state.containerEvent?.currentContainer
        // An empty module list is only logged; rendering still goes ahead with whatever the
        // container holds.
        if (cc?.currentModules?.isEmpty() == true) {
            ICLog.e("Empty list of modules for step ${cc.currentStep} in order_placed container.")
        }

        // A 403 response to the send request is treated as a successful (empty) result.
        val sendRequestLce = when (val type = state.sendRequestState.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> type
            is Type.Error.ThrowableType -> {
                val error = type.value
                if (error.isErrorCode(403)) Type.Content("") else Type.Error.ThrowableType(error)
            }
            else -> throw IllegalStateException("this should not happen: $type")
        }

        // Wraps onEffect so invoking it emits Finish, and this wrapped callback is shared with the
        // back handler below.
        val onCloseOrderSuccessScreen = ICOrderSuccessEffect.Finish.into(onEffect)

        // Toolbar visibility negates hideToolbar of the first ICStepWizardStepperData module, so
        // hideToolbar=true hides the toolbar. With no such module, or no container, it is shown.
        return ICOrderSuccessRenderModel(
                title = cc?.rawContainer?.title.orEmpty(),
                toolbarVisible = cc?.rawContainer?.modules?.asSequence()?.mapNotNull { it.data as? ICStepWizardStepperData }?.firstOrNull()?.hideToolbar
                        ?.not() ?: true,
                stepperState = cc?.let { stepperViewFactory.invoke(it) },
                containerRenderModel = state.containerEvent?.gridRenderModel?.let { gridRenderModel ->
                    val didYouForgetLce = state.didYouForgetLce
                    // Only a failed did-you-forget load changes the grid; otherwise the incoming
                    // gridRenderModel is passed through as is.
                    if (didYouForgetLce.isError()) {
                        // If the grid content is loading or loaded, the did-you-forget error
                        // replaces it. If the grid content already failed, that grid error is
                        // kept.
                        val content = when (val contentType = gridRenderModel.content.asLceType()) {
                            is Type.Loading.UnitType, is Type.Content -> when (val didYouForgetType = didYouForgetLce.asLceType()) {
                                is Type.Loading.UnitType, is Type.Content -> combineContent(contentType, didYouForgetType).asUCT()
                                is Type.Error.ThrowableType -> didYouForgetType
                                else -> throw IllegalStateException("this should not happen: $didYouForgetType")
                            }
                            is Type.Error.ThrowableType -> contentType
                            else -> throw IllegalStateException("this should not happen: $contentType")
                        }
                        // Builds a new grid render model from the chosen LCE alone; any other
                        // fields of the incoming model are not carried over.
                        ICContainerGridRenderModel(content)
                    } else {
                        gridRenderModel
                    }
                },
                sendRequestState = sendRequestLce,
                snackbar = state.snackbar,
                onUpSelected = ICOrderSuccessEffect.Finish.into(onEffect),
                educationModalState = state.educationModalState?.let { educationModalGenerator.toRenderModel(it).orNull() },
                dialogRenderModel = state.dialog,
                onBackPressed = object : BackCallback {
                    // Reads educationModalState when the back press happens, from the state
                    // captured at render time, and reports the press as consumed in both branches.
                    override fun onBackPressed(): Boolean {
                        val educationScreenState = state.educationModalState
                        return when {
                            // A modal that exists but is not showing does not intercept back; the
                            // screen closes instead.
                            educationScreenState != null && educationScreenState.showing -> {
                                onDismissModal.invoke()
                                true
                            }
                            else -> {
                                onCloseOrderSuccessScreen.invoke()
                                true
                            }
                        }
                    }
                }
        )
    }

    // Keeps the grid content once both sides have loaded; loading on either side yields loading.
    private fun combineContent(
            contentType: Type<*, ICContainerGridContent, *>,
            didYouForgetType: Type<*, ICDidYouForget, *>
    ): UC<ICContainerGridContent> {
        // Grid loading wins before did-you-forget is checked, so loading plus content on the other
        // side gives loading. The result is content only when both sides have content, and the
        // grid value is the one kept.
        return when (contentType) {
            is Type.Loading.UnitType -> contentType
            is Type.Content -> when (didYouForgetType) {
                is Type.Loading.UnitType -> didYouForgetType
                is Type.Content -> Type.Content(contentType.value)
                else -> throw IllegalStateException("this should not happen: $didYouForgetType")
            }
            else -> throw IllegalStateException("this should not happen: $contentType")
        }
    }
}
