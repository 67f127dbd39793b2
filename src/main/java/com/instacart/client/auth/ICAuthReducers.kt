/*
 * Turns input, button, SSO, guest, request, location and container events for a multi-step sign-in
 * flow into a new ICAuthState plus a set of ICAuthEffect values, using reduce, onlyEffect,
 * onlyEffects or optionalEffect. Container events fill in the state's steps, inputs, SSO modules,
 * footer and dynamicallyRequires, which the button, input and SSO handlers later read to choose a
 * validation or routing effect. Step navigation goes through move, which puts the step being left
 * at the front of the shared stepStack; onNavigateBack takes steps from that same front. The
 * request, SSO and guest handlers use sendRequestState as a loading or done marker and also emit
 * token, routing and error effects.
 */
package com.instacart.client.auth

import android.location.Address
import arrow.core.Either
import arrow.core.Option
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICStepTransitionToNextActionData
import com.instacart.client.api.auth.ICAuthResponse
import com.instacart.client.api.auth.ICAuthenticateBottomDrawerData
import com.instacart.client.api.auth.ICAuthenticateFooterData
import com.instacart.client.api.auth.ICAuthenticateInputPostalCodeData
import com.instacart.client.api.auth.ICLoginToken
import com.instacart.client.api.auth.ICPromptSingleSignOnData
import com.instacart.client.api.auth.ICSignupResponse
import com.instacart.client.api.dynamicdata.DynamicallyRequires
import com.instacart.client.api.dynamicdata.FormTrackingParamsActionData
import com.instacart.client.api.dynamicdata.ICDynamicDataClientStoreSetActionData
import com.instacart.client.api.dynamicdata.ICDynamicDataSendRequestActionData
import com.instacart.client.api.meta.ICV3MetaResponse
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.primitive.HasSsoType
import com.instacart.client.api.primitive.ICButton
import com.instacart.client.api.primitive.ICInput
import com.instacart.client.api.primitive.ICSequentialInputs
import com.instacart.client.auth.core.ICAuthError
import com.instacart.client.auth.core.ICExtendedLoggedOutFlowInfo
import com.instacart.client.auth.core.delegate.ICBottomDrawer
import com.instacart.client.auth.guest.ICGuestCreationResult
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.containers.ICContainerParams
import com.instacart.client.loggedout.ICLoggedOutFlowInfo
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.logging.ICLog
import com.instacart.client.primitive.ICPrimitiveEffect
import com.instacart.formula.Next
import com.instacart.formula.Reducers
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import com.pelvora.lce.UCT

/**
 * Keeps no fields of its own, so each handler works only from the state and event it is given.
 * move and onNavigateBack change stepStack in place instead of replacing it, so the change shows
 * through every state object holding that list.
 */
class ICAuthReducers : Reducers<ICAuthState, ICAuthEffect>() {

  /**
   * Only the Input branch changes state. Button, text and input actions all go through
   * validateOrRouteEffect, so an action gets the same validation whichever primitive fired it.
   * mutableSetOf keeps insertion order for the effects.
   */
  fun onPrimitiveEffect(effect: ICPrimitiveEffect) = reduce { oldState ->
    var newState = oldState
    val effects = mutableSetOf<ICAuthEffect>()
    when (effect) {
      is ICPrimitiveEffect.Input -> {
        // Stores the typed text under the input's dataKey so that later dynamic requests can read
        // it.
        effects.add(ICAuthEffect.PutDynamicData(effect.input.dataKey, effect.text))
        newState = newState.copy(hasValidKeyboardAccessoryInput = effect.isValid)
      }

      is ICPrimitiveEffect.ButtonAction -> {
        effects.add(validateOrRouteEffect(oldState, effect.module, effect.action))
      }

      is ICPrimitiveEffect.TextAction -> {
        effects.add(validateOrRouteEffect(oldState, effect.module, effect.action))
      }

      is ICPrimitiveEffect.InputFocus -> {
        // Losing focus emits nothing. Only gaining focus runs the input's focus action and opens
        // the keyboard.
        if (effect.hasFocus) {
          effects.add(ICAuthEffect.InputFocus(effect.module, effect.input.focusAction))
          effects.add(ICAuthEffect.ShowKeyboard)
        }
      }

      is ICPrimitiveEffect.InputAction -> {
        // Added before the routing effect, so a consumer that reads the set in order hides the
        // keyboard first.
        effects.add(ICAuthEffect.HideKeyboard)
        effects.add(validateOrRouteEffect(oldState, effect.module, effect.action))
      }

      is ICPrimitiveEffect.InputError -> {
        effects.add(ICAuthEffect.ShowErrorDialog(effect.message))
      }
    }
    Next(newState, effects)
  }

