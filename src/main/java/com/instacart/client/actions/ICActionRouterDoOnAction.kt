package com.instacart.client.actions

import com.instacart.client.api.action.ICAction

/**
 * Calls onAction with each action before this router routes it; the supported actions stay the
 * same.
 */
fun ICActionRouter.doOnAction(onAction: (ICAction) -> Unit): ICActionRouter {
    val router = this
    return object : ICActionRouter {
        override fun route(action: ICAction) {
            onAction(action)
            router.route(action)
        }

        override fun isSupported(action: ICAction): Boolean = router.isSupported(action)
    }
}
