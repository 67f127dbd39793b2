/*
 * Turns the events of a loyalty-card modal into a new ICLoyaltyCardModalState and a set of
 * ICLoyaltyCardModalEffect values. When a container loads, its tray form and container are stored,
 * and the modal is announced as shown. Typing and submitting the code lead to a Submitted effect,
 * and the submit response becomes a success action, a close, or a server-side error. An overlay
 * action records its start time, marks the bundle as loading and asks for a refresh, which
 * onBundleLoadEvent later resolves. For 10 seconds after an overlay starts, shouldBlockBackOut
 * makes back presses and dismisses do nothing.
 */
package com.instacart.client.price.parity

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import android.os.SystemClock
import com.instacart.client.api.action.ICNavigateToRetailerInfo
import com.instacart.client.api.action.ICReloadStorefrontWithOverlay
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.meta.ICBaseMetaResponse
import com.instacart.client.api.retailer.ICLoyaltyCardTrayForm
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.logging.ICLog
import com.instacart.formula.Next
import com.instacart.formula.Reducers
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import java.util.concurrent.TimeUnit

class ICLoyaltyCardModalReducers : Reducers<ICLoyaltyCardModalState, ICLoyaltyCardModalEffect>() {
    companion object {
        /**
         * Equals 10000 ms and is compared with differences of SystemClock.elapsedRealtime values.
         */
        private val MAX_BLOCKED_TIME_MS = TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS)
    }

    fun onBackPressed() = reduce { state ->
        if (shouldBlockBackOut(state)) {
            Next(state, emptySet())
        } else {
            val container = state.computedContainer
            val form = state.loyaltyCardFormModule.contentOrNull()
            // A Dismissed effect is sent only when the form's dismiss action carries
            // ICSendRequestData and a container is stored. Any other case falls back to a plain
            // BackPress.
            val action = (form?.dismissAction?.data as? ICSendRequestData)
            val effect = if (action != null && container != null) {
                ICLoyaltyCardModalEffect.Dismissed(action, container)
            } else {
                ICLoyaltyCardModalEffect.BackPress
            }
            Next(state, setOf(effect))
        }
    }

    fun onBundleLoadEvent(configLce: UCT<ICLoggedInAppConfiguration>) = reduce { state ->
        val previousLce = state.bundleLoadingLce
        // Only acts while a load is pending. Null means no overlay has started, and content or
        // error means the load already finished, so later events are ignored.
        if (previousLce == null || previousLce.isContent() || previousLce.isError()) {
            Next(state, emptySet())
        } else {
            val effects: Set<ICLoyaltyCardModalEffect> = when {
                configLce.isContent() -> setOf(ICLoyaltyCardModalEffect.BundleRefreshed)
                configLce.isError() -> {
                    val message = state.loyaltyCardFormModule.contentOrNull()?.reloadErrorMessage
                    val errorEffects: Set<ICLoyaltyCardModalEffect> = if (message != null) {
                        setOf(ICLoyaltyCardModalEffect.ShowDialog(message))
                    } else {
                        emptySet()
                    }
                    // CloseModal is always added on error, with a ShowDialog first only when the
                    // form gives a reload error message.
                    errorEffects + ICLoyaltyCardModalEffect.CloseModal()
                }
                else -> emptySet()
            }
            // A loading configLce is stored too, so the state stays pending and later events are
            // still handled.
            Next(state.copy(bundleLoadingLce = configLce), effects)
        }
    }

    /**
     * reloadSuccessAction is null when no overlay has been recorded.
     */
    fun onBundleLoaded() = onlyEffect { state ->
        ICLoyaltyCardModalEffect.CloseModal(state.overlay?.reloadSuccessAction)
    }

    fun onContainerLoaded(event: ICContainerEvent<*>) = reduce { state ->
        when (val lce = event.containerEvent.asLceType()) {
            is Type.Error.ThrowableType -> {
                ICLog.w(lce.value, "Error loading container $state")
                // A failed container load backs out of the modal.
                Next(state, setOf(ICLoyaltyCardModalEffect.BackPress))
            }
            is Type.Loading.UnitType -> Next(state, emptySet())
            is Type.Content<*> -> {
                // The cast is unchecked, so content of any other type throws ClassCastException.
                val container = lce.value as ICComputedContainer<*>
                // Only the first module whose data is an ICLoyaltyCardTrayForm is used.
                val loyaltyModule = container.rawContainer.modules.map { it.data }.filterIsInstance<ICLoyaltyCardTrayForm>().firstOrNull()
                if (loyaltyModule == null) {
                    Next(state, emptySet())
                } else {
                    // ModalShown is sent only the first time the form becomes content. Later
                    // reloads update the state without it, but still reset loyaltyCodeEntered to
                    // the default number.
                    val isInitialized = state.loyaltyCardFormModule.isContent()
                    val effect = if (isInitialized) {
                        null
                    } else {
                        ICLoyaltyCardModalEffect.ModalShown(container)
                    }

                    Next(
                        state.copy(
                            loyaltyCardFormModule = Type.Content(loyaltyModule),
                            computedContainer = container,
                            loyaltyCodeEntered = loyaltyModule.loyaltyCardDefaultNumber
                        ),
                        setOfNotNull(effect)
                    )
                }
            }
            else -> throw IllegalStateException("this should not happen: $lce")
        }
    }

    fun onDismiss(action: ICSendRequestData) = reduce { state ->
        val container = state.computedContainer
        // Uses the same 10-second guard as onBackPressed.
        if (shouldBlockBackOut(state)) {
            Next(state, emptySet())
        } else {
            // With no stored container, no effect is sent.
            Next(state, setOfNotNull(container?.let { ICLoyaltyCardModalEffect.Dismissed(action, container) }))
        }
    }

    fun onLearnMore(action: ICNavigateToRetailerInfo) = optionalEffect { state ->
        val container = state.computedContainer
        container?.let { ICLoyaltyCardModalEffect.GoToRetailerInfo(action, container) }
    }

    /**
     * Clears any server error as soon as the user edits the code.
     */
    fun onLoyaltyCodeEntered(code: String) = withoutEffects { state ->
        state.copy(
            serverSideError = "",
            loyaltyCodeEntered = code
        )
    }

    fun onOverlay(action: ICReloadStorefrontWithOverlay) = reduce { state ->
        val startOverlayTime = SystemClock.elapsedRealtime()
        val newState = state.copy(
            overlay = action,
            startOverlayTimeMs = startOverlayTime,
            bundleLoadingLce = Type.Loading.UnitType
        )
        Next(newState, setOf(ICLoyaltyCardModalEffect.TriggerBundleRefresh))
    }

    fun onSubmit(action: ICSendRequestData) = optionalEffect { state ->
        val container = state.computedContainer
        container?.let { ICLoyaltyCardModalEffect.Submitted(action, container, state.loyaltyCodeEntered) }
    }

    fun onSubmitRequest(lce: UCT<ICBaseMetaResponse>) = reduce { state ->
        val confirmationAction = state.loyaltyCardFormModule.contentOrNull()?.successAction

        // Only a content response closes or confirms. Errors and loading produce no effect.
        val effect = if (lce.isContent()) {
            if (confirmationAction != null) {
                ICLoyaltyCardModalEffect.SubmitSuccess(confirmationAction)
            } else {
                ICLoyaltyCardModalEffect.CloseModal()
            }
        } else {
            null
        }

        // Empty unless lce is an error, so a success clears a previous serverSideError.
        val err = lce.errorOrNull()?.errorMessage().orEmpty()
        // An error is shown through errorMessage, so the submit state itself is reset to content
        val success = if (err.isNotEmpty()) {
            Type.Content(ICBaseMetaResponse(null))
        } else {
            lce
        }

        Next(
            state.copy(serverSideError = err, submitLce = success),
            setOfNotNull(effect)
        )
    }

    /**
     * @return true if shouldn't let user back out / dismiss
     */
    private fun shouldBlockBackOut(state: ICLoyaltyCardModalState): Boolean {
        val startOverlayTime = state.startOverlayTimeMs
        // Example: an overlay started at 5000 ms checked at 12000 ms gives 7000 < 10000, so it is
        // blocked. At 15000 ms the difference is 10000, which is not less, so it is allowed. With
        // no overlay it is never blocked.
        val blocked = if (startOverlayTime != null) {
            val newEllapsedTime = SystemClock.elapsedRealtime()
            (newEllapsedTime - startOverlayTime) < MAX_BLOCKED_TIME_MS
        } else {
            false
        }

        if (blocked && ICLog.isDebugLoggingEnabled) {
            ICLog.d("blocked back event ")
        }
        return blocked
    }
}