  /**
   * Loading and error produce no effect, because optionalEffect treats null as no effect. Content
   * must carry an ICExtendedLoggedOutFlowInfo context, or the cast throws. Any other LCE type
   * throws IllegalStateException.
   */
  fun onParamsEvent(event: UCT<ICContainerParams<*>>) = optionalEffect { _ ->
    when (val type = event.asLceType()) {
      is Type.Loading.UnitType -> null
      is Type.Content -> ICAuthEffect.ApplyBundle(type.value.context as ICExtendedLoggedOutFlowInfo)
      is Type.Error.ThrowableType -> null
      else -> throw IllegalStateException("this should not happen: $type")
    }
  }

  fun onCurrentLocationChanged(result: Option<Address>) = reduce { state ->
    val newState = state.copy(
        currentLocation = result
    )
    Next(newState, emptySet())
  }

  /**
   * Needs a loaded container with a current step. Without one, the step name and drawer are logged
   * as an error and the state is left unchanged, with no effects.
   */
  fun onMoveToStep(stepName: String) = reduce { oldState ->
    val container = oldState.container
    val currentStep = container?.currentStep
    if (currentStep == null) {
      ICLog.e(NullPointerException("ICAuthReducers onMoveToStep(): $stepName, ${oldState.bottomDrawer}"))
      Next(oldState, emptySet())
    } else {
      move(stepName, currentStep, oldState, ICAuthEffect.NavigateToStep(currentStep, stepName))
    }
  }

  fun onMoveToNextStep(stepName: String) = reduce { oldState ->
    val container = oldState.container
    val currentStep = container?.currentStep
    if (currentStep == null) {
      ICLog.e(NullPointerException("ICAuthReducers onMoveToNextStep(): $stepName, ${oldState.bottomDrawer}"))
      Next(oldState, emptySet())
    } else {
      // Unlike NavigateToStep, this effect also carries the whole old state.
      move(stepName, currentStep, oldState, ICAuthEffect.NavigateToNextStep(oldState, currentStep, stepName))
    }
  }

  /**
   * The head of stepStack is the step most recently left, because move inserts at index 0. For
   * example, a stack of [b, a] navigates to b and leaves [a]. When the stack is empty, Finish is
   * emitted only if the drawer was already hidden before this event; otherwise only the drawer
   * state is updated.
   */
  fun onNavigateBack(bottomDrawerState: ICBottomDrawer.State) = reduce { oldState ->
    val stepName = oldState.stepStack.firstOrNull()
    val currentStep = oldState.container?.currentStep
    val bottomDrawer = oldState.bottomDrawer.copy(state = bottomDrawerState)
    if (stepName == null) {
      val finishEffect = if (oldState.bottomDrawer.isHidden) {
        ICAuthEffect.Finish
      } else {
        null
      }
      val newState = oldState.copy(
          bottomDrawer = bottomDrawer,
          hasValidKeyboardAccessoryInput = false
      )
      Next(newState, setOfNotNull(finishEffect))
    } else {
      // remove drops the first equal element, which is the head just read. This happens before the
      // container check below.
      oldState.stepStack.remove(stepName)
      if (currentStep == null) {
        ICLog.e(NullPointerException("ICAuthReducers onNavigateBack(): $stepName, $bottomDrawerState"))
        Next(oldState, emptySet())
      } else {
        val newState = oldState.copy(
            bottomDrawer = bottomDrawer,
            hasValidKeyboardAccessoryInput = false
        )
        Next(newState, setOf(ICAuthEffect.NavigateToStep(currentStep, stepName)))
      }
    }
  }

