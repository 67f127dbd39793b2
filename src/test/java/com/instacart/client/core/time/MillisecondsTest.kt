package com.instacart.client.core.time

import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test

class MillisecondsTest {
  @Test fun coerceAfterKeepsTheLaterTime() {
    assertEquals(Milliseconds(5), Milliseconds(5).coerceAfter(Milliseconds(3)))
    assertEquals(Milliseconds(7), Milliseconds(5).coerceAfter(Milliseconds(7)))
  }

  @Test fun readsAndWritesJsonAsAPlainNumber() {
    val mapper = ObjectMapper()
    assertEquals(Milliseconds(1234), mapper.readValue("1234", Milliseconds::class.java))
    assertEquals("1234", mapper.writeValueAsString(Milliseconds(1234)))
  }
}
