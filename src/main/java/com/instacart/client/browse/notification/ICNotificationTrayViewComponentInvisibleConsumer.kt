/*
 * An Rx consumer that makes each view it receives invisible while keeping its layout space.
 */
package com.instacart.client.browse.notification

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

private class ICNotificationTrayViewComponentInvisibleConsumer : Consumer<View> {
    override fun accept(t: View) {
        t.visibility = View.INVISIBLE
    }
}
