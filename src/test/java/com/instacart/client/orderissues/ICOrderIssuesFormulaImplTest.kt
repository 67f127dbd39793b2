package com.instacart.client.orderissues

import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.ICAppResourceLocator
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.loggedin.ICLoggedInConfigurationFormulaImpl
import com.instacart.client.orderissues.chat.ICOrderIssuesChatFormula
import com.instacart.client.orderissues.chat.ICOrderIssuesChatRepo
import com.instacart.client.orderissues.chat.ICOrderIssuesConfirmationRepo
import com.instacart.client.orderissues.chat.network.ICOrderIssuesChatLayoutFormula
import com.instacart.client.orderissues.confirmation.ICOrderIssuesConfirmationFormula
import com.instacart.client.orderissues.confirmation.ICOrderIssuesConfirmationViewLayoutFormula
import com.instacart.client.orderissues.feedback.ICOrderIssuesFeedbackFormula
import com.instacart.client.orderissues.feedback.ICOrderIssuesFeedbackQueryFormula
import com.instacart.client.orderissues.feedback.ICOrderIssuesFeedbackRepo
import com.instacart.client.orderissues.itemselection.ICOrderIssuesItemSelectionFormula
import com.instacart.client.orderissues.itemselection.ICOrderIssuesItemSelectionLayoutFormula
import com.instacart.client.orderissues.itemselection.ICOrderIssuesItemSelectionRepo
import com.instacart.client.orderissues.optionselection.ICOrderIssuesOptionSelectionFormula
import com.instacart.client.orderissues.optionselection.network.ICOrderIssuesOptionSelectionLayoutFormula
import com.instacart.client.orderissues.optionselection.network.ICOrderIssuesOptionSelectionOptionsFormula
import com.instacart.client.orderissues.optionselection.network.ICOrderIssuesOptionSelectionRepo
import com.instacart.client.orderissues.refund.ICOrderIssuesRefundFormula
import com.instacart.client.orderissues.refund.network.ICOrderIssuesRefundLayoutFormula
import com.instacart.client.orderissues.refund.network.ICOrderIssuesRefundRepo
import com.instacart.client.orderissues.refund.network.ICOrderIssuesRefundResolutionOptionsFormula
import com.instacart.client.orderissues.requestconfirmation.ICOrderIssuesCustomerRequestConfirmationFormula
import com.instacart.client.orderissues.requestconfirmation.ICOrderIssuesCustomerRequestConfirmationStepRenderModel
import com.instacart.client.orderissues.requestconfirmation.ICOrderIssuesCustomerRequestConfirmationViewLayoutFormula
import com.instacart.client.orderissues.topics.ICOrderIssuesOrderPreviewRenderModel
import com.instacart.client.orderissues.topics.ICOrderIssuesTopicsFormula
import com.instacart.client.orderissues.topics.ICOrderIssuesTopicsRenderModelGeneratorImpl
import com.instacart.client.orderissues.topics.network.ICOrderIssuesTopicsDeliveriesFormula
import com.instacart.client.orderissues.topics.network.ICOrderIssuesTopicsLayoutFormula
import com.instacart.client.orderissues.topics.network.ICOrderIssuesTopicsListFormula
import com.instacart.client.toasts.ICToastManager
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.design.row.Row
import com.instacart.formula.rxjava3.toObservable
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendStandIn

/** Reporting an issue: for a delivered order the customer picks a topic, describes it and submits; the backend has the report. */
@RunWith(RobolectricTestRunner::class)
class ICOrderIssuesFormulaImplTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 60000) fun issueIsReportedWithTheCustomersWords() {
    val token = backend.store.signUp("ines@example.com", "secret-1", "Ines", null)
    val user = backend.store.userByToken(token)!!
    backend.store.updateCart(user, backend.store.cartOf(user).id, mapOf("1001" to BigDecimal.ONE))
    val order = backend.store.checkout(user, null, null).apply { status = "delivered" }
    val finished = CopyOnWriteArrayList<String?>()
    val toasts = CopyOnWriteArrayList<Any?>()

    val models = formula(token).toObservable(ICOrderIssuesFormula.Input(order.id, "rate_order", false,
      proxy<ICToastManager> { name, args -> if (name.startsWith("show")) toasts += args?.firstOrNull(); null }, { finished += it }, {}, {})).test()
    fun last(ready: (ICOrderIssuesRenderModel, List<Any?>) -> Boolean): ICOrderIssuesRenderModel {
      while (models.values().lastOrNull()?.takeIf { ready(it, it.contentRenderModel.content.contentOrNull().orEmpty()) } == null) {
        models.assertNoErrors()
        Thread.sleep(20)
      }
      return models.values().last()
    }

    // the topics of the order: its store, then the topics by section
    val topics = last { _, rows -> rows.isNotEmpty() }
    assertEquals("Get help", topics.title)
    val rows = topics.contentRenderModel.content.contentOrNull()!!
    assertEquals(order.retailer.name, rows.filterIsInstance<ICOrderIssuesOrderPreviewRenderModel>().single().header.retailerName)
    val topicRows = rows.filterIsInstance<Row>().associateBy { it.leading.label.text.toString() }
    assertEquals(backend.store.issueTopics.map { it.title }.toSet(), topicRows.keys)
    topicRows.getValue("Something else").leading.onSelected!!()

