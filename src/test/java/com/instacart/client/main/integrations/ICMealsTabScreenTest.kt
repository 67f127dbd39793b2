package com.instacart.client.main.integrations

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
 * The meals tab: a store whose data at the stand-in holds a meals department (Bulk Barn, chosen on
 * the home screen) shows a Meals tab beside its others; a click on it shows the meals collection's
 * aisles and their items. A click on the store page's Meals carousel header switches to that tab
 * instead of opening the collection as a page of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICMealsTabScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()


  @Test fun mealsTabShowsTheMealsCollection() {
    app = SignedInApp(postalCode = "94107")
    app.routeTo(ICAppRoute.Home())
    val home = { app.main.supportFragmentManager.findFragmentByTag("ICGlobalHomeTabsKey")?.view }
    // the stores are below the recipe box: a finger drags the list to Bulk Barn
    SignedInApp.awaitTexts(home) { "Bulk Barn" in it || SignedInApp.list(home()!!)?.scrollBy(0, 50).let { false } }
    assertTrue(SignedInApp.click(home()!!, "Bulk Barn"))
    assertTrue("the store switch did not reach the stand-in", SignedInApp.await { app.user.retailerId == "3" })
    val root = { app.main.window.decorView }
    val tabs = SignedInApp.awaitTexts(root) { "Meals" in it }
    assertTrue(tabs.toString(), tabs.containsAll(listOf("Store", "Browse", "Your items", "Meals")))

    SignedInApp.awaitTexts(root) { "Jasmine Rice" in it }
    assertTrue(SignedInApp.click(root().findViewById(R.id.bottom_navigation), "Meals"))
    val meals = SignedInApp.awaitTexts(root) { "Chicken Stir-Fry Kit" in it && "$12.99" in it && "Jasmine Rice" !in it }
    assertTrue(meals.toString(), meals.containsAll(listOf("Meal Kits", "Prepared Meals", "Chicken Stir-Fry Kit", "$12.99")))
    assertTrue(meals.toString(), "Jasmine Rice" !in meals)
  }

  @Test fun storeMealsHeaderSwitchesToTheMealsTab() {
    app = SignedInApp(postalCode = "94107") { it.retailerId = "3" }
    val root = { app.main.window.decorView }
    SignedInApp.awaitTexts(root) { "Jasmine Rice" in it }
    SignedInApp.list(root())!!.scrollBy(0, 2_000)
    // the header takes a click once its carousel has loaded, as its items show
    SignedInApp.awaitTexts(root) { it.count { t -> t == "Meals" } > 1 && "Chicken Stir-Fry Kit" in it }
    assertTrue(SignedInApp.click(root(), "Meals")) // the carousel's header, above the tab's label

    val meals = SignedInApp.awaitTexts(root) { "Chicken Stir-Fry Kit" in it && "Jasmine Rice" !in it }
    assertTrue(meals.toString(), meals.containsAll(listOf("Meal Kits", "Prepared Meals", "Chicken Stir-Fry Kit")))
    assertTrue(app.main.supportFragmentManager.fragments.none { it.tag.orEmpty().startsWith("ICCollectionsKey") })
  }
}
