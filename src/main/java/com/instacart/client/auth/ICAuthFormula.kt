/*
 * Runs the logged-out authentication flow as a render loop: it loads a server-defined container of
 * steps, sends the actions its modules trigger to event handlers, and folds many event streams
 * into ICAuthState through ICAuthReducers. createRenderLoop wires an action router keyed by action
 * type, a container state stream fed by shared container params, and one merged list of reducer
 * streams. Each new state is copied into a SharedStateStore so analytics and the effect handler
 * can read it. The helper methods below feed the relay fields, which carry step moves, dynamic
 * data requests, guest creation, SSO prompts and validation requests into those streams; the
 * relays belong to the formula instance, not to a single render loop.
 */
package com.instacart.client.auth

import com.instacart.client.api.auth.ICAvailableRetailer
import com.fasterxml.jackson.core.type.TypeReference
import com.instacart.client.ICAppInfo
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICDefaultActionData
import com.instacart.client.api.action.ICNavigateToUrlData
import com.instacart.client.api.action.ICStepTransitionData
import com.instacart.client.api.action.ICStepTransitionToNextActionData
import com.instacart.client.api.action.ICStepTransitionToStepActionData
import com.instacart.client.api.dynamicdata.ICDynamicDataClientStoreSetActionData
import com.instacart.client.api.dynamicdata.ICDynamicDataSendRequestActionData
import com.instacart.client.api.primitive.ICInput
import com.instacart.client.auth.analytics.ICAuthAnalyticsService
import com.instacart.client.auth.core.ICLoggedOutConfiguration
import com.instacart.client.auth.core.ICLoginAction
import com.instacart.client.auth.extension.withContainerState
import com.instacart.client.auth.guest.ICCreateGuestUserUseCase
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICContainerAnalyticsStrategy
import com.instacart.client.containers.ICContainerParams
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.containers.analytics.ICModuleActionAnalyticsStrategy
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.pelvora.lce.mapContentUCT
import com.instacart.client.core.rx.mapNotNull
import com.instacart.client.country.ICChangeCountryActionSink
import com.instacart.client.geo.ICRxGeocoder
import com.instacart.client.google.autocomplete.ICAutoCompleteHandlerFactory
import com.instacart.client.location.current.ICCurrentLocationUseCase
import com.instacart.client.location.search.ICLocationSearchPermissionsStore
import com.instacart.client.logging.ICLog
import com.instacart.client.permission.ICPermissionSettingsDialogFormula
import com.instacart.client.permission.ICPromptForLocationUseCase
import com.instacart.client.permissions.ICPermissionStatus
import com.instacart.client.primitive.ICDynamicDataMap
import com.instacart.client.primitive.ICDynamicDataStore
import com.instacart.client.primitive.validation.ICForceInputValidation
import com.instacart.formula.RenderFormula
import com.instacart.formula.RenderLoop
import com.instacart.formula.legacy.SharedStateStore
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

/**
 * Dependencies are internal rather than private, so helper classes that receive this formula, such
 * as ICAuthFormulaContainerState or NavigateToStoreAction, can reach them within the module.
 */
