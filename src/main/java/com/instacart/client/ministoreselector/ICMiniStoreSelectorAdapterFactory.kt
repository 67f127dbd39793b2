/*
 * Supplies the selector screen with the delegate factory that wraps its store rows.
 */
package com.instacart.client.ministoreselector

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory

class ICMiniStoreSelectorAdapterFactory(
    val trackableDelegateFactory: ICTrackableRowDelegateFactory
)
