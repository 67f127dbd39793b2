/*
 * Supplies tracking parameters and a map of event names for tracking calls.
 */
package com.instacart.client.api.analytics

interface ICTrackable {
    val trackingParams: ICTrackingParams
    val trackingEventNames: Map<String, String>
}