    // the feedback page: type, then send
    last { _, rows -> rows.any { it is ICInputRenderModel } }.contentRenderModel.content.contentOrNull()!!
      .filterIsInstance<ICInputRenderModel>().single().onTextChanged!!("The bag was torn")
    last { _, rows -> rows.filterIsInstance<ICButtonRenderModel>().any { it.isEnabled } }.contentRenderModel.content.contentOrNull()!!
      .filterIsInstance<ICButtonRenderModel>().single().onTap!!()

    // the request's confirmation: what happens next; "Done" ends the flow with the request's toast
    val confirmation = last { model, rows -> model.title == "We're on it" && rows.isNotEmpty() }
    assertEquals(listOf("${order.retailer.name} will look into your report"),
      confirmation.contentRenderModel.content.contentOrNull()!!.filterIsInstance<ICOrderIssuesCustomerRequestConfirmationStepRenderModel>().map { it.stepDescription })
    val report = backend.store.order(user, order.id)!!.issues.single()
    assertEquals(listOf("somethingElse", "The bag was torn"), listOf(report.topic, report.feedbackText))
    assertEquals("Done", confirmation.contentRenderModel.bottomButton!!.text)
    confirmation.contentRenderModel.bottomButton!!.onTap!!()
    while (finished.isEmpty()) Thread.sleep(20) // the tap may be taken by the render loop on a request's thread
    assertEquals(listOf<String?>("Report sent"), finished.toList())
    assertEquals(emptyList<Any?>(), toasts.toList())
    models.dispose()
  }

  /** The order issues flow as the signed-in graph builds it, with the user's GraphQL client. */
  private fun formula(token: String): ICOrderIssuesFormula {
    val context = RuntimeEnvironment.getApplication()
    val res = ICAppResourceLocator(context)
    val api = ICApolloApiImpl(ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), ICAppSchedulers(main = Schedulers.trampoline()))
      .createClient(ICGraphQLEndpoint(baseUrl, true), emptyMap()))
    api.setAuthorizationToken(token)
    return ICOrderIssuesFormulaImpl(
      ICOrderIssuesAnalytics(proxy<ICAnalyticsInterface>()), ICLoggedInConfigurationFormulaImpl(bundles()), res,
      ICOrderIssuesCustomerRequestRepoImpl(api, res),
      ICOrderIssuesTopicsFormula(ICOrderIssuesTopicsRenderModelGeneratorImpl(res), ICOrderIssuesTopicsLayoutFormula(api),
        ICOrderIssuesTopicsListFormula(api), ICOrderIssuesTopicsDeliveriesFormula(api), res),
      ICOrderIssuesFeedbackFormula(res, ICOrderIssuesFeedbackQueryFormula(api), ICOrderIssuesFeedbackRepo(api, res)),
      ICOrderIssuesItemSelectionFormula(res, ICOrderIssuesItemSelectionRepo(api, res), ICOrderIssuesItemSelectionLayoutFormula(api)),
      ICOrderIssuesChatFormula(res, ICOrderIssuesChatRepo(api, res), ICOrderIssuesChatLayoutFormula(api)),
      ICOrderIssuesRefundFormula(res, ICOrderIssuesRefundLayoutFormula(api), ICOrderIssuesRefundResolutionOptionsFormula(api), ICOrderIssuesRefundRepo(api, res)),
      ICOrderIssuesOptionSelectionFormula(res, ICOrderIssuesOptionSelectionLayoutFormula(api), ICOrderIssuesOptionSelectionOptionsFormula(api),
        ICOrderIssuesOptionSelectionRepo(api, res)),
      ICOrderIssuesConfirmationFormula(res, ICOrderIssuesConfirmationRepo(api), ICOrderIssuesConfirmationViewLayoutFormula(api)),
      ICOrderIssuesCustomerRequestConfirmationFormula(ICOrderIssuesCustomerRequestConfirmationViewLayoutFormula(api))
    )
  }

  private inline fun <reified T> proxy(noinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { self, method, args ->
      when (method.name) { "hashCode" -> System.identityHashCode(self); "equals" -> self === args!![0]; else -> answer(method.name, args) }
    } as T

  /** The signed-in user's configuration: only its bundle's cache key is read. */
  private fun bundles(): ICUserBundleManager {
    val config = ICLoggedInAppConfiguration(
      ICAppConfigurationServerModel(), ICPublicKeys(), ICV3Bundle(cacheKey = "bundle"),
      ICCurrentCountryInfo(com.instacart.client.api.country.ICCountry(), false), null, ICV3FeatureFlags(), ICV4FeatureFlags(), false
    )
    return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICUserBundleManager::class.java)) { _, method, _ ->
      if (method.name == "getBundleConfigurationEventStream") Observable.just(com.pelvora.lce.Type.Content(config)) else Observable.never<Any>()
    } as ICUserBundleManager
  }
}
