/*
 * Cancels a Coil request by posting its dispose to the holder's item view, so it runs later
 * through that view's message queue.
 */
package com.instacart.client.storechooser.pickup

import coil.request.Disposable
import io.reactivex.rxjava3.functions.Cancellable

internal class ICPickupLocationsPreviewHolderCancellable(
    private val holder: ICPickupLocationsPreviewAdapterDelegate.Holder,
    private val disposable: Disposable
) : Cancellable {
    override fun cancel() {
        holder.itemView.post(Runnable { disposable.dispose() })
    }
}
