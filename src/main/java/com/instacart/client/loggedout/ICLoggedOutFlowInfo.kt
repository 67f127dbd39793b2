package com.instacart.client.loggedout

import com.instacart.client.api.auth.ICLoggedOutUserBundle
import com.instacart.client.configuration.styles.ICAppStylingConfig

/**
 * The logged-out bundle and the app styles it carries.
 */
data class ICLoggedOutFlowInfo(
    val bundle: ICLoggedOutUserBundle,
    val stylingConfig: ICAppStylingConfig
)
