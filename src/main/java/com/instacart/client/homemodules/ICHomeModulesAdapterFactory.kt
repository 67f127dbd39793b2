package com.instacart.client.homemodules

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory

/**
 * Holds the delegate factory used to build trackable home module rows.
 */
class ICHomeModulesAdapterFactory(
    val trackableRowDelegateFactory: ICTrackableRowDelegateFactory
)
