/*
 * Returns, each time it is called, whether the controller's end drawer is currently open.
 */
package com.instacart.client.drawer

import java.util.concurrent.Callable

class ICRightDrawerOpenCallable(private val controller: ICDrawerLayoutController) : Callable<Any?> {
    override fun call(): Boolean {
        return controller.isRightDrawerOpen()
    }
}