  /**
   * event.loading wraps an Either. Left carries an auth error, and Right carries the response plus
   * the request data. Both Content branches set sendRequestState to content, which ends the
   * loading state.
   */
  fun onSendRequest(event: ICAuthSendRequestEvent) = reduce { oldState ->
    val newState: ICAuthState
    val effects: Set<ICAuthEffect>
    when (val type = event.loading?.asLceType()) {
      // No result to report yet: the state stays as it is.
      null -> {
        newState = oldState
        effects = emptySet()
      }
      is Type.Loading.UnitType -> {
        newState = oldState.copy(sendRequestState = event.loading)
        effects = emptySet()
      }

      is Type.Content -> {
        val value = type.value
        when (value) {
          is Either.Left -> {
            val error = value.value.error
            // A message error becomes a dialog, and an action error is routed as a server-supplied
            // action.
            val effect: ICAuthEffect = when (error) {
              is ICAuthError.Message -> ICAuthEffect.ShowErrorDialog(error.value)
              is ICAuthError.Action -> ICAuthEffect.RouteAction(error.value)
            }
            newState = oldState.copy(sendRequestState = Type.Content(Unit))
            effects = setOf(effect)
          }
          is Either.Right -> {
            val response = value.value.response
            val data = value.value.data
            val effectSet = mutableSetOf<ICAuthEffect>()
            // The request's own resolve action is always routed on success, before any token or
            // meta effects.
            effectSet.add(ICAuthEffect.RouteAction(data.resolveAction))
            // There is no else branch: responses of other types set no token. Only the first
            // matching branch runs.
            when (response) {
              is ICLoginToken -> {
                effectSet.add(ICAuthEffect.SetToken(response.accessToken))
              }
              is ICSignupResponse -> {
                effectSet.add(ICAuthEffect.SetToken(response.data.accessToken))
              }
              is ICAuthResponse -> {
                effectSet.add(ICAuthEffect.SetToken(response.accessToken))
              }
            }
            // This check is separate from the token branches, so a response can both set a token
            // and carry meta. meta's triggeredAction and analyticsActions are each optional.
            if (response is ICV3MetaResponse) {
              response.meta?.triggeredAction?.also {
                effectSet.add(ICAuthEffect.RouteAction(it))
              }
              response.meta?.analyticsActions?.also {
                effectSet.add(ICAuthEffect.AnalyticsActions(it))
              }
            }
            newState = oldState.copy(sendRequestState = Type.Content(value.value))
            effects = effectSet
          }
        }
      }
      else -> throw IllegalStateException("this should not happen: $type")
    }
    Next(newState, effects)
  }

  /**
   * Finds the first SSO module that holds a button whose ssoType equals event.type, then that
   * button within it. Effects are emitted only if the module exists and the button's action data
   * is FormTrackingParamsActionData.
   */
  fun onSSOResult(event: ICSocialSignInEvent) = reduce { state ->
    val ssoModuleData = state.ssoModules.firstOrNull {
      it.buttons.any {
        isMatchingSSOModule(event.type, it)
      }
    }
    val ssoButton = ssoModuleData?.buttons?.firstOrNull {
      isMatchingSSOModule(event.type, it)
    }
    val data = ssoButton?.action?.data
    val trackingParams = data as? FormTrackingParamsActionData
    // Only prompt-style SSO data supplies analytics actions; other tracking data gets an empty
    // list.
    val analyticsActions = if (trackingParams is ICPromptSingleSignOnData) {
      trackingParams.analyticsActions
    } else {
      emptyList()
    }
    // linkedSetOf keeps SSOResult ahead of HideKeyboard.
    val effects = linkedSetOf<ICAuthEffect>()
    if (ssoModuleData != null && trackingParams != null) {
      effects.add(ICAuthEffect.SSOResult(event, ssoModuleData, trackingParams, analyticsActions))
      // A canceled or failed sign-in keeps the keyboard as it is.
      if (!event.isCanceled && !event.isFailure) {
        effects.add(ICAuthEffect.HideKeyboard)
      }
    }
    // A missing token or a failure ends loading. Otherwise loading stays on while the token is
    // exchanged. For example, a cancel with a null token gives Content(Unit).
    val loading: UC<Unit> = if (event.tokenOrId == null || event.isFailure) {
      Type.Content(Unit)
    } else {
      Type.Loading.UnitType
    }
    val newState = state.copy(
        sendRequestState = loading
    )
    Next(newState, effects)
  }

