package com.instacart.client.collections

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Departments and aisles: a click on a department's header on the store page opens the department
 * with a tab per aisle and each aisle's items from the stand-in; a click on an aisle's tab opens
 * that aisle with its items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICCollectionsScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun departmentAndAisleOpenFromTheStore() {
    app = SignedInApp(postalCode = "94105")
    val root = { app.main.window.decorView }
    SignedInApp.awaitTexts(root) { "Bananas" in it }
    assertTrue(SignedInApp.click(root(), "Produce"))

    val page = { app.main.supportFragmentManager.fragments.lastOrNull { it.tag.orEmpty().startsWith("ICCollectionsKey") }?.view }
    val department = SignedInApp.awaitTexts(page) { "Bananas" in it && "Fresh Vegetables" in it && "$0.69" in it }
    assertTrue(department.toString(), department.containsAll(listOf("Produce", "Fresh Fruits", "Fresh Vegetables", "Bananas", "$0.69")))

    assertTrue(SignedInApp.click(page()!!, "Fresh Vegetables"))
    val aisle = SignedInApp.awaitTexts(page) { "Baby Carrots" in it && "$1.79" in it }
    assertTrue(aisle.toString(), aisle.containsAll(listOf("Baby Carrots", "$1.79")))
  }
}
