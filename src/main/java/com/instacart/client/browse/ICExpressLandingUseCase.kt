/*
 * Only holds an express landing directive cache and has no behavior of its own.
 */
package com.instacart.client.browse

import com.instacart.client.express.containers.ICExpressLandingDirectiveCache

class ICExpressLandingUseCase(
    val containerVisibilityHelper: ICExpressLandingDirectiveCache
)
