package com.instacart.client.main.navigation

import com.instacart.client.browse.ICExpressLandingUseCase
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.ICPendingAction
import com.instacart.client.main.ICAppRoute
import javax.inject.Inject

/**
 * Opens the bundle's express landing container while it still has showings left.
 */
class ICExpressNavigationActionUseCase
@Inject constructor(
    private val expressLandingUseCase: ICExpressLandingUseCase,
) {
    /**
     * The landing directive's container opens once per app run and only while its stored view
     * count is below the directive's times visible (the express container screen counts each
     * showing); no directive or an empty path gives none.
     */
    fun create(configuration: ICLoggedInAppConfiguration): ICPendingAction<ICNavigationAction>? {
        val directive = configuration.bundle.expressLandingDirective ?: return null
        if (directive.container.path.isEmpty()) return null
        val cache = expressLandingUseCase.containerVisibilityHelper
        val key = cache.getKey(directive.container.path)
        if (cache.containerShown[key] == true || cache.containerStats.getViewCount(key, 0) >= directive.timesVisible) {
            return null
        }
        return ICPendingAction(
            actionData = ICNavigationAction(ICAppRoute.ExpressContainer(directive.container)),
            onHandled = ICExpressNavigationNoOp
        )
    }
}
