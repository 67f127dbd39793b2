/*
 * Carries a row's grid span and span-group indexes, both null when unknown.
 */
package com.instacart.client.analytics.engagement

data class ICTrackableInformation(val spanIndex: Int?, val spanGroupIndex: Int?)
