package com.instacart.client.recipes.recipedetails

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import com.instacart.client.main.ICAppRoute
import com.instacart.client.recipes.ICRecipeId
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Recipe details, opened from the signed-in main screen by the route a recipe card takes: it shows
 * the stand-in's recipe, its name and its ingredients. The header sizes itself from the activity's
 * display, which Robolectric gives an activity only when it makes activity contexts, as a device does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICRecipeDetailsScreenTest {
  private var app: SignedInApp? = null

  @Before
  fun activityContexts() {
    System.setProperty("robolectric.createActivityContexts", "true")
  }

  @After
  fun stop() {
    app?.close()
    System.clearProperty("robolectric.createActivityContexts")
  }

  @Test
  fun showsTheRecipeAndItsIngredients() {
    val app = SignedInApp().also { app = it }

    app.main.router.routeTo(ICAppRoute.RecipeDetails(ICRecipeLaunchType.InternallyLaunched(
      ICRecipeId.ImageRecipeId("r1"), retailerId = "1", sessionInventoryToken = "", isRetailerAgnostic = false,
      source = "recipe_card", sourceId = null, sourceElementId = null, sourceValue = null
    )))
    val page = { app.main.supportFragmentManager.fragments.lastOrNull { it.tag.orEmpty().startsWith("ICRecipeDetailsKey") }?.view }
    val shown = AccountScreens.awaitTexts(page) { "Banana Bread" in it && "1/2 cup sugar" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Banana Bread", "3 ripe bananas", "2 cups flour", "1/2 cup sugar")))
  }
}
