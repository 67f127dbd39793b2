/*
 * Routes a navigate-to-URL action by passing only its URL to the events' URL navigation channel.
 */
package com.instacart.client.auth

import com.instacart.client.api.action.ICNavigateToUrlData

internal class ICAuthFormulaActionRouterNavigateToUrl(
    private val events: ICAuthStateEvents
) : (ICNavigateToUrlData) -> Unit {
    override fun invoke(data: ICNavigateToUrlData) {
        this.events.onNavigateToUrl.accept(data.url)
    }
}
