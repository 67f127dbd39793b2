/*
 * Derives the logged-in state stream from the user bundle store: each store change is collapsed
 * into one status event plus the current configuration, launch flag and pending action, and
 * repeated identical states are dropped.
 */
package com.instacart.client.loggedin

import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.user.ICUserBundleManagerImpl
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICLoggedInStoreImpl(
    private val userBundleManager: ICUserBundleManagerImpl
) : ICLoggedInStore {
    override fun state(): Observable<ICLoggedInState> {
        return userBundleManager.store.stateChanges()
            .map { bundleState ->
                // A configuration event that is not yet content wins; otherwise an update event that is
                // loading (when its loading should be shown) or failed; otherwise plain content.
                val primaryEvent: UCT<*>? = bundleState.configurationEvent.takeIf { it?.isContent() != true }

                // An update event only counts while it is loading with loading display requested,
                // or once it has failed; a finished update is ignored.
                val secondaryEvent: UCT<ICV3Bundle>? = bundleState.updateEvent.takeIf {
                    (it?.isLoading() == true && bundleState.updateEventShouldShowLoading)
                            || it?.isError() == true
                }

                // With nothing pending, for example content configuration and an update loading
                // without showLoading, the result is Content(Unit).
                val unwrappedEvent: UCT<*> = primaryEvent ?: secondaryEvent ?: Type.Content(Unit)
                val type = unwrappedEvent.asLceType()
                val contentEvent: UCT<ICLoggedInAppConfiguration> = when (type) {
                    is Type.Loading.UnitType -> type
                    is Type.Error.ThrowableType -> type
                    is Type.Content -> bundleState.configuration?.let { Type.Content(it) } ?: Type.Loading.UnitType
                    else -> throw IllegalStateException("this should not happen: $type")
                }

                ICLoggedInState(
                    configurationEvent = contentEvent,
                    configuration = bundleState.configuration,
                    showGlobalHomeOnLaunch = bundleState.showGlobalHomeOnLaunch,
                    action = bundleState.action
                )
            }
            .distinctUntilChanged()
    }
}
