package com.pelvora.lce.rxjava3

import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.junit.Test

class InitTest {

  private val failure = IllegalStateException("boom")

  @Test fun toUCTStartsWithLoadingAndTurnsErrorsIntoItems() {
    Single.just(1).toUCT().test().assertValues(Type.Loading.UnitType, Type.Content(1)).assertComplete()
    Single.error<Int>(failure).toUCT().test().assertValues(Type.Loading.UnitType, Type.Error.ThrowableType(failure)).assertNoErrors()
    Observable.error<Int>(failure).toCT().test().assertValues(Type.Error.ThrowableType(failure))
  }

  @Test fun onlyContentEventsDropsLoadingAndErrors() {
    Observable.just<UCT<Int>>(UCT.loading(), UCT.content(1), UCT.error(failure), UCT.content(2))
      .onlyContentEventsUCT().test().assertValues(1, 2)
  }

  @Test fun switchMapContentPassesLoadingAndErrorsThrough() {
    Observable.just<UCT<Int>>(UCT.loading(), UCT.content(1), UCT.error(failure))
      .switchMapContentUCT { Observable.just(UCT.content("v$it")) }
      .test().assertValues(Type.Loading.UnitType, Type.Content("v1"), Type.Error.ThrowableType(failure))
  }
}