  /**
   * Only the "pbi" type looks up sign-in methods, from the logged-out context's current
   * configuration. Other types pass null. Loading is set here and stays until onSSOResult sets it
   * again.
   */
  fun onPromptSSO(type: String) = reduce { oldState ->
    val ssoMethods = if (type == "pbi") {
      // The cast allows null but throws if the context is some other non-null type.
      val loggedOutContext = oldState.containerEvent?.currentContext as ICLoggedOutFlowInfo?
      loggedOutContext?.bundle?.currentConfiguration?.signInMethods
    } else {
      null
    }
    val newState = oldState.copy(
        sendRequestState = Type.Loading.UnitType
    )
    Next(newState, setOf(ICAuthEffect.PromptSSO(type, ssoMethods)))
  }

  /**
   * Loading switches on the request spinner. Content always ends it, whether or not a result is
   * present. Any other LCE type throws.
   */
  fun onGuestUser(event: UC<ICGuestCreationResult>) = reduce { state ->
    val newState: ICAuthState
    val effects: Set<ICAuthEffect>

    when (val type = event.asLceType()) {
      is Type.Loading.UnitType -> {
        newState = state.copy(
            sendRequestState = Type.Loading.UnitType
        )
        effects = emptySet()
      }

      is Type.Content -> {
        val value = type.value
        val result = value.result
        val requestAction = value.requestAction
        if (result == null) {
          // A null result with no message still shows a dialog, with empty text.
          effects = setOf(ICAuthEffect.ShowErrorDialog(value.errorMessage ?: ""))
          newState = state.copy(
              sendRequestState = Type.Content(Unit)
          )
        } else {
          val ees = mutableSetOf<ICAuthEffect>()
          // The token is set before the optional resolve action is routed.
          ees.add(ICAuthEffect.SetToken(result.data.accessToken))
          requestAction?.resolveAction?.also {
            ees.add(ICAuthEffect.RouteAction(it))
          }
          effects = ees
          newState = state.copy(
              sendRequestState = Type.Content(Unit)
          )
        }
      }

      else -> throw IllegalStateException("this should not happen: $type")
    }

    Next(newState, effects)
  }

  fun onDynamicDataClientStoreSet(data: ICDynamicDataClientStoreSetActionData) = onlyEffects { state ->
    val effect1 = ICAuthEffect.PutDynamicDataFromActionData(data, state.dynamicallyRequires)
    val effect2 = ICAuthEffect.RouteAction(data.resolveAction)
    setOf(effect1, effect2)
  }

  fun onDynamicDataSendRequest(effect: ICAuthEffect.SendDataAction) = onlyEffect { state ->
    validateOrRouteEffect(state, effect.module, effect.action)
  }

  fun onDynamicDataChanged() = reduce { state ->
    Next(state, emptySet())
  }

  fun onNavigateToUrl(url: String) = onlyEffect { _ ->
    ICAuthEffect.NavigateToUrl(url)
  }

