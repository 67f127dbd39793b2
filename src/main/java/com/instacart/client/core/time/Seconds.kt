package com.instacart.client.core.time

import com.fasterxml.jackson.annotation.JsonValue
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.instacart.client.api.ICSecondsDeserializer

/**
 * A point in time or a duration in whole seconds; read from JSON by [ICSecondsDeserializer].
 */
@JsonDeserialize(using = ICSecondsDeserializer::class)
data class Seconds(@get:JsonValue val value: Long)
