package com.instacart.client.collections

import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.server.BackendStandIn

/**
 * Department and aisle pages: a department opens with its aisles as tabs; an aisle opened directly
 * opens its department, with the aisle among the tabs.
 */
class ICCollectionsRepoTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 30000) fun departmentsAndAislesOpenAsParentWithTabs() {
    val apollo = ICApolloApiImpl(
      ICApolloDelegateFactory(ICHttpClientFactory { OkHttpClient() }, ICAppSchedulers(main = Schedulers.trampoline()))
        .createClient(ICGraphQLEndpoint(baseUrl, allowsNonPersistedQueries = true), emptyMap())
    )
    apollo.setAuthorizationToken(backend.store.signUp("ada@example.com", "secret-1", "Ada", "94105"))
    val repo = ICCollectionsRepo(apollo)
    fun open(slug: String): ICCollectionsRepo.ParentCollection {
      val event = repo.fetchCollection("cache-1", slug, "ris_1_94105", "page-1")
        .filter { !it.isLoading() }.timeout(20, TimeUnit.SECONDS).blockingFirst()
      return event.contentOrNull() ?: throw AssertionError("no collection $slug", event.errorOrNull())
    }

    val department = open("dairy-eggs")
    val aisle = open("milk")

    assertEquals("Dairy & Eggs", department.fields.name)
    assertEquals(listOf("Milk", "Eggs"), department.children.map { it.name })
    assertEquals("Dairy & Eggs", aisle.fields.name)
    assertEquals(listOf("milk", "eggs"), aisle.children.map { it.slug })
    assertEquals("Milk", aisle.collection.fragments.collectionFields.name)
  }
}
