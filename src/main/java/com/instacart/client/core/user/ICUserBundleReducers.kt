/*
 * Folds user-bundle events into ICUserBundleState and, where needed, emits ICUserBundleEffect
 * values such as a bundle refresh or a retry side effect. The initial logged-in config event sets
 * configurationEvent, configuration and any pending action. Later fetch and update events store
 * their bundle and rebuild configuration through updateConfiguration. A server-triggered action
 * becomes a pending action wrapped with the caller's onActionHandled callback, and onActionHandled
 * clears it again. onRefreshCheck compares elapsed time with the stored expiration to decide on a
 * refresh.
 */
package com.instacart.client.core.user

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.configuration.ICInitialLoggedInConfig
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.configuration.ICLoggedInAppConfigurationService
import com.instacart.client.core.ICPendingAction
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.formula.Next
import com.instacart.formula.Reducers
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

class ICUserBundleReducers(
    val configService: ICLoggedInAppConfigurationService,
) : Reducers<ICUserBundleState, ICUserBundleEffect>() {

    fun onActionHandled() = withoutEffects { state ->
        state.copy(action = null)
    }

    /**
     * Only a change between two known counts requests a refresh: null then 2 gives no effect, 2
     * then 3 gives RefreshBundle, and 3 then 3 gives none.
     */
    fun onEditableOrderCountChanged(activeOrderCount: Int) = reduce { state ->
        val previousOrderCount = state.activeOrderCount
        val newState = state.copy(activeOrderCount = activeOrderCount)
        if (previousOrderCount == null) {
            Next(newState, emptySet())

        } else if (previousOrderCount != activeOrderCount) {
            Next(newState, setOf(ICUserBundleEffect.RefreshBundle))

        } else {
            Next(newState, emptySet())
        }
    }

    /**
     * The action is overwritten even when this event carries no triggered action, so any earlier
     * pending action is dropped.
     */
    fun onFetchEvent(event: ICBundleEvent, onActionHandled: () -> Unit) = withoutEffects { state ->
        val nextBundle = event.bundle
        val meta = event.meta
        val actionToTriggerAfterRendering = meta?.triggeredAction
        val triggerableAction = actionToTriggerAfterRendering?.let {
            createTriggerableAction(it, onActionHandled)
        }
        val nextState = state.copy(
            fetchEvent = nextBundle,
            action = triggerableAction,
            configurationExpiration = event.expirationTimeInMillis
        )

        updateConfiguration(nextState, nextBundle)
    }

    fun onInitialEvent(
        event: UCE<ICInitialLoggedInConfig, Throwable>,
        expirationInMillis: Long,
        onActionHandled: () -> Unit,
    ) = withoutEffects { state ->
        val events = when (val lceType = event.asLceType()) {
            is Type.Loading.UnitType -> lceType
            is Type.Error -> lceType
            is Type.Content -> {
                // Content is converted, so configurationEvent holds a built
                // ICLoggedInAppConfiguration rather than the raw initial config, while loading and
                // error pass through as they are.
                Type.Content(
                    configService.createFromInitialLoggedInConfig(lceType.value)
                )
            }
            else -> error("this should not happen: $lceType")
        }.asUCT()

        var nextState = state.copy(
            configurationEvent = events,
            configurationExpiration = expirationInMillis
        )

        // Only content changes configuration, action and showGlobalHomeOnLaunch; loading and error
        // keep the earlier values.
        when (val lceType = event.asLceType()) {
            is Type.Loading.UnitType -> Unit
            is Type.Error -> Unit
            is Type.Content -> {
                val configuration =
                    configService.createFromInitialLoggedInConfig(lceType.value)
                val v3Config = lceType.value.v3Config
                val meta = v3Config.meta
                val actionToTriggerAfterRendering = meta?.triggeredAction
                // The "trigger_voyager_global_home" action is handled by raising a flag rather
                // than queueing a pending action, so the pending action is left as it was in that case.
                if (actionToTriggerAfterRendering != null && actionToTriggerAfterRendering.type == "trigger_voyager_global_home") {
                    nextState = nextState.copy(
                        configuration = configuration,
                        showGlobalHomeOnLaunch = true
                    )
                } else {
                    // For any other action type, or none, a new pending action (or null) replaces
                    // the old one and the global-home flag is reset.
                    val triggerableAction = actionToTriggerAfterRendering?.let {
                        createTriggerableAction(it, onActionHandled)
                    }
                    nextState = nextState.copy(
                        configuration = configuration,
                        action = triggerableAction,
                        showGlobalHomeOnLaunch = false
                    )
                }
            }
            else -> error("this should not happen: $lceType")
        }
        nextState
    }

    fun onRefreshCheck(elapsedTimeInMillis: Long) = optionalEffect { state ->
        val expiration = state.configurationExpiration

        // With no configuration yet, no refresh is ever requested; otherwise expiration 1000 with
        // elapsed 1000 or more yields RefreshBundle, and 999 yields nothing.
        val configurationExpired = state.configuration != null && elapsedTimeInMillis >= expiration
        val effect: ICUserBundleEffect.RefreshBundle? = if (configurationExpired) {
            ICUserBundleEffect.RefreshBundle
        } else {
            null
        }

        effect
    }

    fun onUpdateEvent(event: ICBundleEvent, onActionHandled: () -> Unit) = withoutEffects { state ->
        val nextBundle = event.bundle
        val meta = event.meta
        val actionToTriggerAfterRendering = meta?.triggeredAction
        val triggerableAction = actionToTriggerAfterRendering?.let {
            createTriggerableAction(it, onActionHandled)
        }
        val nextState = state.copy(
            updateEvent = nextBundle,
            action = triggerableAction,
            configurationExpiration = event.expirationTimeInMillis
        )

        updateConfiguration(nextState, nextBundle)
    }

    /**
     * Update only records whether the update should show loading and emits nothing, so the state
     * change alone drives any splash display.
     */
    fun onUserBundleInput(input: ICUserBundleInput) = reduce { state ->
        when (input) {
            is ICUserBundleInput.Update -> {
                val newState = state.copy(updateEventShouldShowLoading = input.shouldShowSplash)
                Next(newState, emptySet())
            }

            is ICUserBundleInput.ForceRefresh -> {
                val mainBundleEvent = state.configurationEvent
                val initialBundleError = mainBundleEvent?.errorOrNull()

                // ForceRefresh acts only when the initial configuration event failed; the state is
                // unchanged and the retry or log runs as a side effect.
                if (initialBundleError != null) {
                    val sideEffect = ICUserBundleEffect.SideEffect {
                        // Only ICRetryableException carries a way to repeat the request; any other
                        // error is just logged.
                        if (initialBundleError is ICRetryableException) {
                            initialBundleError.retryLambda()
                        } else {
                            ICLog.e("initial bundle is not retryable.")
                        }
                    }
                    Next(state, setOf(sideEffect))
                } else {
                    Next(state, emptySet())
                }
            }
        }
    }

    private fun createTriggerableAction(action: ICAction, onTrigger: () -> Unit): ICPendingAction<ICAction> {
        return ICPendingAction(
            actionData = action,
            onHandled = onTrigger
        )
    }

    /**
     * Error and loading bundles return the state unchanged, so the last built configuration stays
     * in place.
     */
    private fun updateConfiguration(state: ICUserBundleState, configurationEvent: UCT<ICV3Bundle>): ICUserBundleState = when (val uctType = configurationEvent.asLceType()) {
        is Type.Error.ThrowableType -> state
        is Type.Loading.UnitType -> state
        is Type.Content -> {
            val currentBundle: ICV3Bundle = uctType.value
            val currentConfiguration = state.configuration
            // Values already in the configuration take precedence; the bundle supplies the server
            // config and public keys only when no configuration exists yet, and server config
            // falls back to EMPTY if the bundle has none.
            val flags = currentConfiguration?.featureFlagsV4 ?: ICV4FeatureFlags.DEFAULT

            val serverConfig = currentConfiguration?.serverAppConfig ?: (currentBundle.currentConfiguration ?: ICAppConfigurationServerModel.EMPTY)
            val publicKeys = currentConfiguration?.publicKeys ?: currentBundle.publicKeys
            state.copy(configuration = configService.create(serverConfig, publicKeys, currentBundle, flags))
        }
        else -> error("this should not happen: $uctType")
    }
}
