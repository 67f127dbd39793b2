/*
 * Accepts an ICAction and ignores it; invoking it has no effect.
 */
package com.instacart.client.pickupstatus.formula

import com.instacart.client.api.action.ICAction

private object RenderModelOnAction : (ICAction) -> Unit {
    override fun invoke(action: ICAction) {
        // no-op
    }
}
