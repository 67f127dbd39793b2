/*
 * Completes the logo Single when Coil delivers a drawable, pairing it with the spec's warehouse id
 * so the holder can find the matching marker.
 */
package com.instacart.client.storechooser.pickup

import android.graphics.drawable.Drawable
import coil.target.Target
import io.reactivex.rxjava3.core.SingleEmitter

internal class ICPickupLocationsPreviewLogoTarget(
    private val emitter: SingleEmitter<Pair<String, Drawable>>,
    private val spec: ICPickupLocationsPreviewAdapterDelegate.Holder.MarkerSpec
) : Target {
    override fun onSuccess(result: Drawable) {
        emitter.onSuccess(spec.warehouseId to result)
    }
}
