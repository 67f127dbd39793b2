package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * Jackson builds this from the server payload. id, destination_lat, destination_lon,
 * expiration_time and precision_tracking have no defaults, so they must be present. The other
 * fields fall back to null or empty values. Expiration time stays an unparsed string, so any
 * parsing and time zone handling fall to the consumer, which must treat it as UTC. The nested
 * precision settings carry their own tracking params and event names, apart from the parent's.
 */
data class ICLiveLocationTrackingData(
    @JsonProperty("id") val id: String,
    @JsonProperty("destination_lat") val destinationLat: Double,
    @JsonProperty("destination_lon") val destinationLon: Double,
    /**
     * This date time is UTC.
     */
    @JsonProperty("expiration_time") val expirationTimeUtc: String,
    @JsonProperty("persistent_notification_data") val notificationData: ICLocationMonitoringNotificationData? = null,
    @JsonProperty("params") val params: Map<String, String> = emptyMap(),
    @JsonProperty("precision_tracking") val precisionTracking: PrecisionTrackingData,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data {

    /**
     * Settings for precision location tracking.
     * @param radiusMeters Tracking radius in meters.
     * @param distanceFilterMeters Distance filter applied to location updates, in meters.
     * @param frequencySeconds Location update period in seconds.
     * @param earliestTimeUtc The earliest time to start precision tracking. This date time is UTC.
     */
    data class PrecisionTrackingData(
        @JsonProperty("radius_meters") val radiusMeters: Float,
        @JsonProperty("distance_filter_meters") val distanceFilterMeters: Float,
        @JsonProperty("frequency_seconds") val frequencySeconds: Float,
        @JsonProperty("earliest_time") val earliestTimeUtc: String,
        @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
        @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
    ) : ICAction.Data 
}
