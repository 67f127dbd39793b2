package com.instacart.client.main.navigation

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.ICPendingAction
import com.instacart.client.deeplink.ICDeeplinkParser
import com.instacart.client.main.ICMainFormulaEvent
import javax.inject.Inject

/**
 * Turns the main formula's pending event into the navigation it asks for.
 */
class ICMainEventNavigationUseCase
@Inject constructor(
    private val deeplinkParser: ICDeeplinkParser,
) {
    /**
     * An action event (with or without a bundle update first) carries its navigation; a deeplink
     * event gives the routes the link maps to, or none when it maps to no route. The formula clears
     * the event itself, so handling it needs no callback.
     */
    fun create(configuration: ICLoggedInAppConfiguration, event: ICMainFormulaEvent?): ICPendingAction<ICNavigationAction>? {
        val action = when (event) {
            is ICMainFormulaEvent.Action -> event.action
            is ICMainFormulaEvent.UpdateBundleAndPerformAction -> event.action
            is ICMainFormulaEvent.DeeplinkAction -> deeplinkParser.parseDeeplinkRoutes(configuration, event.uri)
                .takeIf { it.isNotEmpty() }
                ?.let { ICNavigationAction(it, event.uri) }
            else -> null
        }
        return action?.let { ICPendingAction(actionData = it, onHandled = ICMainEventNoOp) }
    }
}
