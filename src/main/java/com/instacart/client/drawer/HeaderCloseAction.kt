/*
 * Closes the drawer through the listener when the header's close control is invoked.
 */
package com.instacart.client.drawer

internal class HeaderCloseAction(
    private val generator: ICNavigationDrawerRenderModelGenerator
) : Function0<Unit> {
    override fun invoke() {
        generator.input.onCloseDrawer()
    }
}
