package com.instacart.client.yourrecipes

import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.recipes.favorite.ICRecipeFavoriteUseCase
import com.instacart.client.yourrecipes.analytics.ICInspirationPageLoadId
import com.instacart.client.yourrecipes.analytics.ICYourRecipeAnalyticsMetadata
import com.instacart.client.yourrecipes.inspirationdata.ICUserInspirationDataFormula
import com.instacart.client.yourrecipes.inspirationdata.ICUserInspirationRepo
import com.instacart.formula.rxjava3.toObservable
import dagger.Lazy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn
import stubs.server.BackendStore

/** Saved recipes at formula level: paging through them (the screen test lists and un-saves them). */
@RunWith(RobolectricTestRunner::class)
class ICUserInspirationFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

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
}
