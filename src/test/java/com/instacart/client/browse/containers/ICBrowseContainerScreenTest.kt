package com.instacart.client.browse.containers

import android.view.View
import android.view.ViewGroup
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Browse: from the signed-in main screen, the Browse tab lists the store's departments; a click on
 * one opens its container page, which shows the department's title and a section per aisle that
 * the stand-in holds, with its items' names (each aisle's rows carry a card shadow that the
 * container's adapter binds). Its filter icon opens the department's filters: a brand lists only
 * that brand's items, the brand with an aisle that has none of them lists nothing, and that aisle's
 * own brand lists its item. A department the store doesn't have shows the load's error with its
 * retry button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICBrowseContainerScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun departmentOpensFromTheBrowseTabWithItsAisles() {
    app = SignedInApp()
    val root = { app.main.window.decorView }
    assertTrue(SignedInApp.click(root(), "Browse"))
    val departments = SignedInApp.awaitTexts(root) { it.containsAll(listOf("Produce", "Dairy & Eggs", "Bakery")) }
    assertTrue(departments.toString(), departments.containsAll(listOf("Departments", "Produce", "Dairy & Eggs", "Bakery")))

    assertTrue(SignedInApp.click(root(), "Produce"))
    val page = { app.main.supportFragmentManager.findFragmentByTag("browse_container/store/green-grocer/departments/11")?.view }
    val shown = SignedInApp.awaitTexts(page) { "Fresh Fruits" in it && "Bananas" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Produce", "Fresh Fruits", "Bananas")))
  }

  @Test fun theFilterIconsChoiceListsOnlyTheMatchingItems() {
    app = SignedInApp()
    val root = { app.main.window.decorView }
    assertTrue(SignedInApp.click(root(), "Browse"))
    assertTrue(SignedInApp.click(root(), "Produce"))
    val page = { app.main.supportFragmentManager.findFragmentByTag("browse_container/store/green-grocer/departments/11")?.view }
    SignedInApp.awaitTexts(page) { "Bananas" in it && "Baby Carrots" in it }
    val filters = { page()?.findViewById<View>(R.id.ic__search_filters_list_view) }
    val apply = { page()!!.findViewById<View>(R.id.ic__search_filters_view_save_button) }

    // One brand: its items, in their aisle.
    assertTrue(SignedInApp.press(filterIcon(page()!!)))
    assertTrue(SignedInApp.awaitTexts(filters) { "Brand" in it }.toString(), SignedInApp.click(filters()!!, "Brand"))
    assertTrue(SignedInApp.click(filters()!!, "Fresh Farms"))
    assertTrue(SignedInApp.press(apply()))
    val brand = SignedInApp.awaitTexts(page) { "Baby Carrots" !in it && "Bananas" in it }
    assertTrue(brand.toString(), brand.containsAll(listOf("Fresh Fruits", "Bananas", "Gala Apples")) && "Fresh Vegetables" !in brand)

    // That brand in the other aisle matches nothing.
    assertTrue(SignedInApp.press(filterIcon(page()!!)))
    assertTrue(SignedInApp.awaitTexts(filters) { "Aisles" in it }.toString(), SignedInApp.click(filters()!!, "Aisles"))
    assertTrue(SignedInApp.click(filters()!!, "Produce"))
    assertTrue(SignedInApp.click(filters()!!, "Fresh Vegetables"))
    assertTrue(SignedInApp.press(apply()))
    val none = SignedInApp.awaitTexts(page) { filters()?.isShown != true && "Bananas" !in it }
    assertTrue(none.toString(), listOf("Bananas", "Gala Apples", "Baby Carrots").none { it in none })

    // That aisle's own brand lists its item.
    assertTrue(SignedInApp.press(filterIcon(page()!!)))
    assertTrue(SignedInApp.awaitTexts(filters) { "Brand" in it }.toString(), SignedInApp.click(filters()!!, "Brand"))
    assertTrue(SignedInApp.click(filters()!!, "Garden Co"))
    assertTrue(SignedInApp.press(apply()))
    val aisle = SignedInApp.awaitTexts(page) { "Baby Carrots" in it }
    assertTrue(aisle.toString(), aisle.containsAll(listOf("Fresh Vegetables", "Baby Carrots")) && "Bananas" !in aisle)
  }

  /** The page's toolbar filter icon, once shown. */
  private fun filterIcon(page: View): View {
    val label = app.main.getString(R.string.ic__core_button_filter)
    fun find(v: View): View? = if (v.isShown && v.contentDescription?.toString() == label) v
      else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    assertTrue(SignedInApp.await { find(page) != null })
    return find(page)!!
  }

  @Test fun unknownDepartmentShowsTheError() {
    app = SignedInApp()
    app.routeTo(ICAppRoute.BrowseContainer(path = "store/green-grocer/departments/999"))
    val page = { app.main.supportFragmentManager.findFragmentByTag("browse_container/store/green-grocer/departments/999")?.view }
    val shown = SignedInApp.awaitTexts(page) { "This department is no longer available" in it }
    assertTrue(shown.toString(), "This department is no longer available" in shown)
    assertTrue(page()!!.findViewById<android.view.View>(com.instacart.client.starmarket.R.id.ic__core_button_retry)!!.isShown)
  }
}
