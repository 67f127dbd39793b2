package com.instacart.client.collections

import com.instacart.client.ICAppInfo
import com.instacart.client.account.AccountTestBackend.Companion.proxy
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.collections.analytics.ICBrowseItemTracker
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.deals.ICDealsOptions
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.graphql.collections.CollectionsLayoutQuery
import com.instacart.client.graphql.collections.SubjectProductsQuery
import com.instacart.client.graphql.core.fragment.ItemCardLayout
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.sortfilter.ICSortFilterEventBus
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.server.BackendStandIn

/**
 * Department and aisle pages: a department opens with its aisles as tabs; an aisle opened directly
 * opens its department, with the aisle among the tabs. A shelf's view is tracked with the shelf
 * that arrived.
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

  @Test fun shelfViewIsTrackedWithTheShelfThatArrived() {
    val tracked = mutableListOf<Pair<Any?, Any?>>()
    val analytics = ICLayoutAnalytics(proxy<ICAnalyticsInterface> { name, args -> if (name == "track") tracked += args!![0] to args[1]; null })
    val configuration = object : ICLoggedInConfigurationFormula() {
      override fun observable(input: Unit): Observable<UCT<ICLoggedInAppConfiguration>> = Observable.never()
    }
    val collectionsRepo = ICCollectionsRepo(proxy<ICApolloApi> { _, _ -> null })
    val appInfo = ICAppInfo(
      "app.shop", 1, "1.0", "1.0.0", "1.0", "flavor", false, false, false, false, false, false, false,
      false, false, false, false, false, false, false, "", "", 30
    )
    val formula = ICCollectionItemsFormula(
      configuration, collectionsRepo, ICFilterSection(proxy<ICResourceLocator> { _, _ -> null }, collectionsRepo, configuration),
      proxy<ICSortFilterEventBus> { _, _ -> null }, ICItemCardGenerator(null, ICDealsOptions(appInfo)), analytics
    )
    val layout = CollectionsLayoutQuery.ViewLayout(
      "ViewLayout",
      CollectionsLayoutQuery.Items("Items", CollectionsLayoutQuery.Items.Fragments(ItemCardLayout("ItemCardLayout", null))),
      CollectionsLayoutQuery.StoreShop("StoreShop", null),
      CollectionsLayoutQuery.Collections(
        "Collections", ICGraphQLMapWrapper(), null,
        CollectionsLayoutQuery.Header(
          "Header", "items", "item",
          CollectionsLayoutQuery.ViewCollectionSubjectTrackingEvent(
            "Tracking", CollectionsLayoutQuery.ViewCollectionSubjectTrackingEvent.Fragments(TrackingEvent(name = "view_shelf", properties = ICGraphQLMapWrapper()))
          ),
          null
        ),
        null, emptyList(), null, null, null, null, emptyList(), null, null
      )
    )
    val shelf = SubjectProductsQuery.CollectionSubjectProducts(
      "CollectionSubjectProducts",
      SubjectProductsQuery.Subject("Subject", "s1", "Snacks", SubjectProductsQuery.ViewSection("ViewSection", ICGraphQLMapWrapper(mapOf("shelf" to "snacks")))),
      "s1", null, emptyList(), listOf("i1", "i2"), emptyList()
    )
    val context = object : TransitionContext<ICCollectionItemsFormula.Input, ICCollectionItemsFormula.State> {
      override val input = ICCollectionItemsFormula.Input(
        collectionPresentation = ICCollectionItemsFormula.CollectionPresentation.ShelfPage("s1", {}),
        onShowItem = {}, onImageLoaded = {}, browseItemTracker = ICBrowseItemTracker(analytics, emptyMap(), "s1", null)
      )
      override val state = ICCollectionItemsFormula.State(layout = layout)
    }

    val result = with(ICCollectionItemsFormulaShelfProductsTransition(formula)) { context.toResult(UCE.content(shelf)) }
    (result as Transition.Result.Stateful).effects!!.execute()

    assertEquals(listOf("view_shelf" to mapOf("shelf" to "snacks", "source_value" to "s1", "source1" to "s1", "source2" to "subject")), tracked)
  }
}
