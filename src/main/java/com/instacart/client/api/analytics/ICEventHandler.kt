/*
 * A single callback that receives an analytics event name and Segment properties.
 */
package com.instacart.client.api.analytics

import com.segment.analytics.Properties

interface ICEventHandler {
  fun handleEvent(name: String?, properties: Properties?)
}
