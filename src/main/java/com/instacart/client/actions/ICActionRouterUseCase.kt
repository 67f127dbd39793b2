/*
 * Creates the app-wide action router from the logged-in app configuration.
 */
package com.instacart.client.actions

import com.instacart.client.configuration.ICLoggedInAppConfiguration

interface ICActionRouterUseCase {
    fun createGlobalActionRouter(configuration: ICLoggedInAppConfiguration): ICActionRouter
}
