/*
 * Shows the outcome of a save-order request as a long toast on the main thread. A failure shows
 * the response's error message, and a success shows a fixed rescheduled string.
 */
package com.instacart.client.receipt.orderdelivery

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.instacart.client.api.v2.ICSaveOrderResponse
import com.instacart.client.starmarket.R
import com.instacart.library.network.ILResponseListener
import java.lang.ref.WeakReference

class ICRescheduleToaster(context: Context) : ILResponseListener<ICSaveOrderResponse>() {
    /**
     * The context is held weakly so this listener does not keep it alive. Once the first callback
     * has run, the reference is cleared.
     */
    val contextRef = WeakReference(context)
    val handler = Handler(Looper.getMainLooper())

    override fun onResponseFailure(response: ICSaveOrderResponse) {
        super.onResponseFailure(response)
        // Posting to the main looper puts the toast on the main thread, whatever thread the
        // callback runs on.
        handler.post {
            val context = contextRef.get()
            // Clearing the reference right after reading it means a later callback gets null and
            // shows no toast.
            contextRef.clear()
            if (context != null) {
                Toast.makeText(context, response.errorMessage, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onResponseSuccess(response: ICSaveOrderResponse) {
        super.onResponseSuccess(response)
        handler.post {
            val context = contextRef.get()
            contextRef.clear()
            if (context != null) {
                val message = context.resources.getString(R.string.ic__order_status_order_rescheduled)
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
