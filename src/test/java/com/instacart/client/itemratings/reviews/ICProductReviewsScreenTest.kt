package com.instacart.client.itemratings.reviews

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.api.productreviews.ICShowAllProductReviews
import com.instacart.client.main.ICAppRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Ratings and reviews: "see all reviews" of a product, routed from the main screen as an item
 * page's reviews row does, lists the reviews that the stand-in holds for it, newest first; after a
 * server failure, one Retry lists them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICProductReviewsScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun allReviewsOfAProductAreListedNewestFirst() {
    app = SignedInApp()
    app.backend.failing += List(3) { "GetProductReviews" } // the query and the app's own two retries of it
    app.routeTo(ICAppRoute.ProductReviews(ICShowAllProductReviews(productId = "501", orderByString = null, cacheKey = null)))

    val page = { app.main.supportFragmentManager.findFragmentByTag("product reviews")?.view }
    assertTrue(SignedInApp.awaitTexts(page) { "Retry" in it }.toString(), SignedInApp.click(page()!!, "Retry"))
    val titles = setOf("Good value", "Too green", "Perfectly ripe", "Creamy")
    val first = SignedInApp.awaitTexts(page) { "Too green" in it }.filter { it in titles }
    assertEquals(listOf("Good value", "Too green"), first.take(2))

    // the oldest review comes last (below the fold, where the screen is short)
    SignedInApp.list(page()!!)!!.scrollBy(0, 2_000)
    val last = SignedInApp.awaitTexts(page) { "Perfectly ripe" in it }.filter { it in titles }
    assertEquals("Perfectly ripe", last.lastOrNull())
  }

}
