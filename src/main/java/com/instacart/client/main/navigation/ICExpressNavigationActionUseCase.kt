package com.instacart.client.main.navigation

import com.instacart.client.browse.ICExpressLandingUseCase
import javax.inject.Inject

/**
 * Only holds the injected use case; it defines no behavior of its own.
 */
class ICExpressNavigationActionUseCase
@Inject constructor(
    private val expressLandingUseCase: ICExpressLandingUseCase,
)
