/*
 * Holds the logged-in container use case and the express subscription start use case as public
 * properties, with no methods of its own.
 */
package com.instacart.client.express.placement.trial

import com.instacart.client.browse.containers.ICLoggedInContainerUseCase
import com.instacart.client.express.ICStartExpressSubscriptionUseCaseImpl

class ICExpressTrialPlacementRepository(
    val loggedInContainerUseCase: ICLoggedInContainerUseCase,
    val startExpressSubscriptionUseCase: ICStartExpressSubscriptionUseCaseImpl
) {

}
