/*
 * Reacts to a failed EBT marker save by showing a toast with the save-markers error string; the
 * event's contents are ignored, so every failure shows the same message.
 */
package com.instacart.client.account.ebt

import com.instacart.client.api.store.ICEvent
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager

class ICEbtSaveMarkersErrorHandler(
    private val toastManager: ICToastManager,
    private val resourceLocator: ICResourceLocator
) : (ICEvent<*, *>) -> Unit {

    override fun invoke(event: ICEvent<*, *>) {
        toastManager.showToast(message = resourceLocator.getString(R.string.ic__ebt_snap_save_markers_error))

    }
}
