/*
 * Zero-argument callback whose invoke returns Unit and does nothing else.
 */
package com.instacart.client.modules.items.details

internal object ICItemInformationModelCreateLambda1 : Function0<Unit> {
    override fun invoke() {
        // do nothing
    }
}
