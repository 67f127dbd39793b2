package com.instacart.client.browse.containers

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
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
 * container's adapter binds). A department the store doesn't have shows the load's error with its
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

  @Test fun unknownDepartmentShowsTheError() {
    app = SignedInApp()
    app.routeTo(ICAppRoute.BrowseContainer(path = "store/green-grocer/departments/999"))
    val page = { app.main.supportFragmentManager.findFragmentByTag("browse_container/store/green-grocer/departments/999")?.view }
    val shown = SignedInApp.awaitTexts(page) { "This department is no longer available" in it }
    assertTrue(shown.toString(), "This department is no longer available" in shown)
    assertTrue(page()!!.findViewById<android.view.View>(com.instacart.client.starmarket.R.id.ic__core_button_retry)!!.isShown)
  }
}
