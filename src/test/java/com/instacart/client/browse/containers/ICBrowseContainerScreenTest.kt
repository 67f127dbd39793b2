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
 * A department's page: routed from the signed-in main screen to the store's Produce container, it
 * shows the department's title and a section per aisle that the stand-in holds (each aisle's rows
 * carry a card shadow that the container's adapter must bind).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICBrowseContainerScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun departmentContainerShowsItsAisles() {
    app = SignedInApp()
    app.routeTo(ICAppRoute.BrowseContainer(title = "Produce", path = "store/green-grocer/departments/11"))

    val page = { app.main.supportFragmentManager.findFragmentByTag("browse_container/store/green-grocer/departments/11")?.view }
    val shown = SignedInApp.awaitTexts(page) { "Fresh Fruits" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Produce", "Fresh Fruits")))
  }
}
