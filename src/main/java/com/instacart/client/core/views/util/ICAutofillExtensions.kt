/*
 * Focuses a view and, on API 26 and later, asks the system autofill manager to offer suggestions
 * for it. If either callback is given, a listener is registered that reports whether the autofill
 * UI was shown or unavailable, then removes itself.
 */
package com.instacart.client.core.views.util

import android.os.Build
import android.view.View
import android.view.autofill.AutofillManager
import com.instacart.client.logging.ICLog

fun View.requestAutofill(
    shownCallback: (() -> Unit)?,
    unavailableCallback: (() -> Unit)?
) {
    // Focus is requested on every API level, even where autofill is skipped below.
    requestFocus()

    // no need to request autofill for older versions
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        return
    }

    if (ICLog.isDebugLoggingEnabled) {
        ICLog.d("requesting focus on ${this.id}")
    }
    val autofillManager = context.getSystemService(AutofillManager::class.java)
    autofillManager?.requestAutofill(this)

    if ((shownCallback != null || unavailableCallback != null) && autofillManager != null) {
        autofillManager.registerCallback(object : AutofillManager.AutofillCallback() {
            override fun onAutofillEvent(view: View, event: Int) {
                when (event) {
                    AutofillManager.AutofillCallback.EVENT_INPUT_SHOWN -> {
                        // Unregistering before invoking keeps later autofill events from reaching
                        // this listener.
                        autofillManager.unregisterCallback(this)
                        shownCallback?.invoke()
                    }

                    AutofillManager.AutofillCallback.EVENT_INPUT_UNAVAILABLE -> {
                        autofillManager.unregisterCallback(this)
                        unavailableCallback?.invoke()
                    }
                }
            }
        })
    }
}
