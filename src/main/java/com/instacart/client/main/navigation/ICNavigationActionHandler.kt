/*
 * Hands each bootstrap data's pending navigation action either straight to a renderer or into a
 * held field. The factory builds that renderer from the activity and a per-route navigation
 * callback, then wraps it in a handler.
 */
package com.instacart.client.main.navigation

import com.instacart.client.ICMainActivity
import com.instacart.client.core.ICPendingAction
import com.instacart.client.main.ICAppBootstrapData
import com.instacart.client.main.ICAppRoute
import com.instacart.formula.Renderer
import javax.inject.Inject

class ICNavigationActionHandler(
    val postLoadActionRenderer: Renderer<ICPendingAction<ICNavigationAction>?>
) {

    var pendingAction: ICPendingAction<ICNavigationAction>? = null
    var isFragmentNavigationEnabled: Boolean = true

    class Factory @Inject constructor(
        private val activity: ICMainActivity,
        private val rendererFactory: ICNavigationActionRendererFactory,
    ) {
        fun create(
            navigationLinks: (ICAppRoute) -> Unit,
        ) : ICNavigationActionHandler{
            val renderer = rendererFactory.createRenderer(activity, navigationLinks)
            return ICNavigationActionHandler(renderer)
        }

    }

    val render = Renderer<ICAppBootstrapData> { data ->
        val pendingNavigationAction = data.pendingNavigationAction
        if (isFragmentNavigationEnabled) {
            postLoadActionRenderer(pendingNavigationAction)
        } else {
            // While fragment navigation is off, nothing navigates; each render overwrites the
            // stored action, including with null.
            pendingAction = pendingNavigationAction
        }
    }
}
