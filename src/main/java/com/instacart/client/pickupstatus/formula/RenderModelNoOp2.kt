/*
 * A private function object that takes no arguments and does nothing.
 */
package com.instacart.client.pickupstatus.formula

private object RenderModelNoOp2 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
