/*
 * Serves as either of two things depending on which constructor built it: a touch-listener
 * subscription, or a source for a Single that loads a store logo. Both constructors store their
 * two arguments as untyped fields. Only the manager and listener form supports unsubscribe, and
 * only the holder and spec form supports subscribe. In subscribe, an image request loads the logo
 * as a 30 dp square, applies a round cut-out and then a shadow, and emits the result or the error
 * to the emitter.
 */
package com.instacart.design.view

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import coil.size.Precision
import com.instacart.client.core.context
import com.instacart.client.starmarket.R
import com.instacart.client.storechooser.pickup.ICPickupLocationsPreviewAdapterDelegate
import com.instacart.library.network.images.transformations.ICRoundCutOutTransformation
import com.instacart.library.network.images.transformations.ICShadowTransformation
import com.instacart.snacks.utils.SnacksUtils
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

class LogoDrawableSubscription : ScreenTouchManager.Subscription, SingleOnSubscribe<Drawable> {
    /**
     * Holds either the holder or the manager, depending on the constructor; the methods below cast
     * it back to the type they need.
     */
    private val first: Any
    private val second: Any

    constructor(
        holder: ICPickupLocationsPreviewAdapterDelegate.Holder,
        spec: ICPickupLocationsPreviewAdapterDelegate.Holder.MarkerSpec
    ) {
        first = holder
        second = spec
    }

    constructor(
        manager: ScreenTouchManager,
        listener: ScreenTouchManager.Listener
    ) {
        first = manager
        second = listener
    }

    /**
     * Removes the listener from the manager, for the manager and listener constructor.
     */
    override fun unsubscribe() {
        // For instances built with the holder constructor, the safe cast gives null and this
        // returns without doing anything.
        val manager = first as? ScreenTouchManager ?: return
        manager.listeners.remove(second as ScreenTouchManager.Listener)
    }

    override fun subscribe(emitter: SingleEmitter<Drawable>) {
        // These casts throw if the instance was built with the manager and listener constructor.
        val holder = first as ICPickupLocationsPreviewAdapterDelegate.Holder
        val spec = second as ICPickupLocationsPreviewAdapterDelegate.Holder.MarkerSpec
        val backdropColor = ContextCompat.getColor(holder.context, R.color.ic__backdrop)
        val request = ImageRequest.Builder(holder.context)
            .data(spec.logo)
            .size(
                SnacksUtils.dpToPx(30, holder.context),
                SnacksUtils.dpToPx(30, holder.context)
            )
            .precision(Precision.INEXACT)
            .transformations(
                ICRoundCutOutTransformation(
                    holder.context,
                    SnacksUtils.dpToPx(1, holder.context),
                    backdropColor,
                    SnacksUtils.dpToPx(20, holder.context),
                    backdropColor
                ),
                ICShadowTransformation(
                    holder.context,
                    SnacksUtils.dpToPx(4f, holder.context),
                    SnacksUtils.dpToPx(16f, holder.context),
                    315.0,
                    ContextCompat.getColor(holder.context, R.color.ic__map_retailer_shadow)
                )
            )
            .target(
                onSuccess = { drawable ->
                    emitter.onSuccess(drawable)
                }
            )
            .listener(
                onError = { _, throwable ->
                    emitter.onError(throwable)
                }
            )
            .build()
        val disposable = Coil.imageLoader(holder.context).enqueue(request)
        // Disposing the Single cancels the pending image request.
        emitter.setCancellable {
            disposable.dispose()
        }
    }
}
