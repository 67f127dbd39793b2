/*
 * Decides, by event name, whether a performance event gets reported.
 */
package com.instacart.client.performance

interface ICPerformanceTrackingSampler {
    fun shouldTrack(eventName: String): Boolean
}
