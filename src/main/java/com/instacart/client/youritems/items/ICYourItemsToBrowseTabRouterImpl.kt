/*
 * Routes to the browse tab by asking the main router for the storefront tab route with type
 * BROWSE.
 */
package com.instacart.client.youritems.items

import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainRouter
import com.instacart.client.mainstore.ICMainStoreTab

class ICYourItemsToBrowseTabRouterImpl(
    private val router: ICMainRouter
) : ICYourItemsToBrowseTabRouter {
    override fun routeToBrowseTab() {
        router.routeTo(ICAppRoute.StorefrontTab(ICMainStoreTab.Type.BROWSE))
    }
}
