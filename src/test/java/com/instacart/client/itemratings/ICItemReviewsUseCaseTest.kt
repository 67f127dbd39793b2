package com.instacart.client.itemratings

import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import dagger.Lazy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import stubs.server.BackendStandIn

/** Ratings and reviews: a product's review page and the reviews layout load together. */
class ICItemReviewsUseCaseTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 20000) fun aProductsReviewsLoadWithTheirLayout() {
    val factory = ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), ICAppSchedulers(main = Schedulers.trampoline()))
    val api = ICApolloApiImpl(factory.createClient(ICGraphQLEndpoint(baseUrl, allowsNonPersistedQueries = true), emptyMap()))
    api.setAuthorizationToken(backend.store.signUp("ada@example.com", "secret-1", "Ada", null))

    val loaded = ICItemReviewsUseCase(ICItemReviewsRepo(api))
      .fetchProductReviews("", productId = "504", retailerId = "1", orderBy = null, after = null)
      .filter { !it.isLoading() }.timeout(15, TimeUnit.SECONDS).blockingFirst()
    val page = (loaded.contentOrNull() ?: throw AssertionError("no reviews: ${loaded.errorOrNull()}")).reviews.productReviews

    // no shopper has reviewed the seeded products yet
    assertEquals(0, page.totalAmount)
    assertEquals(emptyList<Any>(), page.reviews)
    assertFalse(page.pageInfo.hasNextPage)
  }
}
