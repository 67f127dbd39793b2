package com.instacart.client.about

import com.instacart.client.ICAppVersion
import com.instacart.client.core.ICResourceLocator
import com.instacart.design.row.Row
import com.instacart.formula.rxjava3.toObservable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ICAboutFormulaTest {

  @Test(timeout = 20000) fun linkRowsOpenLicensesTermsAndPrivacy() {
    val locator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICResourceLocator::class.java)) { _, _, args ->
      "text ${args?.firstOrNull()}"
    } as ICResourceLocator
    val opened = mutableListOf<String>()
    val formula = ICAboutFormula(locator, ICAppVersion("1.2.3 (45)", "1.2.3", 45, "abc"))

    val model = formula.toObservable(
      ICAboutFormula.Input({ opened.add("licenses") }, { opened.add("terms") }, { opened.add("privacy") })
    ).test().values().last()
    val rows = model.contentEvent.contentOrNull()!!.map { it as Row }

    assertEquals(4, rows.size)
    rows.take(3).forEach { it.trailing!!.trailingOption!!.onSelected!!.invoke() }
    assertEquals(listOf("licenses", "terms", "privacy"), opened)
    assertNull(rows[3].trailing?.trailingOption)
  }
}
