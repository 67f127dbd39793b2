/*
 * On tap, passes the categoryId of the last bound category to that model's onTap; before any bind
 * it does nothing.
 */
package com.instacart.client.homemodules

import kotlin.jvm.internal.Ref

internal class ICHomeModulesCategoryTapAction(
    private val currentModel: Ref.ObjectRef<ICHomeModulesItemRenderModel.Category?>
) : () -> Unit {
    override fun invoke() {
        currentModel.element?.let { it.onTap.invoke(it.categoryId) }
    }
}
