package com.instacart.client.country.select

import com.instacart.client.api.country.ICCountry
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.country.select.state.ICSelectCountryFormula
import com.instacart.design.row.Row
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.UCT
import org.junit.Assert.assertEquals
import org.junit.Test

class ICSelectCountryFormulaTest {
  private val resources = object : ICResourceLocator {
    override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any) = ""
    override fun getDimensionPixelSize(resId: Int) = 0
    override fun getString(resId: Int) = "disclaimer"
    override fun getString(resId: Int, vararg formatArgs: Any) = "disclaimer"
  }
  private val usa = ICCountry(name = "United States", alpha2 = "US")
  private val canada = ICCountry(name = "Canada", alpha2 = "CA")

  private fun start(log: MutableList<String>) = ICSelectCountryFormula(resources).toObservable(
    ICSelectCountryFormula.Input(
      countries = UCT.content(ICSelectCountryFormula.Countries(listOf(usa, canada), currentlySelected = usa)),
      onSaveCountrySelected = { log += "save ${it.alpha2}" },
      onExit = { log += "exit" },
    )
  ).test()

  @Test fun savingAnotherCountryHandsItOnAndTheSameCountryOnlyExits() {
    val log = mutableListOf<String>()
    val observer = start(log)
    fun radio(name: String) = observer.values().last().content.contentOrNull()!!.filterIsInstance<Row>()
      .single { it.id == name }.leading.leadingOption as Row.LeadingOption.Radio

    assertEquals(true, radio("United States").isChecked)
    observer.values().last().onSaveSelectedCountry!!()
    radio("Canada").onChecked!!(true)
    assertEquals(true, radio("Canada").isChecked)
    observer.values().last().onSaveSelectedCountry!!()

    assertEquals(listOf("exit", "save CA"), log)
  }
}
