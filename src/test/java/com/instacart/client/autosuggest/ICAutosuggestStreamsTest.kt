package com.instacart.client.autosuggest

import android.os.Looper
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendStandIn

/** Search entry: before typing it offers the user's recent and the store's popular searches; typing suggests matching terms. */
@RunWith(RobolectricTestRunner::class)
class ICAutosuggestStreamsTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  private fun groups(stream: Observable<UCT<List<ICAutosuggestTermsGroup>>>): List<ICAutosuggestTermsGroup> {
    val values = stream.test()
    val deadline = System.currentTimeMillis() + 15000
    while (values.values().none { it !is Type.Loading<*> } && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(20)
    }
    val last = values.values().last()
    return last.contentOrNull() ?: throw AssertionError("no terms: ${last.errorOrNull()}")
  }

  @Test fun recentAndPopularSearchesThenTypedSuggestions() {
    val factory = ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), ICAppSchedulers(main = Schedulers.trampoline()))
    val api = ICApolloApiImpl(factory.createClient(ICGraphQLEndpoint(baseUrl, allowsNonPersistedQueries = true), emptyMap()))
    val token = backend.store.signUp("ada@example.com", "secret-1", "Ada", null)
    api.setAuthorizationToken(token)
    backend.store.rememberSearch(backend.store.userByToken(token)!!, "milk")
    val repo = ICAutosuggestRepo(api)
    fun texts(group: ICAutosuggestTermsGroup) = group.terms.map { (it.action.data as ICNavigateToContainerData).title }

    val initial = groups(ICAutosuggestInitialTermsFetchStream(1, ICAutosuggestInitialTermsUseCase.Input("", "ris_1_94105", 5, 1, "session-1"), ICAutosuggestInitialTermsUseCase(repo)).observable())
    assertEquals(listOf(ICAutosuggestionType.RECENT, ICAutosuggestionType.POPULAR), initial.map { it.autosuggestionType })
    assertEquals(listOf("milk"), texts(initial[0]))

    val typed = groups(ICAutosuggestionsFetchStream(1, ICAutosuggestionsStream(repo),
      ICAutosuggestionsStream.Input("", "ris_1_94105", isOftenSearchedNext = false, query = "egg", limit = 10, converted = false, sessionId = "session-1")).observable())
    assertEquals(listOf("Dairy & Eggs", "Eggs", "large brown eggs"), texts(typed.single()))
    assertEquals(listOf(ICAutosuggestTermLabelType.DEPARTMENT, ICAutosuggestTermLabelType.AISLE, ICAutosuggestTermLabelType.TERM), typed.single().terms.map { it.label })

    // after a converted search, fewer than five often-searched-next terms fall back to the plain suggestions, untitled
    val next = groups(ICAutosuggestionsFetchStream(2, ICAutosuggestionsStream(repo),
      ICAutosuggestionsStream.Input("", "ris_1_94105", isOftenSearchedNext = true, query = "egg", limit = 10, converted = true, sessionId = "session-1")).observable())
    assertEquals(Triple(ICAutosuggestionType.SUGGESTION, "", texts(typed.single())), next.single().let { Triple(it.autosuggestionType, it.title, texts(it)) })
  }
}
