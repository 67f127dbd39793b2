package com.instacart.client.itemratings.reviews

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.api.productreviews.ICShowAllProductReviews
import com.instacart.client.main.ICAppRoute
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Ratings and reviews: "see all reviews" of a product, routed from the main screen as an item
 * page's reviews row does, lists the reviews that the stand-in holds for it, newest first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICProductReviewsScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun allReviewsOfAProductAreListedNewestFirst() {
    app = SignedInApp()
    app.routeTo(ICAppRoute.ProductReviews(ICShowAllProductReviews(productId = "501", orderByString = null, cacheKey = null)))

    val page = { app.main.supportFragmentManager.findFragmentByTag("product reviews")?.view }
    val shown = SignedInApp.awaitTexts(page) { "Perfectly ripe" in it }
    val titles = shown.filter { it in setOf("Good value", "Too green", "Perfectly ripe", "Creamy") }
    assertTrue(shown.toString(), titles == listOf("Good value", "Too green", "Perfectly ripe"))
  }
}
