package com.instacart.client.recipes.collection

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import com.instacart.client.main.ICAppRoute
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Recipe collections, opened from the signed-in main screen by the app's route: under the route's
 * label, the spotlight (drawn in Compose, read through its semantics) shows the stand-in's trending
 * recipes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICRecipeCollectionsScreenTest {
  private var app: SignedInApp? = null

  @After
  fun stop() {
    app?.close()
  }

  @Test
  fun showsTheSpotlightRecipes() {
    val app = SignedInApp().also { app = it }

    app.routeTo(ICAppRoute.RecipeCollections(label = "Recipes"))
    val page = { app.main.supportFragmentManager.fragments.lastOrNull { it.tag.orEmpty().startsWith("ICRecipesCollectionKey") }?.view }
    val shown = AccountScreens.awaitTexts(page) { "Banana Bread" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Recipes", "Banana Bread")))
  }
}