  /**
   * On Content, all derived fields are recomputed from the new container. rootStep is set only
   * once, from the first container with a current step, and is kept after that. Loading leaves the
   * state untouched. Error stores only the event.
   */
  fun onContainerEvent(event: ICContainerEvent<ICLoggedOutFlowInfo>) = reduce { state ->
    val container = event.containerEvent
    when (val type = container.asLceType()) {
      is Type.Loading.UnitType -> {
        val newState = state
        Next(newState, emptySet())
      }
      is Type.Content<*> -> {
        val current = type.value as ICComputedContainer<*>
        // Steps come from every raw module, not just the current ones. distinct removes repeats;
        // for example, [a, b] and [b, c] give [a, b, c].
        val followedByModules = current.rawContainer.modules.flatMap { it.steps }.distinct()
        val dynamicallyRequires = current.rawContainer.modules.map { it.data }.filterIsInstance<DynamicallyRequires>().flatMap { it.dynamicallyRequires }
        val computedInputs = mutableListOf<ICInput>()
        // The checks are not exclusive, so one module's data can add inputs through more than one
        // branch. Inputs follow the order of the current modules.
        current.currentModules.forEach { module ->
          module.data.also { data ->
            if (data is ICInput) {
              computedInputs.add(data)
            }
            if (data is ICSequentialInputs) {
              computedInputs.addAll(data.inputPrimitives)
            }
            if (data is ICAuthenticateInputPostalCodeData) {
              computedInputs.add(data.inputPrimitive)
            }
            if (data is ICAuthenticateBottomDrawerData) {
              computedInputs.add(data.emailInput)
            }
          }
        }
        // Each standalone SSO button becomes an entry whose button list holds only that button.
        val ssoButtonModulesInContainer = current.currentModules.filter {
          (it.data as? ICButton)?.let {
            isSSOModule(it)
          } ?: false
        }.filterIsInstance<ICComputedModule<ICButton>>()
            .map { ICAuthState.SSOModuleData(it, listOf(it.data)) }
        // A drawer counts if any of its buttons is SSO. Its entry carries all its buttons,
        // including non-SSO ones, so onSSOResult filters them again through isMatchingSSOModule.
        val ssoDrawerModulesInContainer = current.currentModules.filter {
          val moduleData = it.data
          if (moduleData is ICAuthenticateBottomDrawerData) {
            moduleData.buttons.any { isSSOModule(it) }
          } else {
            false
          }
        }.filterIsInstance<ICComputedModule<ICAuthenticateBottomDrawerData>>()
            .map { ICAuthState.SSOModuleData(it, it.data.buttons) }
        val newState = state.copy(
            steps = followedByModules,
            rootStep = state.rootStep ?: event.currentContainer?.currentStep,
            container = event.currentContainer,
            containerEvent = event,
            footer = current.currentModules.firstNotNullOfOrNull { it.data as? ICAuthenticateFooterData },
            dynamicallyRequires = dynamicallyRequires,
            inputs = computedInputs,
            ssoModules = ssoButtonModulesInContainer + ssoDrawerModulesInContainer
        )
        Next(newState, emptySet())
      }
      is Type.Error.ThrowableType -> {
        // The error is logged as a warning. The previous steps, inputs and SSO modules are kept.
        ICLog.w(type.value, "Error loading container $state")
        Next(state.copy(containerEvent = event), emptySet())
      }
      else -> throw IllegalStateException("this should not happen: $type")
    }
  }

  /**
   * Returns the first module whose types include the drawer type's moduleName and whose data is
   * drawer data. Returns null when modules is null or nothing matches.
   */
  fun getBottomDrawerModule(
      modules: List<ICComputedModule<ICModule.Data>>?,
      type: ICBottomDrawer.Type
  ): ICComputedModule<ICAuthenticateBottomDrawerData>? {
    return modules
        ?.filter { it.module.types.contains(type.moduleName) && it.module.data is ICAuthenticateBottomDrawerData }
        ?.filterIsInstance<ICComputedModule<ICAuthenticateBottomDrawerData>>()
        ?.firstOrNull()
  }

  /**
   * ShowBottomDrawer looks up the drawer of the type it requests; every other effect uses the
   * current drawer type. With no matching drawer module, any effect, drawer ones included, is
   * passed through unchanged.
   */
  fun onAuthEffect(effect: ICAuthEffect) = reduce { state ->
    val modules = state.container?.currentModules
    val drawerModule = getBottomDrawerModule(
        modules,
        if (effect is ICAuthEffect.ShowBottomDrawer) effect.type else state.bottomDrawer.type
    )
    if (drawerModule == null) {
      Next(state, setOf(effect))
    } else {
      when (effect) {
        is ICAuthEffect.ShowBottomDrawer -> {
          // Showing always starts from COLLAPSED and switches the drawer type to the requested
          // one.
          val newState = state.copy(bottomDrawer = ICBottomDrawer(effect.type, ICBottomDrawer.State.COLLAPSED))
          Next(newState, setOf(ICAuthEffect.ShowDrawer(drawerModule)))
        }
        is ICAuthEffect.HideBottomDrawer -> {
          // Hiding also clears keyboard-accessory validity, as step moves do.
          val newState = state.copy(
              bottomDrawer = state.bottomDrawer.copy(state = ICBottomDrawer.State.HIDDEN),
              hasValidKeyboardAccessoryInput = false
          )
          Next(newState, setOf(ICAuthEffect.DismissDrawer(drawerModule)))
        }
        is ICAuthEffect.TriggerExpandAuthDrawer -> {
          val newState = state.copy(
              bottomDrawer = state.bottomDrawer.copy(state = ICBottomDrawer.State.EXPANDED)
          )
          Next(newState, setOf(ICAuthEffect.ExpandDrawer(drawerModule)))
        }
        else -> {
          Next(state, setOf(effect))
        }
      }
    }
  }

