/*
 * Builds the sign-in bottom drawer section as a stream of row models. createType makes one router
 * and one email validator for the module and emits an initial model. It then merges in a rebuilt
 * model whenever the dynamic data store changes the key that the email input declares for its
 * server error text, and whenever a forced validation targets the email input's data key. Every
 * model comes from generateBottomDrawerModel, which wires text, separators and buttons to the
 * router and callbacks, and from generateBottomDrawerInput, which reads the current email text
 * from the store.
 */
package com.instacart.client.auth.core.providers

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.auth.ICAuthenticateBottomDrawerData
import com.instacart.client.api.primitive.ICInput
import com.instacart.client.auth.core.delegate.ICAuthenticateSeparatorDelegate
import com.instacart.client.auth.core.delegate.ICAuthenticateWordedSeparatorDelegate
import com.instacart.client.auth.core.delegate.ICBottomDrawer
import com.instacart.client.auth.core.delegate.ICBottomDrawerDelegate
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.core.func.noOp1
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.primitive.ICDynamicDataStore
import com.instacart.client.primitive.ICPrimitiveEffect
import com.instacart.client.primitive.delegate.ICTextDelegate
import com.instacart.client.primitive.providers.ICButtonSectionProvider
import com.instacart.client.primitive.validation.ICForceInputValidation
import com.instacart.client.primitive.validation.ICSuspendingValidator
import io.reactivex.rxjava3.core.Observable

/**
 * The callbacks are passed unchanged into every model built here; onPrimitiveEffect reaches both
 * the buttons and the email input row.
 */
