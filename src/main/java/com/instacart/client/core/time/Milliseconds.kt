package com.instacart.client.core.time

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

/**
 * A point in time or a duration in milliseconds; read from and written to JSON as a plain number.
 */
data class Milliseconds @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(
  @get:JsonValue val value: Long
) : Comparable<Milliseconds> {

  override fun compareTo(other: Milliseconds): Int = value.compareTo(other.value)

  /**
   * The later of the two times.
   */
  fun coerceAfter(other: Milliseconds): Milliseconds = if (this >= other) this else other

  companion object {
    fun now(): Milliseconds = Milliseconds(System.currentTimeMillis())
  }
}
