package com.instacart.client.pickupstatus

import arrow.core.None
import arrow.core.Some
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICOpenDialogConfirmData
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.formula.rxjava3.toObservable
import com.jakewharton.rxrelay3.PublishRelay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ICPickupStatusConfirmDialogFormulaTest {

  @Test(timeout = 20000) fun confirmActionShowsDialogAndAffirmSendsItsAction() {
    val relay = PublishRelay.create<ICOpenDialogConfirmData>()
    val tracked = mutableListOf<String>()
    val actions = mutableListOf<ICAction>()
    val input = ICPickupStatusConfirmDialogFormula.Input(
      relay,
      { _: ICTrackable, event: String, _: Map<String, Any?> -> tracked.add(event) },
      { actions.add(it) },
    )
    val observer = ICPickupStatusConfirmDialogFormula().toObservable(input).test()
    assertEquals(None, observer.values().last())

    val affirm = ICAction(type = "check_in")
    relay.accept(ICOpenDialogConfirmData(header = "Here?", affirmButtonText = "Yes", affirmAction = affirm))
    val dialog = (observer.values().last() as Some).value
    assertEquals("Here?", dialog.title)
    dialog.onPositiveClick!!.invoke()
    observer.dispose()

    assertEquals(listOf(affirm), actions)
    assertEquals(listOf("click"), tracked)
    assertEquals(None, observer.values().last())
  }
}
