/*
 * Forwards only "store.view_item" as a Firebase view_item event carrying its item_id property.
 * Every other event name is ignored.
 */
package com.instacart.client.api.analytics

import android.os.Bundle
import com.segment.analytics.Properties

class ICFirebaseEventHandler(
    private val firebase: ICFirebaseAnalyticsService
) : ICEventHandler {
    override fun handleEvent(name: String?, properties: Properties?) {
        if (name == "store.view_item") {
            val bundle = Bundle()
            bundle.putString(ICFirebaseConsts.PARAM_ITEM_ID, properties?.getString("item_id"))
            firebase.logEvent(ICFirebaseConsts.EVENT_VIEW_ITEM, bundle)
        }
    }
}
