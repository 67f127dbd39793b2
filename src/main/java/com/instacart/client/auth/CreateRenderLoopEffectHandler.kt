/*
 * Carries out each auth effect it is given, usually by calling collaborators held by the formula.
 * Login, dynamic-data writes, step moves, SSO requests and analytics all go through the formula.
 * Keyboard, finish, URL, permission and SSO prompts are passed to the activity through
 * input.onEffect. Dialog models go out through events.onErrorDialogChanged. Dynamic data is
 * written to the dynamic data store's map, and listeners are told through its relay right after
 * each write. The render-loop state store is read in only one place, to attach container
 * analytics.
 */
package com.instacart.client.auth

import androidx.collection.ArrayMap
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.auth.sso.ICSSOActivityParams
import com.instacart.client.containers.analytics.ICAnalyticsBundle
import com.instacart.client.logging.ICLog
import com.instacart.client.primitive.ICDynamicDataStore
import com.instacart.design.atoms.Text
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.legacy.SharedStateStore

/**
 * A function object, so it can be handed to the render loop as its effect callback; it keeps no
 * state of its own between calls.
 */
internal class CreateRenderLoopEffectHandler(
    private val formula: ICAuthFormula,
    private val store: SharedStateStore<ICAuthState>,
    private val input: ICAuthFormula.Input,
    private val events: ICAuthStateEvents,
    private val actionRouter: ICActionRouter
) : (ICAuthEffect) -> Unit {
    override fun invoke(effect: ICAuthEffect) {
        when (effect) {
            is ICAuthEffect.SetToken -> {
                ICLog.d("Access token set for user")
                formula.loginAction.login(effect.token)
            }
            is ICAuthEffect.PutDynamicData -> {
                with(formula.dynamicDataStore) {
                    // Inside with, store resolves to the dynamic data store's own member, because
                    // the with receiver is the innermost implicit receiver; the change is sent on
                    // the relay only after the value is written.
                    store.put(key = effect.dataKey, value = effect.data)
                    relay.accept(ICDynamicDataStore.StateStoreChange(key = effect.dataKey, data = effect.data))
                }
            }
            is ICAuthEffect.PutDynamicDataFromActionData -> {
                with(formula.dynamicDataStore) {
                    // Each entry is handled for its side effects only.
                    effect.data.dynamicData.map {
                        val dynamicallyRequires = effect.dynamicallyRequires.find { requires -> requires.key == it.key }
                        // A matching requirement's asKey picks the type used for conversion, but
                        // the value is still stored under the entry's own key. For example, key
                        // "a" with asKey "b" is converted with the type for "b" and stored under
                        // "a". If the asKey has no supported type, the entry's own key decides the
                        // type.
                        val asKeyType = dynamicallyRequires?.asKey?.let { asKey -> formula.dynamicDataMap.supportedDataTypes[asKey] }
                        val dataType = asKeyType ?: formula.dynamicDataMap.supportedDataTypes[it.key]
                        // Entries with no known type are logged and skipped, so nothing is stored
                        // or announced for them.
                        if (dataType == null) {
                            ICLog.d("Type not known for key - ${it.key}, as_key - ${dynamicallyRequires?.asKey}")
                        } else {
                            val value = objectMapper.convertValue(it.value, dataType)
                            store.put(key = it.key, value = value)
                            relay.accept(ICDynamicDataStore.StateStoreChange(key = it.key, data = value))
                        }
                    }
                    // The merged result is assigned back, so the events below and later tracking
                    // read a merger that already holds the container params.
                    trackingParamsMerger = trackingParamsMerger.merge(
                        effect.data.containerTrackingParams
                    )

                    // The success event's product flow falls back to an empty string when the
                    // action's tracking params have no product_flow.
                    formula.analyticsService.containerAnalyticsService.trackEvent(
                        bundle = ICAnalyticsBundle(
                            effect.data.trackingParams.getString("product_flow").orEmpty(),
                            ICTrackingParamMerger(effect.data.trackingParams).apply {
                                merge(trackingParams)
                            },
                            effect.data.trackingEventNames
                        ),
                        eventKey = "success"
                    )
                    // the render loop's state store, not the dynamic data store's map
                    this@CreateRenderLoopEffectHandler.store.state()?.container?.let { container ->
                        val resolveActionData = effect.data.resolveAction.data
                        // The click event is sent only when the render-loop state holds a
                        // container. Its params are the container's analytics params merged with
                        // the resolve action's params.
                        formula.analyticsService.containerAnalyticsService.trackEvent(
                            bundle = ICAnalyticsBundle(
                                container.analytics.productFlow,
                                container.analytics.params.merge(
                                    resolveActionData.trackingParams
                                ),
                                resolveActionData.trackingEventNames
                            ),
                            eventKey = "click",
                            extras = trackingParams.all
                        )
                    }
                }
            }
            // These three effects are passed to the activity unchanged.
            ICAuthEffect.HideKeyboard -> {
                input.onEffect(ICAuthActivityEffect.HideKeyboard)
            }
            ICAuthEffect.Finish -> {
                input.onEffect(ICAuthActivityEffect.Finish)
            }
            ICAuthEffect.ShowKeyboard -> {
                input.onEffect(ICAuthActivityEffect.ShowKeyboard)
            }
            is ICAuthEffect.ShowErrorDialog -> {
                // The error dialog uses the same onErrorDialogChanged slot as permission dialogs,
                // so showing it replaces whichever dialog is current.
                val msg = Text.value(effect.message)
                events.onErrorDialogChanged(
                    formula.dialogFactory.error(
                        text = msg,
                        onDismiss = ICAuthFormulaCreateRenderLoopErrorDialogReset(events)
                    )
                )
            }
            is ICAuthEffect.ShowPermissionsDialog -> {
                // A permission dialog takes the shared dialog slot; HidePermissionsDialog clears
                // that slot with None, whatever dialog is in it.
                events.onErrorDialogChanged(
                    effect.dialog
                )
            }
            ICAuthEffect.HidePermissionsDialog -> {
                events.onErrorDialogChanged(ICDialogRenderModel.None)
            }
            is ICAuthEffect.ValidateDynamicInputsAndPerformAction -> {
                // With no dynamic requirements, the request is sent without any validation and the
                // result counts as valid.
                val isValid = if (effect.data.dynamicRequirements.isEmpty()) {
                    formula.sendDynamicDataRequest(effect.moduleThatTriggeredValidation, effect.action)
                    true
                } else {
                    var isValid = true
                    // Only requirements that have a matching step input are checked; a requirement
                    // with no input is skipped and does not fail validation.
                    effect.data.dynamicRequirements.forEach { dataKey ->
                        val stepInput = effect.stepInputs.find { it.dataKey == dataKey }
                        stepInput?.let {
                            // validateRegex is the left operand, so it runs for every input even
                            // after a failure; one failure keeps isValid false. For example,
                            // inputs valid, invalid, valid give true, false, false.
                            isValid = formula.validateRegex(stepInput, isValid) && isValid
                        }
                    }
                    if (isValid) {
                        formula.sendDynamicDataRequest(effect.moduleThatTriggeredValidation, effect.action)
                    }
                    isValid
                }

                // Analytics are sent only on failure, first the form submit and then the
                // client-side error.
                if (!isValid) {
                    formula.analyticsService.trackFormSubmit(
                        formula.dynamicDataStore,
                        effect.moduleThatTriggeredValidation,
                        effect.data
                    )
                    formula.analyticsService.trackFormErrorClient(
                        formula.dynamicDataStore,
                        effect.moduleThatTriggeredValidation,
                        effect.data
                    )
                }
            }
            is ICAuthEffect.ValidateInputsAndPerformAction -> {
                var isValid = true
                // Same pattern as above: every input is validated, and a single failure makes the
                // whole result false.
                effect.stepInputs.forEach { input ->
                    isValid = formula.validateRegex(input, isValid) && isValid
                }
                if (!isValid) {
                    formula.analyticsService.trackFormSubmit(
                        formula.dynamicDataStore,
                        effect.moduleThatTriggeredValidation,
                        effect.data
                    )
                    formula.analyticsService.trackFormErrorClient(
                        formula.dynamicDataStore,
                        effect.moduleThatTriggeredValidation,
                        effect.data
                    )
                } else if (isValid && effect.action != ICAction.EMPTY) {
                    // The action is routed only when validation passed and the action is not
                    // EMPTY.
                    actionRouter.route(effect.action)
                }
            }
            is ICAuthEffect.NavigateToStep -> {
                val nextStep = effect.step
                ICLog.d("Navigating to step $nextStep")
                // The step is logged and then pushed on the move-to-step relay.
                formula.moveToStepRelay.accept(nextStep)
            }
            is ICAuthEffect.NavigateToNextStep -> {
                // navigateToNext receives the current step as the key and effect.step as the
                // fallback key.
                formula.navigateToNext(
                    state = effect.state,
                    key = effect.currentStep,
                    fallbackKey = effect.step
                )
            }
            is ICAuthEffect.RouteAction -> {
                // EMPTY actions are ignored rather than routed.
                if (effect.action != ICAction.EMPTY) {
                    actionRouter.route(effect.action)
                }
            }
            is ICAuthEffect.InputFocus -> {
                // Focusing an input is tracked as a click action, with the dynamic data store's
                // current tracking params.
                formula.analyticsService.containerAnalyticsService.trackClickAction(
                    effect.module,
                    effect.action,
                    formula.dynamicDataStore.trackingParams.all
                )
            }
            is ICAuthEffect.ShowDrawer -> {
                // The three drawer effects differ only in the event label passed to
                // trackDrawerEvent.
                formula.analyticsService.trackDrawerEvent(formula.dynamicDataStore, effect.module, "show")
            }
            is ICAuthEffect.ExpandDrawer -> {
                formula.analyticsService.trackDrawerEvent(formula.dynamicDataStore, effect.module, "expand")
            }
            is ICAuthEffect.DismissDrawer -> {
                formula.analyticsService.trackDrawerEvent(formula.dynamicDataStore, effect.module, "dismiss")
            }
            is ICAuthEffect.ShowPageCarousel -> {
                val module = effect.module
                // When the module has no value_view event name, an empty string is used.
                val eventName = module.module.trackingEventNames["value_view"] ?: ""
                // If source_value is not a list, or the entry at the position is not a string, no
                // page param is added. For example, a source_value of ["x", "y"] at position 1
                // adds carousel_page_view = "y".
                val sourceValues = module.module.trackingParams.getObject("source_value") as? List<*>
                val pageValue = sourceValues?.get(effect.position) as? String
                val pageParams = ArrayMap<String, Any>()
                if (pageValue != null) {
                    pageParams["carousel_page_view"] = pageValue
                }
                // Params are merged in order: module analytics, then the store's tracking params,
                // then the page param.
                val merger = module.analytics.params.merge(formula.dynamicDataStore.trackingParams)
                    .merge(ICTrackingParams.create(pageParams))
                formula.analyticsService.containerAnalyticsService.trackCustomEvent(
                    module,
                    eventName,
                    merger.params.all
                )
            }
            is ICAuthEffect.NavigateToUrl -> {
                input.onEffect(ICAuthActivityEffect.NavigateToUrl(url = effect.url))
            }
            is ICAuthEffect.ApplyBundle -> {
                val bundle = effect.config.config.bundle
                // Logged-out tracking params are applied before the bundle, which gets only the
                // branch flag and an empty map.
                formula.analyticsService.loggedOutAnalyticsService
                    .applyLoggedOutTrackingParams(bundle.trackingParams)
                formula.analyticsService.loggedOutAnalyticsService
                    .applyLoggedOutBundle(
                        bundle.currentConfiguration.isBranchEnabled,
                        emptyMap()
                    )

                // Navigation to V4 auth happens only after the logged-out analytics are applied,
                // and only when the config asks for it.
                if (effect.config.shouldUseAuthV4) {
                    input.onEffect(ICAuthActivityEffect.NavigateToV4Auth)
                }
            }
            is ICAuthEffect.PromptSSO -> {
                // params is null when no sign-in methods are given. If none matches the custom SSO
                // method name, signInUri is empty. The host is the configured ssoHost with pbi
                // appended.
                val params = effect.signInMethods?.let { signInMethods ->
                    val pbiSignInMethod = signInMethods.firstOrNull { it.name == formula.pbiSsoInfo.customSSOSignInMethod }
                    ICSSOActivityParams(
                        signInUri = pbiSignInMethod?.signInUri ?: "",
                        ssoScheme = formula.loggedOutConfiguration.ssoScheme,
                        ssoHost = "${formula.loggedOutConfiguration.ssoHost}pbi"
                    )
                }
                input.onEffect(ICAuthActivityEffect.PromptSingleSignOn(effect.type, params))
            }
            is ICAuthEffect.AnalyticsActions -> {
                formula.analyticsService.analyticsInterface.track(effect.analyticsActions)
            }
            is ICAuthEffect.SSOResult -> {
                when {
                    // Cancel is checked first, so a cancelled result is ignored even if it also
                    // reports failure.
                    effect.event.isCanceled -> {
                        // no op
                    }
                    effect.event.isFailure -> {
                        formula.analyticsService.trackFormErrorServer(
                            formula.dynamicDataStore,
                            effect.ssoModuleData.module,
                            effect.actionData
                        )
                    }
                    else -> {
                        val tokenOrId = effect.event.tokenOrId
                        // A null token is treated as a completed flow: the actions and form
                        // success are tracked, then the flow moves to the flow_complete step.
                        if (tokenOrId == null) {
                            formula.analyticsService.analyticsInterface.track(effect.analyticsActions)
                            formula.analyticsService.trackFormSuccess(
                                formula.dynamicDataStore,
                                effect.ssoModuleData.module,
                                effect.actionData
                            )
                            ICLog.d("Navigating to step flow_complete")
                            formula.moveToStepRelay.accept("flow_complete")
                        } else {
                            // With a token, the pending SSO request is sent again with the token
                            // added to its params, as id_token for google and access_token for any
                            // other type. If no request is pending, nothing is sent.
                            formula.promptSSORequestRelay.value?.let { pendingRequest ->
                                val data = pendingRequest.data
                                val tokenKey = if (effect.event.type == "google") "id_token" else "access_token"
                                formula.dynamicDataRequestRelay.accept(
                                    pendingRequest.copy(
                                        data = data.withParams(
                                            data.params.toMutableMap().apply { put(tokenKey, tokenOrId) }
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }
            is ICAuthEffect.RequestPermission -> {
                // The single permission is wrapped in a list for the activity effect.
                input.onEffect(ICAuthActivityEffect.RequestPermissions(listOf(effect.permissionName)))
            }
            // The bottom drawer effects change the state in the reducers, and send-data actions
            // become validate-or-route effects there: nothing is left to run here.
            is ICAuthEffect.ShowBottomDrawer, ICAuthEffect.HideBottomDrawer, ICAuthEffect.TriggerExpandAuthDrawer,
            is ICAuthEffect.SendDataAction -> Unit
        }
    }
}
