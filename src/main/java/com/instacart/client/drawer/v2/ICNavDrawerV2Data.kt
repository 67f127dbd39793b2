/*
 * Wraps a single nullable callout as the version-two drawer data.
 */
package com.instacart.client.drawer.v2

import com.instacart.client.api.callout.ICCallout

data class ICNavDrawerV2Data(
    val callout: ICCallout?
)
