package com.instacart.client.auth

import com.google.gson.reflect.TypeToken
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
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.containers.analytics.ICModuleActionAnalyticsStrategy
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.core.rx.mapContentUCT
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

class ICAuthFormula(
    internal val analyticsService: ICAuthAnalyticsService,
    private val containerFormula: ICContainerRxFormula,
    private val containerParamUseCase: ICLoggedOutContainerParameterUseCase,
    private val appInfo: ICAppInfo,
    private val loginAction: ICLoginAction,
    internal val dynamicDataStore: ICDynamicDataStore,
    internal val countryManager: ICChangeCountryActionSink,
    private val authDynamicDataRequestUseCase: ICAuthDynamicDataRequestUseCase,
    private val dialogFactory: ICDialogRenderModelFactory,
    private val createGuestUserUseCase: ICCreateGuestUserUseCase,
    private val deeplinkRetailerExtractor: ICDeeplinkRetailerExtractor,
    private val retailerAutoSelectionFacilitator: ICAuthRetailerAutoSelectionFacilitator,
    private val loggedOutConfiguration: ICLoggedOutConfiguration,
    private val pbiSsoInfo: ICPbiSsoInfo,
    private val autoCompleteHandlerFactory: ICAutoCompleteHandlerFactory,
    private val geocoder: ICRxGeocoder,
    private val currentLocationUseCase: ICCurrentLocationUseCase,
    private val promptForLocationUseCase: ICPromptForLocationUseCase,
    private val locationSearchPermissionsStore: ICLocationSearchPermissionsStore,
    private val permissionSettingsDialogFormula: ICPermissionSettingsDialogFormula
) : RenderFormula<ICAuthFormula.Input, ICAuthState, ICAuthRenderModel> {

    data class Input(
        val containerPath: String,
        val checkBundlePath: Boolean,
        val ssoEvents: Observable<ICSocialSignInEvent>,
        val onEffect: (ICAuthActivityEffect) -> Unit,
        val getPermissionStatus: (id: String) -> ICPermissionStatus
    )

    /**
     * Declares the value type for each dynamic data key the auth flow reads, such as a String for
     * "text" and a List<String> for "retailers". Keys not listed here have no declared type in
     * this map.
     */
    val dynamicDataMap = ICDynamicDataMap()
        .apply {
            supportedDataTypes["text"] = object : TypeToken<String>() {}
            supportedDataTypes["retailers"] = object : TypeToken<List<String>>() {}
            supportedDataTypes["server_error_text"] = object : TypeToken<String>() {}
            supportedDataTypes["all.all.selected_warehouse_id"] = object : TypeToken<String>() {}
            supportedDataTypes["all.all.multi_step_email_error_text"] = object : TypeToken<String>() {}
        }

    /**
     * BehaviorRelays replay their latest value to new subscribers, while PublishRelays deliver
     * only events emitted after subscription.
     */
    private val moveToStepRelay = BehaviorRelay.create<String>()
    internal val loadContainerRelay = BehaviorRelay.create<Unit>()
    private val forceInputValidationRelay = PublishRelay.create<ICForceInputValidation>()
    private val dynamicDataRequestRelay = PublishRelay.create<ICDynamicDataRequestDataWithType>()
    private val createGuestUserRequestRelay = PublishRelay.create<ICDynamicDataSendRequestActionData>()
    private val promptSSORequestRelay = BehaviorRelay.create<ICDynamicDataRequestDataWithType>()

    override fun createRenderLoop(input: Input): RenderLoop<ICAuthState, ICAuthRenderModel> {
        // The shared store mirrors the render loop state through renderLoopState. This lets
        // analytics and loop effects read the current state outside the reducers.
        val state = SharedStateStore<ICAuthState>()

        val reducers: ICAuthReducers = ICAuthReducers()
        val events: ICAuthStateEvents = ICAuthStateEvents(reducers)

        // Maps action type strings to event handlers. Typed entries (onData) decode action data
        // into the given class, while onType entries ignore the data.
        val actionRouter = ICActionRouter.Builder().apply {
            onData("step_transition", ICStepTransitionData::class) { events.onStepTransition(it) }
            onData("step_transition_to_step", ICStepTransitionToStepActionData::class) { events.onMoveToStep(it) }
            onData("step_transition_to_next", ICStepTransitionToNextActionData::class) { events.onMoveToNextStep(it) }
            onData("dynamic_data_client_store_set", ICDynamicDataClientStoreSetActionData::class) { events.onDynamicDataClientStoreSet(it) }
            onData("navigate_to_url", ICNavigateToUrlData::class) { events.onNavigateToUrl(it) }
            onType("step_transition_to_prev") { events.onNavigateBack() }
            // High-contrast toggling is not a state change here; it is passed straight to the host
            // as an activity effect.
            onType("toggle_high_contrast") { input.onEffect(ICAuthActivityEffect.ToggleHighContrast) }
            onData("show_auth_drawer", ICDefaultActionData::class) { events.onShowAuthDrawer(it) }
            onData("show_log_in_drawer", ICDefaultActionData::class) { events.onShowLogInDrawer(it) }
        }.build()

        val moduleRouter = ICModuleActionRouterFactory(
            silentActionRouter = ICSilentActionRouter(),
            containerAnalyticsService = analyticsService.containerAnalyticsService,
            analyticsStrategy = ICModuleActionAnalyticsStrategy.Runtime { module, action ->
                analyticsService.trackModuleAction(state, module, action)
            }
        )

        // replay(1).refCount() shares one parameter request between the reducer stream and the
        // container key. A reload then gets the latest params without a new fetch while any
        // subscriber remains.
        val containerParams = containerParamUseCase
            .parameterStream(containerPath = input.containerPath, baseQueryParams = ICQueryParams.EMPTY)
            .mapContentUCT { it.params }
            .replay(1)
            .refCount()

        // The key starts with Unit, so the container loads once at start. Each later emission on
        // loadContainerRelay re-runs flatMap over the shared params and reloads the container.
        val containerState = containerFormula.state(
            key = loadContainerRelay.startWithItem(Unit)
                .flatMap { containerParams }
                .mapContentUCT { it.containerParams },
            handler = { module, action ->
                sendDynamicDataRequest(module, action)
                moduleRouter.create(actionRouter, events, input).route(module, action)
            },
            initialValue = { it },
            analytics = ICContainerAnalyticsStrategy.Custom(
                { analyticsService.trackContainerLoad(it) },
                { analyticsService.trackContainerLoaded(it) },
                { analyticsService.trackContainerError(it) }
            ),
            reporter = { action -> actionRouter.route(action) },
            move = moveToStepRelay.mapNotNull { step -> step },
            loadOnInit = true,
            params = { analyticsService.containerParams(input.containerPath) }
        )

        // switchMap drops the response of an in-flight request when a newer request arrives, so
        // only the latest response reaches retailer auto-selection and the reducer.
        val sendRequestEvents = dynamicDataRequestRelay
            .switchMap { request -> authDynamicDataRequestUseCase.sendRequest(request) }
            .doOnNext { response -> retailerAutoSelectionFacilitator.onResponse(response, input.onEffect) }

        // Every state change flows through one merged stream of reducer transitions. The order in
        // this list does not set any priority between sources.
        return RenderLoop(
            state = ICAuthState(
                checkBundlePath = input.checkBundlePath
            ),
            events = Observable.merge(
                listOf(
                    events.onErrorDialogChanged.map(events.generatedReducers::onErrorDialogChanged),
                    containerParams.map(reducers::onParamsEvent),
                    containerState.map(reducers::onContainerEvent),
                    dynamicDataStore.observe().map(reducers::onDynamicDataChanged),
                    sendRequestEvents.map(reducers::onSendRequest),
                    promptSSORequestRelay.mapNotNull { request -> request }.map(reducers::onPromptSSO),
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
            renderer = ICAuthRenderModelGenerator(
                appInfo = appInfo,
                effects = { effect -> events.onPrimitiveEffect(effect) }
            ),
            loopEffects = { effect ->
                effect.handle(formula = this, store = state, input = input, events = events, actionRouter = actionRouter)
            },
            renderLoopState = { newState -> state.update(newState) }
        )
    }

    /**
     * Looks up the step that the current container's modules map to fallbackKey and takes the
     * first one found, in module order. If no module has that key, it retries once with "next". If
     * "next" is also missing, it throws. Because the retry always passes "next", the recursion is
     * at most one level deep.
     */
    private fun navigateToNext(state: ICAuthState, key: String, fallbackKey: String) {
        val nextStep = state.containerEvent?.currentContainer
            ?.currentModules
            ?.mapNotNull { module -> module.module.stepTransitions[fallbackKey] }
            ?.firstOrNull()

        // A null here covers three cases: no container event yet, no current container, or no
        // module defining this transition key.
        if (nextStep == null) {
            if (fallbackKey == "next") {
                throw RuntimeException("No next step found for step key `next` in authentication.")
            }
            ICLog.d("No next step found for $fallbackKey in authentication. Falling back to next")
            navigateToNext(state = state, key = key, fallbackKey = "next")
        } else {
            ICLog.d("Navigating to step $nextStep")
            // moveToStepRelay is a BehaviorRelay, so the last requested step is replayed to the
            // container's move stream when it subscribes.
            moveToStepRelay.accept(nextStep)
        }
    }

    /**
     * Routes a module action by type. Send-request types go to the dynamic data request stream,
     * "continue_as_guest" goes to guest creation, and token actions go to SSO or a plain request
     * depending on ssoType. Any other type does nothing here. For the matched types, action.data
     * must be ICDynamicDataSendRequestActionData, or the cast throws ClassCastException.
     */
    private fun sendDynamicDataRequest(module: ICComputedModule<*>, action: ICAction) {
        val dynamicDataSendRequestActionsDefaultActionData = action.data
        if (action.type in arrayOf(
                "dynamic_data_send_request",
                "dynamic_data_send_request_user_sign_up",
                "dynamic_data_send_request_user_log_in",
                "dynamic_data_send_request_convert_guest"
            )
        ) {
            dynamicDataRequestRelay.accept(
                ICDynamicDataRequestDataWithType(
                    module = module,
                    type = action.type,
                    data = (dynamicDataSendRequestActionsDefaultActionData as ICDynamicDataSendRequestActionData).withContainerState(dynamicDataStore)
                )
            )
        } else if (action.type == "continue_as_guest") {
            createGuestUserRequestRelay.accept(
                (dynamicDataSendRequestActionsDefaultActionData as ICDynamicDataSendRequestActionData).withContainerState(dynamicDataStore)
            )
        } else if (action.type == "auth_token_get_request" || action.type == "auth_token_single_sign_on") {
            val dynamicDataSendRequest = (action.data as ICDynamicDataSendRequestActionData)
            // With no ssoType, the token action is sent like any other dynamic data request. With
            // an ssoType, the form submit is tracked and the request waits for the SSO flow
            // through promptSSORequestRelay.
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
                // The submit is tracked before the SSO prompt is emitted, so analytics records the
                // attempt even if the SSO flow is abandoned.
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

    /**
     * Reads the input's current value from the dynamic data store, treating a missing value as
     * empty, and matches it against the input's regex. The match must cover the whole string. On a
     * mismatch it emits a forced validation for that data key, so the field shows its error;
     * allowEmpty is passed through with it.
     */
    private fun validateRegex(input: ICInput, allowEmpty: Boolean): Boolean {
        ICLog.d("Found input with hint ${input.hint} to validate")
        val inputValue = dynamicDataStore.get(input.dataKey) as String? ?: ""
        return inputValue.matches(Regex(input.regex ?: "")).also { matches ->
            if (!matches) {
                ICLog.d("Found input with hint ${input.hint} to be invalid")
                forceInputValidationRelay.accept(ICForceInputValidation(input.dataKey, allowEmpty))
            }
        }
    }
}
