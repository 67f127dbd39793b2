package com.instacart.client.recipes.recipedetails

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import com.google.android.exoplayer2.ExoPlayer
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import com.instacart.client.main.ICAppRoute
import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.recipes.recipedetails.header.VideoPlayer
import com.instacart.video.ICExoPlayerFactory
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Recipe details, opened from the signed-in main screen by the route a recipe card takes: it shows
 * the stand-in's recipe, its name and its ingredients; a retailer list that fails to load for a
 * recipe of any retailer shows the page's error, whose Retry loads it. The header sizes itself
 * from the activity's display, which Robolectric gives an activity only when it makes activity
 * contexts, as a device does.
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

  @Test
  fun aFailedRetailerListShowsTheErrorWithItsRetry() {
    val app = SignedInApp().also { app = it }
    app.backend.failing += List(3) { "AvailableRetailerServices" } // the query and the app's own two retries of it

    app.main.router.routeTo(ICAppRoute.RecipeDetails(ICRecipeLaunchType.InternallyLaunched(
      ICRecipeId.ImageRecipeId("r1"), retailerId = "1", sessionInventoryToken = "", isRetailerAgnostic = true,
      source = "recipe_card", sourceId = null, sourceElementId = null, sourceValue = null
    )))
    val page = { app.main.supportFragmentManager.fragments.lastOrNull { it.tag.orEmpty().startsWith("ICRecipeDetailsKey") }?.view }
    assertTrue(SignedInApp.await { app.backend.failing.isEmpty() && page()?.let { "Retry" in SignedInApp.texts(it) } == true })
    assertTrue(SignedInApp.click(page()!!, "Retry"))
    val shown = AccountScreens.awaitTexts(page) { "Banana Bread" in it && "Retry" !in it }
    assertTrue(shown.toString(), "Banana Bread" in shown)
  }

  @Test
  fun videoHeaderReleasesItsPlayerWhenItLeaves() {
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    var player: ExoPlayer? = null
    val factory = object : ICExoPlayerFactory {
      override fun createPlayer(context: Context) = ExoPlayer.Builder(context).build().also { player = it }
    }
    var shown by mutableStateOf(true)
    activity.setContentView(ComposeView(activity).apply {
      setContent { if (shown) Box { VideoPlayer(factory, "v1", "http://localhost:9/v1.mp4", isPaused = true, isVolumeEnabled = false, onShowVideoPreview = {}) } }
    })
    assertTrue("no player was made", SignedInApp.await { player != null })
    shown = false
    assertTrue("the player was not released", SignedInApp.await {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
      !player!!.playbackLooper.thread.isAlive
    })
  }
}
