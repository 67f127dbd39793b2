/*
 * Gives accessibility focus to a view whose tag matches the target tag, then runs an optional
 * callback.
 */
package com.instacart.client.checkout

import android.view.View
import com.instacart.client.core.accessibility.ICAccessibilitySink

class ICCheckoutAccessibilitySink(
    val axSink: ICAccessibilitySink,
    var viewTagToFocus: String? = null
) {
    fun checkFocus(tag: String?, view: View) {
        // A null tag never matches, even when no target is set.
        if (tag != null && tag == viewTagToFocus) {
            axSink.focus(view)
            viewFocusCallBack?.invoke()
        }
    }

    var viewFocusCallBack: (() -> Unit)? = null
}
