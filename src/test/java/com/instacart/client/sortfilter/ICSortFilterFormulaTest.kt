package com.instacart.client.sortfilter

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.main.integrations.ICSortFilterEventBusImpl
import com.instacart.client.sortfilter.ICSortFilterUi.ICFilter
import com.instacart.client.sortfilter.ICSortFilterUi.ICFilterOption
import com.instacart.design.row.Row
import com.instacart.formula.rxjava3.toObservable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Sort and filter: a single-select section keeps one filter, and apply publishes the edits for the request. */
class ICSortFilterFormulaTest {
  private val resources = object : ICResourceLocator {
    override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any) = ""
    override fun getDimensionPixelSize(resId: Int) = 0
    override fun getString(resId: Int) = ""
    override fun getString(resId: Int, vararg formatArgs: Any) = formatArgs.joinToString(" ")
  }

  @Test fun checkingFiltersThenApplyingPublishesTheSelections() {
    val bus = ICSortFilterEventBusImpl()
    val applied = bus.filtersAppliedEvents().test()
    val best = ICSortFilterUi.ICSortOption("Best match", "best")
    val brands = ICSortFilterUi.ICFilterSection(
      listOf(ICFilter("brand", "valley", "Valley Dairy", emptyList()), ICFilter("brand", "fresh", "Fresh Farms", emptyList())),
      multiselect = false, label = "Brand",
    )
    val ui = ICSortFilterUi(best, listOf(best), listOf(brands), ICSortFilterUi.ICSortStrings("Sort by"), ICSortFilterUi.ICFilterStrings("Apply", "Reset"))
    var applies = 0
    val outputs = ICSortFilterFormula(resources, bus)
      .toObservable(ICSortFilterFormula.Input("search-milk", ICSortFilterSelections(), ui, ICSortFilterSelections(), {}, { applies++ }))
      .test()
    fun check(value: String) {
      val row = outputs.values().last().rows.filterIsInstance<Row>().single { it.id == "Brand$value" }
      (row.leading.leadingOption as Row.LeadingOption.Radio).onChecked!!(true)
    }

    check("valley")
    check("fresh")
    val model = outputs.values().last()
    assertTrue(model.isApplyEnabled)
    assertEquals("Reset 1", model.resetButtonString)
    model.onApply()

    val selections = ICSortFilterSelections(selectedFilters = listOf(ICFilterOption("Brand", "brand", "fresh")))
    assertEquals(listOf("search-milk" to selections), applied.values())
    assertEquals(1, applies)
  }
}
