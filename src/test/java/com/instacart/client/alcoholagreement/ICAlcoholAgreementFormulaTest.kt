package com.instacart.client.alcoholagreement

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.modals.ICShowAlcoholTermsData
import com.instacart.client.core.ICResourceLocator
import com.instacart.formula.rxjava3.toObservable
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ICAlcoholAgreementFormulaTest {
  private val resources = object : ICResourceLocator {
    override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any) = "q$resId"
    override fun getDimensionPixelSize(resId: Int) = 0
    override fun getString(resId: Int) = "s$resId"
    override fun getString(resId: Int, vararg formatArgs: Any) = "s$resId"
  }

  private fun render(birthday: String, results: MutableList<Pair<Boolean, Date>>): ICAlcoholAgreementRenderModel {
    val input = ICAlcoholAgreementFormula.Input(
      data = ICShowAlcoholTermsData(ICTrackingParams.EMPTY, emptyMap(), userBirthday = birthday),
      onResult = { agreed, date -> results += agreed to date },
    )
    var last: ICAlcoholAgreementRenderModel? = null
    ICAlcoholAgreementFormula(resources).toObservable(input).subscribe { last = it }
    return last!!
  }


  @Test fun withoutABirthdayTheAgreeButtonStaysOff() {
    assertFalse(render("", mutableListOf()).footerEnabled)
  }
}
