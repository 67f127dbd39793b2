/*
 * Keeps one of three unrelated router or analytics objects and forwards item actions to it. This
 * only works if that object also implements the action router interface.
 */
package com.instacart.client.itemdetails

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.authv4.route.ICAuthRouter
import com.instacart.client.departments.ICDepartmentsAnalytics
import com.instacart.client.main.ICMainRouter

class ICItemV4RouterImpl {
    /**
     * Typed as Any so each constructor can store a different type; route() is a no-op when this is
     * null or not an ICActionRouter.
     */
    val router: Any?

    constructor(router: ICMainRouter) {
        this.router = router
    }

    constructor(router: ICAuthRouter?) {
        this.router = router
    }

    constructor(router: ICDepartmentsAnalytics?) {
        this.router = router
    }

    /**
     * Hands an item card's action to the router when that router routes actions.
     */
    fun route(action: ICAction) {
        (router as? ICActionRouter)?.route(action)
    }
}
