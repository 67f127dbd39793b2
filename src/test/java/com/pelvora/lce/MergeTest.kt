package com.pelvora.lce

import org.junit.Assert.assertEquals
import org.junit.Test

class MergeTest {

  private val first = IllegalStateException("first")
  private val second = IllegalStateException("second")

  @Test fun errorWinsThenLoadingThenBothContents() {
    assertEquals(UCT.error(first), merge(UCT.error(first), UCT.error(second)))
    assertEquals(UCT.error(second), merge(UCT.loading(), UCT.error(second)))
    assertEquals(UCT.loading(), merge(UCT.loading(), UCT.content(2)))
    assertEquals(UCT.loading(), merge(UCT.content(1), UCT.loading()))
    assertEquals(UCT.content(1 to 2), merge(UCT.content(1), UCT.content(2)))
  }

  @Test fun nullCountsAsLoading() {
    val missing: UCT<Int>? = null
    assertEquals(UCT.loading(), missing.orLoading())
    val missingUce: UCE<Int, String>? = null
    assertEquals(UCE.loading(), missingUce.orLoading())
    assertEquals(UCT.content(3), UCT.content(3).orLoading())
  }
}
