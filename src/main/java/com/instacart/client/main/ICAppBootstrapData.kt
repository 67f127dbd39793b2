/*
 * Bundles what the logged-in app starts from: its configuration, styling, the route to open first,
 * and a navigation action still waiting to run, which may be null.
 */
package com.instacart.client.main

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.configuration.styles.ICAppStylingConfig
import com.instacart.client.core.ICPendingAction
import com.instacart.client.main.navigation.ICNavigationAction

data class ICAppBootstrapData(
   val configuration: ICLoggedInAppConfiguration,
   val appStyles: ICAppStylingConfig,
   val initialRoute: ICInitialLoggedInRoute,
   val pendingNavigationAction: ICPendingAction<ICNavigationAction>?,
)
