package com.instacart.client.itemdetailsv4

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICTypedApi
import com.instacart.client.api.store.ICRequestStoreImpl
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.apollo.ICGraphQLRequestStoreImpl
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.server.BackendStandIn

/** Item details V4: the favorite toggle sends its mutation through the request store, and the page reads it back. */
class ICItemFavoriteRepoImplTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  // the favorite goes through GraphQL only
  private val noRest = object : ICApiServer() {
    override fun <Api : Any> api(apiClass: KClass<Api>): ICTypedApi<Api> = throw UnsupportedOperationException()
    override fun <Api : Any, Response : Any> createRequest(apiClass: KClass<Api>, returnOnMainThread: Boolean, factory: Api.() -> Single<Response>): Single<Response> =
      throw UnsupportedOperationException()
    override fun <Api : Any> createRequestCompletable(apiClass: KClass<Api>, returnOnMainThread: Boolean, factory: Api.() -> Completable): Completable =
      throw UnsupportedOperationException()
    override fun responseStream(): Observable<Any> = Observable.never()
    override fun errorStream(): Observable<Throwable> = Observable.never()
  }

  @After fun stop() = backend.close()

  @Test(timeout = 20000) fun markingAProductAsFavoriteIsStoredAndReadBack() {
    val schedulers = ICAppSchedulers(main = Schedulers.trampoline())
    val api = ICApolloApiImpl(ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), schedulers).createClient(ICGraphQLEndpoint(baseUrl, true), emptyMap()))
    val token = backend.store.signUp("ada@example.com", "secret-1", "Ada", null)
    api.setAuthorizationToken(token)
    val requestStore = ICRequestStoreImpl(noRest, schedulers)
    val running = requestStore.start()
    try {
      val repo = ICItemFavoriteRepoImpl(api, ICGraphQLRequestStoreImpl(api, requestStore))

      repo.updateFavoriteStatus("504", isCurrentlyFavorited = true)
      while (backend.store.userByToken(token)!!.favorites.isEmpty()) Thread.sleep(20)

      val favorite = repo.fetchProductFavorite("", "504").timeout(15, TimeUnit.SECONDS).blockingGet().userProductFavorites.single()
      assertEquals("504" to true, favorite.productId to favorite.isFavorite)
    } finally {
      running.dispose()
    }
  }
}
