/*
 * No-op callback given to DisposableScope by the fragment flow store init.
 */
package com.instacart.client.main

internal object ICMainFragmentFlowEmptyCallback : Function0<Unit> {
    override fun invoke() {
    }
}
