/*
 * Accepts an ICImageModel and ignores it, so invoking it has no effect.
 */
package com.instacart.client.pickupstatus.formula

import com.instacart.client.api.images.ICImageModel

private object RenderModelOnImage : (ICImageModel) -> Unit {
    override fun invoke(image: ICImageModel) {
        // no-op
    }
}