class ICAuthenticateBottomDrawerSectionProvider(
    val type: ICBottomDrawer.Type,
    val moduleActionRouterFactory: ICModuleActionRouterFactory,
    val onPrimitiveEffect: (event: ICPrimitiveEffect) -> Unit,
    val onDrawerAction: (action: ICAction) -> Unit,
    val forceValidationEvents: Observable<ICForceInputValidation>,
    val dynamicDataStore: ICDynamicDataStore,
    val onCloseDrawer: () -> Unit,
    val onHideDrawer: () -> Unit,
    val onExpandDrawer: () -> Unit
) : ICModuleSectionProvider<ICAuthenticateBottomDrawerData> {

    override fun createType(module: ICComputedModule<ICAuthenticateBottomDrawerData>): ICModuleSection {
        // Built once per createType call, so all models emitted for this module share one router.
        val router = moduleActionRouterFactory.createRouter(module)
        val emailInput = module.data.emailInput
        // The same validator instance goes into the initial, server-error and forced-validation
        // models.
        val emailInputValidator = ICSuspendingValidator(emailInput)

        // Each change's key is compared with the key of the dynamic requirement whose asKey is
        // server_error_text, and that lookup runs again for every change. If no such requirement
        // exists the right side is null, so a change matches only if its key is also null. The
        // error text is change.data turned into a string, and null data gives no error. These
        // rebuilds leave immediatelyValidate and requestFocus at false.
        val emailServerError = dynamicDataStore.observe()
            .filter { it.key == emailInput.dynamicallyRequires.find { it.asKey == "server_error_text" }?.key }
            .map { change ->
                generateBottomDrawerModel(
                    router = router,
                    module = module,
                    input = generateBottomDrawerInput(
                        module = module,
                        emailInput = emailInput,
                        emailInputValidator = emailInputValidator,
                        error = change.data?.toString()
                    )
                )
            }

        // The error is left null here, so a forced-validation rebuild drops any server error shown
        // before it.
        val emailValidationEvents = forceValidationEvents
            // only email input
            .filter { it.dataKey == emailInput.dataKey }
            .map { validation ->
                // The rebuilt row asks the input to validate at once, so it carries the validator
                // state from this forced check.
                generateBottomDrawerModel(
                    router = router,
                    module = module,
                    input = generateBottomDrawerInput(
                        module = module,
                        emailInput = emailInput,
                        emailInputValidator = emailInputValidator,
                        immediatelyValidate = true,
                        requestFocus = validation.requestFocus
                    )
                )
            }

        // Initial model: no error, no forced validation and no focus request.
        val rowModel = generateBottomDrawerModel(
            router = router,
            module = module,
            input = generateBottomDrawerInput(
                module = module,
                emailInput = emailInput,
                emailInputValidator = emailInputValidator
            )
        )

        // Observable.just emits the initial model as soon as merge subscribes to it; after that,
        // server-error and validation models interleave in the order their sources emit.
        return ICModuleSection.fromObservableRow(
            observable = Observable.merge(
                Observable.just(rowModel),
                emailServerError,
                emailValidationEvents
            )
        )
    }

    /**
     * Assembles the full drawer model, and each part carries its own tag string. The email header
     * separator, the subheading and the continue button are optional in the data and become null
     * here when absent. A click on the privacy policy text routes the action first and then passes
     * the same action to onDrawerAction.
     */
    fun generateBottomDrawerModel(
        router: ICActionRouter,
        module: ICComputedModule<ICAuthenticateBottomDrawerData>,
        input: ICBottomDrawerDelegate.RenderModel.Input
    ) = ICBottomDrawerDelegate.RenderModel(
        type = type,
        emailHeaderSeparator = module.data.emailHeaderSeparator?.let { separator ->
            ICAuthenticateSeparatorDelegate.RenderModel(
                tag = "full_screen",
                separator = separator
            )
        },
        headerModel = ICTextDelegate.RenderModel(
            tag = "footer_static",
            text = module.data.privacyPolicy,
            onClick = { action ->
                router.route(action)
                onDrawerAction(action)
            }
        ),
        separatorModel = ICAuthenticateWordedSeparatorDelegate.RenderModel(
            tag = "footer_static",
            separator = module.data.separator
        ),
        buttonModels = module.data.buttons.map {
            // Each button routes its own action first, then emits a ButtonAction effect carrying
            // the module, button and action; the continue button below is wired the same way under
            // the full_screen key.
            ICButtonSectionProvider.createButton(
                data = it,
                onClick = { button ->
                    router.route(button.action)
                    onPrimitiveEffect(
                        ICPrimitiveEffect.ButtonAction(
                            module = module,
                            button = button,
                            action = button.action
                        )
                    )
                },
                key = "footer_static"
            )
        },
        emailHeader = ICTextDelegate.RenderModel(
            tag = "full_screen",
            text = module.data.emailHeader,
            onClick = noOp1()
        ),
        emailSubheading = module.data.emailSubheading?.let {
            // The subheading, like the email header, gets a click handler that does nothing.
            ICTextDelegate.RenderModel(
                tag = "full_screen",
                text = it,
                onClick = noOp1()
            )
        },
        continueButton = module.data.continueButton?.let { button ->
            ICButtonSectionProvider.createButton(
                data = button,
                onClick = { button ->
                    router.route(button.action)
                    onPrimitiveEffect(
                        ICPrimitiveEffect.ButtonAction(
                            module = module,
                            button = button,
                            action = button.action
                        )
                    )
                },
                key = "full_screen"
            )
        },
        onCloseDrawer = onCloseDrawer,
        onHideDrawer = onHideDrawer,
        onExpandDrawer = onExpandDrawer,
        primaryInput = input
    )

    /**
     * currentInput is read from the store each time a model is built, so a rebuild shows whatever
     * the store holds for the email data key at that moment.
     */
    private fun generateBottomDrawerInput(
        module: ICComputedModule<ICAuthenticateBottomDrawerData>,
        emailInput: ICInput,
        emailInputValidator: ICSuspendingValidator,
        error: String? = null,
        immediatelyValidate: Boolean = false,
        requestFocus: Boolean = false
    ) = ICBottomDrawerDelegate.RenderModel.Input(
        tag = "footer_animated",
        module = module,
        inputData = emailInput,
        currentInput = dynamicDataStore.get<String>(emailInput.dataKey),
        error = error,
        validator = emailInputValidator,
        immediatelyValidate = immediatelyValidate,
        requestFocus = requestFocus,
        onPrimitiveEffect = onPrimitiveEffect
    )
}
