package com.instacart.client.core.func

import org.junit.Assert.assertEquals
import org.junit.Test

class HelpersTest {
  @Test fun appendedSideEffectRunsAfterTheFunctionAndKeepsItsResult() {
    val calls = mutableListOf<String>()
    val function = { calls += "function"; 3 }.appendSideEffect { calls += "side effect" }
    assertEquals(3, function())
    assertEquals(listOf("function", "side effect"), calls)
  }

  @Test fun intoBindsTheDataAndEqualBindingsAreEqual() {
    val double = { value: Int -> value * 2 }
    assertEquals(8, 4.into(double)())
    assertEquals(4.into(double), 4.into(double))
  }
}
