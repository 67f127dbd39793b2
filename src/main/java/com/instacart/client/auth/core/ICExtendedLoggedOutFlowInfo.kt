package com.instacart.client.auth.core

import com.instacart.client.loggedout.ICLoggedOutFlowInfo

/**
 * The logged-out flow info together with whether the sign-in screens run in the V4 auth flow.
 */
data class ICExtendedLoggedOutFlowInfo(
    val config: ICLoggedOutFlowInfo,
    val shouldUseAuthV4: Boolean
)
