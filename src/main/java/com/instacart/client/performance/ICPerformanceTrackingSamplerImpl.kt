package com.instacart.client.performance

class ICPerformanceTrackingSamplerImpl: ICPerformanceTrackingSampler {
    override fun shouldTrack(eventName: String): Boolean {
        // Samples roughly 5% of events, regardless of the event name
        return Math.random() < 0.05
    }
}
