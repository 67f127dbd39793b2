/*
 * Wraps share data as a no-argument callback that, when invoked, hands that data to the router
 * held by the render model generator.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.itemdetail.actions.ICShareItem

private class ICItemDetailShareAction(
    private val generator: ICItemDetailRenderModelGenerator,
    private val data: ICShareItem.ActionData,
) : () -> Unit {
    override fun invoke() {
        generator.router.onShareItemActionSelected(data)
    }
}
