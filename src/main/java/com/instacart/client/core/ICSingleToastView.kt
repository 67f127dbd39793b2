/*
 * Shows a long toast from a string resource, keeping one toast at a time.
 */
package com.instacart.client.core

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

class ICSingleToastView(private val fragment: Fragment) {
    private var toast: Toast? = null

    fun showMessage(@StringRes messageId: Int) {
        val message = fragment.getString(messageId)
        // Cancelling the previous toast first stops repeated calls from queuing.
        toast?.cancel()
        toast = Toast.makeText(fragment.context, message, Toast.LENGTH_LONG)?.apply {
            show()
        }
    }
}
