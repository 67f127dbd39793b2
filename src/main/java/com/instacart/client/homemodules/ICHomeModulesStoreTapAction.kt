/*
 * On tap, passes the retailerId of the last bound store to that model's onTap; before any bind it
 * does nothing.
 */
package com.instacart.client.homemodules

import kotlin.jvm.internal.Ref

internal class ICHomeModulesStoreTapAction(
    private val currentModel: Ref.ObjectRef<ICHomeModulesItemRenderModel.Store?>
) : () -> Unit {
    override fun invoke() {
        currentModel.element?.let { it.onTap.invoke(it.retailerId) }
    }
}
