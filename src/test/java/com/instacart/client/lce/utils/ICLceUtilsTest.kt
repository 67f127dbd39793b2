package com.instacart.client.lce.utils

import com.pelvora.lce.Type
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ICLceUtilsTest {

  @Test fun retryRunsTheFactoryAgain() {
    var calls = 0
    val events = ICLceUtils.retryableSingle {
      calls++
      if (calls == 1) Single.error(IllegalStateException("down")) else Single.just("ok")
    }.test()

    val error = events.values()[1].errorOrNull()
    assertTrue(error is ICRetryableException)
    (error as ICRetryableException).retryLambda()

    assertEquals(2, calls)
    assertEquals(listOf(Type.Loading.UnitType, Type.Error.ThrowableType(error), Type.Loading.UnitType, Type.Content("ok")), events.values())
  }

  @Test fun throwingFactoryGivesAnErrorItem() {
    val failure = IllegalStateException("no request")
    ICLceUtils.fromSingle<String> { throw failure }.test()
      .assertValues(Type.Loading.UnitType, Type.Error.ThrowableType(failure)).assertNoErrors()
  }
}
