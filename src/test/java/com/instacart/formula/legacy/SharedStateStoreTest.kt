package com.instacart.formula.legacy

import org.junit.Assert.assertEquals
import org.junit.Test

class SharedStateStoreTest {

  @Test fun selectSkipsStatesWithoutAValueAndRepeatsOfTheSameValue() {
    val store = SharedStateStore<Map<String, String>>()
    val values = store.select { it["bundle"] }.test()

    store.stateRelay.accept(emptyMap())
    store.stateRelay.accept(mapOf("bundle" to "a"))
    store.stateRelay.accept(mapOf("bundle" to "a", "other" to "x"))
    store.stateRelay.accept(mapOf("bundle" to "b"))

    assertEquals(listOf("a", "b"), values.values())
  }
}