class ICAuthFormula internal constructor(
    internal val analyticsService: ICAuthAnalyticsService,
    internal val containerFormula: ICContainerRxFormula,
    internal val containerParamUseCase: ICLoggedOutContainerParameterUseCase,
    internal val appInfo: ICAppInfo,
    internal val loginAction: ICLoginAction,
    internal val dynamicDataStore: ICDynamicDataStore,
    internal val countryManager: ICChangeCountryActionSink,
    internal val authDynamicDataRequestUseCase: ICAuthDynamicDataRequestUseCase,
    internal val dialogFactory: ICDialogRenderModelFactory,
    internal val createGuestUserUseCase: ICCreateGuestUserUseCase,
    internal val deeplinkRetailerExtractor: ICDeeplinkRetailerExtractor,
    internal val retailerAutoSelectionFacilitator: ICAuthRetailerAutoSelectionFacilitator,
    internal val loggedOutConfiguration: ICLoggedOutConfiguration,
    internal val pbiSsoInfo: ICPbiSsoInfo,
    internal val autoCompleteHandlerFactory: ICAutoCompleteHandlerFactory,
    internal val geocoder: ICRxGeocoder,
    internal val currentLocationUseCase: ICCurrentLocationUseCase,
    internal val promptForLocationUseCase: ICPromptForLocationUseCase,
    internal val locationSearchPermissionsStore: ICLocationSearchPermissionsStore,
    internal val permissionSettingsDialogFormula: ICPermissionSettingsDialogFormula
) : RenderFormula<ICAuthFormula.Input, ICAuthState, ICAuthEffect, ICAuthRenderModel> {

    /**
     * containerPath selects the container to load, checkBundlePath is copied into the initial
     * state, ssoEvents reach the onSSOResult reducer, onEffect receives activity-level effects
     * such as ToggleHighContrast, and getPermissionStatus looks up a permission by id.
     */
    data class Input(
        val containerPath: String,
        val checkBundlePath: Boolean,
        val ssoEvents: Observable<ICSocialSignInEvent>,
        val onEffect: (ICAuthActivityEffect) -> Unit,
        val getPermissionStatus: (id: String) -> ICPermissionStatus
    )

    /**
     * Declares the value type for each dynamic data key the auth flow reads, such as a String for
     * "text" and the available retailers for "retailers". Keys not listed here have no declared type in
     * this map.
     */
    val dynamicDataMap = ICDynamicDataMap()
        .apply {
            supportedDataTypes["text"] = object : TypeReference<String>() {}
            supportedDataTypes["retailers"] = object : TypeReference<List<ICAvailableRetailer>>() {}
            supportedDataTypes["server_error_text"] = object : TypeReference<String>() {}
            supportedDataTypes["all.all.selected_warehouse_id"] = object : TypeReference<String>() {}
            supportedDataTypes["all.all.multi_step_email_error_text"] = object : TypeReference<String>() {}
        }

    /**
     * A BehaviorRelay, so the container formula's stepChanges subscription receives the most
     * recent step even if navigateToNext emitted it before the subscription.
     */
    internal val moveToStepRelay = BehaviorRelay.create<String>()
    internal val loadContainerRelay = BehaviorRelay.create<Unit>()
    /**
     * A PublishRelay: validateRegex emissions only reach current subscribers and are not replayed
     * later.
     */
    internal val forceInputValidationRelay = PublishRelay.create<ICForceInputValidation>()
    internal val dynamicDataRequestRelay = PublishRelay.create<ICDynamicDataRequestDataWithType>()
    internal val createGuestUserRequestRelay = PublishRelay.create<ICDynamicDataSendRequestActionData>()
    /**
     * Unlike the request relay above, this BehaviorRelay replays the last SSO prompt to any new
     * subscriber, including the reducer stream of a later render loop.
     */
    internal val promptSSORequestRelay = BehaviorRelay.create<ICDynamicDataRequestDataWithType>()

    override fun createRenderLoop(input: Input): RenderLoop<ICAuthState, ICAuthEffect, ICAuthRenderModel> {
        // Holds the latest state, written by onStateChanged at the end, so the analytics strategy
        // and effect handler can read current state outside the reducers.
        val state = SharedStateStore<ICAuthState>()

        val reducers: ICAuthReducers = ICAuthReducers()
        // Router handlers push into the relays of events, and each relay is mapped to a reducer in
        // the merged list below, so routed actions become state changes.
        val events: ICAuthStateEvents = ICAuthStateEvents(reducers)

        // onData matches an action type string and casts the action data to the given class before
        // calling the handler; onType matches on the type alone.
        val actionRouter = ICActionRouter.Builder().apply {
            onData("step_transition", ICStepTransitionData::class) { events.onMoveToStep.accept(it.step) }
            onData("step_transition_to_step", ICStepTransitionToStepActionData::class, ICAuthFormulaActionRouterStep(events))
            onData("step_transition_to_next", ICStepTransitionToNextActionData::class, ICAuthFormulaActionRouterNextStep(events))
            onData("dynamic_data_client_store_set", ICDynamicDataClientStoreSetActionData::class, ICAuthFormulaActionRouterSetDynamicData(events))
            onData("navigate_to_url", ICNavigateToUrlData::class, ICAuthFormulaActionRouterNavigateToUrl(events))
            onType("step_transition_to_prev", ICAuthFormulaActionRouterNavigateBack(events))
            // This action does not touch auth state; it goes straight to the activity through the
            // input callback.
            onType("toggle_high_contrast") { input.onEffect(ICAuthActivityEffect.ToggleHighContrast) }
            onData("show_auth_drawer", ICDefaultActionData::class, ICAuthFormulaActionRouterSignupDrawer(events))
            onData("show_log_in_drawer", ICDefaultActionData::class, ICAuthFormulaActionRouterLoginDrawer(events))
        }.build()

        // Each click is tracked with extra params that ICAuthFormulaAnalyticsStrategy computes
        // from the module, the action and the shared state store.
        val moduleRouter = ICModuleActionRouterFactory(
            actionRouter = actionRouter,
            analyticsService = analyticsService.containerAnalyticsService,
            analyticsStrategy = ICModuleActionAnalyticsStrategy.Runtime { module, action ->
                analyticsService.containerAnalyticsService.trackClickAction(module, action, ICAuthFormulaAnalyticsStrategy(this, state).invoke(module, action))
            }
        )

        // replay(1).refCount() shares one upstream subscription between the onParamsEvent reducer
        // and every container load, and replays the latest params to late subscribers such as a
        // reload triggered through loadContainerRelay.
        val containerParams = containerParamUseCase
            .parameterStream(containerPath = input.containerPath, baseQueryParams = ICQueryParams.EMPTY)
            .replay(1)
            .refCount()

        // The requests start with Unit, so the container loads once at start. Each later emission on
        // loadContainerRelay re-runs flatMap over the shared params and reloads the container, whose
        // context is the flow's config.
        val containerState = containerFormula.state(
            loadContainerRequests = loadContainerRelay.startWithItem(Unit)
                .flatMap { containerParams.mapContentUCT { ICContainerParams(it.context.config, it.containerKey, it.parentTrackingParams, it.cacheBuster) } },
            createSectionProviders = ICAuthFormulaContainerState(this, events, input, moduleRouter, actionRouter),
            gridStrategy = ICAuthFormulaContainerGridStrategy(),
            analyticsStrategy = ICContainerAnalyticsStrategy.Custom(
                ContainerEventTracker(this),
                ModuleViewTracker(this),
                FlowStepViewTracker(this)
            ),
            onTriggeredAction = { action -> actionRouter.route(action) },
            stepChanges = moveToStepRelay.mapNotNull { step -> step },
            onFlowComplete = NavigateToStoreAction(this, input)
        )

        // switchMap drops the response of an in-flight request when a newer request arrives, so
        // only the latest response reaches the reducer. Retailer auto-selection is done by the
        // retailer chooser section, which holds retailerAutoSelectionFacilitator's flag.
        val sendRequestEvents = dynamicDataRequestRelay
            .switchMap { request -> authDynamicDataRequestUseCase.sendRequest(request) }

        // The initial state sets only checkBundlePath; everything else comes from the merged
        // streams. Merge gives no order between sources, so reducers must not assume one. Guest
        // user creation uses switchMap, so a newer continue-as-guest request drops the result of
        // one still in flight. Store changes call onDynamicDataChanged without passing the changed
        // value, and SSO prompts reach onPromptSSO only when the request carries a non-null
        // ssoType.
        return RenderLoop(
            initialState = ICAuthState(
                checkBundlePath = input.checkBundlePath
            ),
            reducers = Observable.merge(
                listOf(
                    events.onErrorDialogChanged.map(events.generatedReducers::onErrorDialogChanged),
                    containerParams.map(reducers::onParamsEvent),
                    containerState.map(reducers::onContainerEvent),
                    dynamicDataStore.observe().map { reducers.onDynamicDataChanged() },
                    sendRequestEvents.map(reducers::onSendRequest),
                    promptSSORequestRelay.mapNotNull { request -> request.data.ssoType }.map(reducers::onPromptSSO),
                    input.ssoEvents.map(reducers::onSSOResult),
                    createGuestUserRequestRelay
                        .switchMap { request -> createGuestUserUseCase.createGuestUser(request) }
                        .map(reducers::onGuestUser),
                    events.onPrimitiveEffect.map(reducers::onPrimitiveEffect),
                    events.onMoveToStep.map(reducers::onMoveToStep),
                    events.onNavigateToUrl.map(reducers::onNavigateToUrl),
                    events.onNavigateBack.map(reducers::onNavigateBack),
                    events.onMoveToNextStep.map(reducers::onMoveToNextStep),
                    events.onDynamicDataClientStoreSet.map(reducers::onDynamicDataClientStoreSet),
                    events.onDynamicDataSendRequest.map(reducers::onDynamicDataSendRequest),
                    events.onAuthEffect.map(reducers::onAuthEffect)
                )
            ),
            renderModelGenerator = ICAuthRenderModelGenerator(
                appInfo = appInfo,
                navigateBack = ICAuthFormulaCreateRenderLoopNavigateBack(events)
            ),
            onEffect = CreateRenderLoopEffectHandler(formula = this, store = state, input = input, events = events, actionRouter = actionRouter),
            onStateChanged = { newState -> state.update(newState) }
        )
    }

    /**
     * Takes the first transition registered under fallbackKey in the current container's modules,
     * in module order. The key parameter is passed along but plays no part in the lookup.
     */
    internal fun navigateToNext(state: ICAuthState, key: String, fallbackKey: String) {
        val nextStep = state.containerEvent?.currentContainer
            ?.currentModules
            ?.mapNotNull { module -> module.module.stepTransitions[fallbackKey] }
            ?.firstOrNull()

        // A null containerEvent or container gives no step and also lands here. For example,
        // fallbackKey "signup" with no match retries once with "next", and a missing "next"
        // throws, so the recursion is at most two calls deep.
        if (nextStep == null) {
            if (fallbackKey == "next") {
                throw RuntimeException("No next step found for step key `next` in authentication.")
            }
            ICLog.d("No next step found for $fallbackKey in authentication. Falling back to next")
            navigateToNext(state = state, key = key, fallbackKey = "next")
        } else {
            ICLog.d("Navigating to step $nextStep")
            // The step goes to the container formula through stepChanges, not through the events
            // reducers.
            moveToStepRelay.accept(nextStep)
        }
    }

    /**
     * Dispatches on action.type and casts the data to ICDynamicDataSendRequestActionData, so data
     * of another class throws ClassCastException. withContainerState attaches values from the
     * dynamic data store to the request. Types not listed in any branch are ignored.
     */
    internal fun sendDynamicDataRequest(module: ICComputedModule<*>, action: ICAction) {
        val dynamicDataSendRequestActionsDefaultActionData = action.data
        if (action.type in arrayOf(
                "dynamic_data_send_request",
                "dynamic_data_send_request_user_sign_up",
                "dynamic_data_send_request_user_log_in",
                "dynamic_data_send_request_convert_guest"
            )
        ) {
            // Requests go through the switchMap in createRenderLoop, so a newer request discards
            // the response of an earlier one still in flight.
            dynamicDataRequestRelay.accept(
                ICDynamicDataRequestDataWithType(
                    module = module,
                    type = action.type,
                    data = (dynamicDataSendRequestActionsDefaultActionData as ICDynamicDataSendRequestActionData).withContainerState(dynamicDataStore)
                )
            )
        } else if (action.type == "continue_as_guest") {
            // Guest creation has its own relay and reducer (onGuestUser) instead of the shared
            // request path.
            createGuestUserRequestRelay.accept(
                (dynamicDataSendRequestActionsDefaultActionData as ICDynamicDataSendRequestActionData).withContainerState(dynamicDataStore)
            )
        } else if (action.type == "auth_token_get_request" || action.type == "auth_token_single_sign_on") {
            val dynamicDataSendRequest = (action.data as ICDynamicDataSendRequestActionData)
            // Without an ssoType, a token request is sent like an ordinary dynamic data request.
            // With one, the form submit is tracked and the prompt goes to promptSSORequestRelay,
            // whose reducer receives only the ssoType.
            val hasNoSsoType = dynamicDataSendRequest.ssoType == null

            if (hasNoSsoType) {
                dynamicDataRequestRelay.accept(
                    ICDynamicDataRequestDataWithType(
                        module = module,
                        type = action.type,
                        data = dynamicDataSendRequest.withContainerState(dynamicDataStore)
                    )
                )
            } else {
                analyticsService.trackFormSubmit(
                    dynamicDataStore = dynamicDataStore,
                    module = module,
                    dynamicDataSendRequest = dynamicDataSendRequest
                )

                promptSSORequestRelay.accept(
                    ICDynamicDataRequestDataWithType(
                        module = module,
                        type = action.type,
                        data = dynamicDataSendRequest.withContainerState(dynamicDataStore)
                    )
                )
            }
        }
    }

    internal fun validateRegex(input: ICInput, allowEmpty: Boolean): Boolean {
        ICLog.d("Found input with hint ${input.hint} to validate")
        // A missing or null value counts as the empty string; a stored non-String value makes the
        // cast throw.
        val inputValue = dynamicDataStore.get(input.dataKey) as String? ?: ""
        // matches requires the whole string to match, and a null regex becomes an empty pattern
        // that matches only "". Example: regex "\\d{5}" with value "1234" returns false and emits
        // ICForceInputValidation for the key. allowEmpty only travels with that emission and does
        // not change the match itself.
        return inputValue.matches(Regex(input.regex ?: "")).also { matches ->
            if (!matches) {
                ICLog.d("Found input with hint ${input.hint} to be invalid")
                forceInputValidationRelay.accept(ICForceInputValidation(input.dataKey, allowEmpty))
            }
        }
    }
}
