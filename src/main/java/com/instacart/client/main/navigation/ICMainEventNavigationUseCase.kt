package com.instacart.client.main.navigation

import com.instacart.client.deeplink.ICDeeplinkParser
import javax.inject.Inject

/**
 * Only holds the injected deeplink parser; it defines no behavior of its own.
 */
class ICMainEventNavigationUseCase
@Inject constructor(
    private val deeplinkParser: ICDeeplinkParser,
)
