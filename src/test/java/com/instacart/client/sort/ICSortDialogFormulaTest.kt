package com.instacart.client.sort

import arrow.core.None
import arrow.core.Some
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test

class ICSortDialogFormulaTest {
  private val tracked = mutableListOf<ICV3AnalyticsEvent>()
  private val tracker = object : ICV3AnalyticsTracker {
    override fun trackV3Event(event: ICV3AnalyticsEvent) {
      tracked += event
    }

    override fun trackViewPortEvent(event: ICViewPortEvent) = Unit
  }

  @Test fun choosingAnOptionClosesTheDialogAppliesTheSortAndTracksTheClick() {
    val opens = PublishSubject.create<List<ICSortOptionRow>>()
    val selected = mutableListOf<ICSortOptionRow.Click>()
    val params = ICTrackingParams(mapOf("product_flow" to "search"))
    val byPrice = ICSortOptionRow.Click(mapOf("sort" to "price"), params, mapOf("click" to "sort_selected"))
    val outputs = ICSortDialogFormula(tracker)
      .toObservable(ICSortDialogFormula.Input(opens) { selected += it })
      .test()

    assertEquals(None, outputs.values().last())
    opens.onNext(listOf(ICSortOptionRow("Price", byPrice)))
    val shown = outputs.values().last() as Some<ICSortDialogRenderModel>
    assertEquals(listOf("Price"), shown.value.options.map { it.toString() })

    shown.value.onOptionSelected(byPrice)

    assertEquals(None, outputs.values().last())
    assertEquals(listOf(byPrice), selected)
    assertEquals(listOf(ICV3AnalyticsEvent("search", "sort_selected", params)), tracked)
  }

  @Test fun cancellingClosesTheDialogWithoutSelectingOrTracking() {
    val opens = PublishSubject.create<List<ICSortOptionRow>>()
    val selected = mutableListOf<ICSortOptionRow.Click>()
    val outputs = ICSortDialogFormula(tracker)
      .toObservable(ICSortDialogFormula.Input(opens) { selected += it })
      .test()
    val click = ICSortOptionRow.Click(emptyMap(), ICTrackingParams.EMPTY, emptyMap())
    opens.onNext(listOf(ICSortOptionRow("Best match", click)))

    (outputs.values().last() as Some<ICSortDialogRenderModel>).value.onCancel()

    assertEquals(None, outputs.values().last())
    assertEquals(emptyList<ICSortOptionRow.Click>(), selected)
    assertEquals(emptyList<ICV3AnalyticsEvent>(), tracked)
  }
}
