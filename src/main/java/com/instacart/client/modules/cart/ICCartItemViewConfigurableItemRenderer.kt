/*
 * Passes each list of items to the view's diff manager, which applies them to the view's
 * configuration adapter.
 */
package com.instacart.client.modules.cart

internal class ICCartItemViewConfigurableItemRenderer(
    private val view: ICCartItemView
) : (List<Any>) -> Unit {
    override fun invoke(listItems: List<Any>) {
        view.diffManager.applyChanges(view.configurationAdapter, listItems)
    }
}
