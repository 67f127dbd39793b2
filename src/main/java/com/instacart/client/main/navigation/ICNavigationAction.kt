/*
 * Navigation request that holds the routes to open in order, plus any deeplink behind them.
 */
package com.instacart.client.main.navigation

import android.net.Uri
import com.instacart.client.main.ICAppRoute

data class ICNavigationAction(val routes: List<ICAppRoute>, val deeplink: Uri? = null) {

    constructor(route: ICAppRoute) : this(listOf(route))
}
