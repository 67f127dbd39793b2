/*
 * Wraps a Milliseconds value, which Jackson builds through ICDataDependencyDeserializer rather
 * than the constructor.
 */
package com.instacart.client.api.containers

import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.instacart.client.core.time.Milliseconds

@JsonDeserialize(using = ICDataDependencyDeserializer::class)
data class TimeStamp(val value: Milliseconds)
