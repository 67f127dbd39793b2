package com.instacart.client.yourrecipes

import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICTypedApi
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.store.ICRequestStoreImpl
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.apollo.ICGraphQLRequestStoreImpl
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.page.analytics.ICViewAnalyticsFormula
import com.instacart.client.page.analytics.ICViewAnalyticsTracker
import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.recipes.favorite.ICRecipeFavoriteUseCase
import com.instacart.client.recipes.favorite.ICRecipeFavoriteUseCaseImpl
import com.instacart.client.recipes.ui.cards.ICRecipeCardSpec
import com.instacart.client.yourrecipes.analytics.ICInspirationPageLoadId
import com.instacart.client.yourrecipes.analytics.ICYourRecipeAnalyticsMetadata
import com.instacart.client.yourrecipes.inspirationdata.ICUserInspirationDataFormula
import com.instacart.client.yourrecipes.inspirationdata.ICUserInspirationFormula
import com.instacart.client.yourrecipes.inspirationdata.ICUserInspirationRepo
import com.instacart.formula.rxjava3.toObservable
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn
import stubs.server.BackendStore

/** Saved recipes: the user's saved recipes are listed as cards, and un-saving one from its card reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class ICUserInspirationFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 60000) fun savedRecipesAreListedAndUnsavingReachesTheBackend() {
    val schedulers = ICAppSchedulers(main = Schedulers.trampoline())
    val apollo = ICApolloApiImpl(
      ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), schedulers)
        .createClient(ICGraphQLEndpoint(baseUrl, allowsNonPersistedQueries = true), emptyMap())
    )
    val token = backend.store.signUp("ada@example.com", "secret-1", "Ada", null)
    apollo.setAuthorizationToken(token)
    val user = backend.store.userByToken(token)!!
    listOf("r3", "r1").forEach { backend.store.setRecipeFavorite(user, it, true) }
    val requestStore = ICRequestStoreImpl(NoRest, schedulers)
    val running = requestStore.start()
    val pageAnalytics = ICPageAnalytics(ICLayoutAnalytics(
      Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICAnalyticsInterface::class.java)) { _, _, _ -> null } as ICAnalyticsInterface
    ))
    val formula = ICUserInspirationFormula(
      ICUserInspirationDataFormula(ICUserInspirationRepo(apollo), ICRecipeFavoriteUseCaseImpl(ICGraphQLRequestStoreImpl(apollo, requestStore))),
      pageAnalytics,
      ICViewAnalyticsFormula(Provider { ICViewAnalyticsTracker(pageAnalytics) }),
    )
    val input = ICUserInspirationFormula.Input(
      cacheKey = "", selectedTab = ICYourRecipesTab.Favorites, onNavigateToDetails = {}, onTrackFavoriteStatusChange = {},
      analyticsMetadata = ICYourRecipeAnalyticsMetadata(ICInspirationPageLoadId(), "favorites", "your_recipes", null, null, false),
      recipeLayout = null,
    )

    val outputs = formula.toObservable(input).replay().autoConnect()
    val cards = outputs.map { it.rows.contentOrNull().orEmpty().mapNotNull { row -> (row as? ICTrackableRow<*>)?.type as? ICRecipeCardSpec.ImageCard } }
      .filter { it.isNotEmpty() }.timeout(15, TimeUnit.SECONDS).blockingFirst()
    assertEquals(listOf("Egg Fried Rice" to true, "Banana Bread" to true), cards.map { it.title to it.isFavorite })

    cards[0].onFavoriteToggled(false)
    val start = System.currentTimeMillis()
    while (user.favoriteRecipes.size > 1 && System.currentTimeMillis() - start < 30000) Thread.sleep(20)
    assertEquals(listOf("r1"), user.favoriteRecipes.toList())
    running.dispose()
  }

  /** Loading more continues right after the last page: every saved recipe is listed once, in order. */
  @Test(timeout = 20000) fun loadingMoreListsEverySavedRecipe() {
    val apollo = ICApolloApiImpl(
      ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), ICAppSchedulers(main = Schedulers.trampoline()))
        .createClient(ICGraphQLEndpoint(baseUrl, allowsNonPersistedQueries = true), emptyMap())
    )
    val token = backend.store.signUp("ada@example.com", "secret-1", "Ada", null)
    apollo.setAuthorizationToken(token)
    val user = backend.store.userByToken(token)!!
    backend.store.recipes += (4..60).map { BackendStore.Recipe("r$it", "Recipe $it") }
    backend.store.recipes.forEach { backend.store.setRecipeFavorite(user, it.id, true) }
    val formula = ICUserInspirationDataFormula(ICUserInspirationRepo(apollo), object : ICRecipeFavoriteUseCase {
      override fun updateRecipeFavoriteStatus(recipeId: ICRecipeId, isFavorite: Boolean) = Unit
    })
    val metadata = ICYourRecipeAnalyticsMetadata(ICInspirationPageLoadId(), "favorites", "your_recipes", null, null, false)
    val outputs = formula.toObservable(ICUserInspirationDataFormula.Input("", ICYourRecipesTab.Favorites, {}, metadata)).replay().autoConnect()

    outputs.filter { it.content.isNotEmpty() && !it.isLoadingMore }.timeout(15, TimeUnit.SECONDS).blockingFirst().loadMore()
    val all = outputs.filter { !it.isLoadingMore }.skip(1).timeout(15, TimeUnit.SECONDS).blockingFirst()

    assertEquals(backend.store.recipes.map { it.id }, all.content.map { it.data.id.value })
  }

  /** The recipe calls are all GraphQL: no REST request is expected. */
  private object NoRest : ICApiServer() {
    override fun <Api : Any> api(apiClass: KClass<Api>): ICTypedApi<Api> = throw UnsupportedOperationException()
    override fun <Api : Any, Response : Any> createRequest(apiClass: KClass<Api>, returnOnMainThread: Boolean, factory: Api.() -> Single<Response>): Single<Response> =
      throw UnsupportedOperationException()
    override fun <Api : Any> createRequestCompletable(apiClass: KClass<Api>, returnOnMainThread: Boolean, factory: Api.() -> Completable): Completable =
      throw UnsupportedOperationException()
    override fun responseStream(): Observable<Any> = Observable.never()
    override fun errorStream(): Observable<Throwable> = Observable.never()
  }
}