  /**
   * A button counts as SSO if it holds prompt data, or if it has one of the two token action types
   * together with send-request data whose ssoType is set.
   */
  fun isSSOModule(button: ICButton): Boolean {
    val buttonData = button.action.data
    return buttonData is ICPromptSingleSignOnData || (
        (button.action.type == "auth_token_get_request" || button.action.type == "auth_token_single_sign_on")
            && buttonData is ICDynamicDataSendRequestActionData
            && buttonData.ssoType != null
        )
  }

  private fun isMatchingSSOModule(type: String, button: ICButton): Boolean {
    val data = button.action.data
    // Also requires data that exposes ssoType and a value equal to the requested type.
    return isSSOModule(button) && data is HasSsoType && data.ssoType == type
  }

  // Navigates to the given step, dismissing an open drawer and maintaining the back stack.
  private fun move(
      stepName: String,
      currentStep: String,
      oldState: ICAuthState,
      effect: ICAuthEffect
  ): Next<ICAuthState, ICAuthEffect> {
    // The navigation effect comes first, then hiding the keyboard.
    val effects = mutableSetOf(effect, ICAuthEffect.HideKeyboard)

    val bottomDrawerState: ICBottomDrawer.State
    val bottomDrawerModule = getBottomDrawerModule(oldState.container?.currentModules, oldState.bottomDrawer.type)
    // An open drawer is closed in two stages. From COLLAPSED or EXPANDED, a dismiss effect is
    // emitted and the drawer is marked INACTIVE. A later move from INACTIVE marks it HIDDEN
    // without emitting another dismiss.
    if (bottomDrawerModule != null && !oldState.bottomDrawer.isHidden) {
      if (oldState.bottomDrawer.state != ICBottomDrawer.State.INACTIVE) {
        effects.add(ICAuthEffect.DismissDrawer(bottomDrawerModule))
        bottomDrawerState = ICBottomDrawer.State.INACTIVE
      } else {
        bottomDrawerState = ICBottomDrawer.State.HIDDEN
      }
    } else {
      bottomDrawerState = ICBottomDrawer.State.HIDDEN
    }

    // Returning to the root step resets the back stack; otherwise remember the step being left.
    if (stepName == oldState.rootStep) {
      oldState.stepStack.clear()
    } else {
      // For example, moving from a to b puts a at the front, so going back returns to a.
      oldState.stepStack.add(0, currentStep)
    }

    val newState = oldState.copy(
        bottomDrawer = oldState.bottomDrawer.copy(state = bottomDrawerState),
        hasValidKeyboardAccessoryInput = false
    )
    return Next(newState, effects)
  }

  /**
   * Send-request data is validated through dynamic data, and step-transition data is validated as
   * plain inputs. Both use state.inputs from the last container. Any other action is routed as it
   * is.
   */
  private fun validateOrRouteEffect(
      state: ICAuthState,
      module: ICComputedModule<*>,
      action: ICAction
  ): ICAuthEffect {
    val actionData = action.data
    return if (actionData is ICDynamicDataSendRequestActionData) {
      ICAuthEffect.ValidateDynamicInputsAndPerformAction(module, state.inputs, action, actionData)
    } else if (actionData is ICStepTransitionToNextActionData) {
      ICAuthEffect.ValidateInputsAndPerformAction(module, state.inputs, action, actionData)
    } else {
      ICAuthEffect.RouteAction(action)
    }
  }

}
