package com.instacart.client.containers

import com.google.android.gms.internal.firebase_ml.zzvj
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.ICTypedApi
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.api.containers.ICContainer
import com.instacart.client.api.containers.ICContainerKey
import com.instacart.client.api.containers.ICContainerV3Api
import com.instacart.client.api.containers.ICFetchContainerResponse
import com.instacart.client.api.meta.ICV3Meta
import com.instacart.client.api.modules.ICModule
import com.instacart.client.browse.containers.ICModuleViewEventTracker
import com.instacart.client.containers.analytics.ICContainerAnalyticsPresenter
import com.instacart.client.containers.analytics.ICContainerAnalyticsServiceImpl
import com.instacart.client.containers.grid.ICContainerGridRenderModelFactory
import com.instacart.client.containers.grid.ICModuleSectionPrefetchHelper
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.Type
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A container screen's formula: content params start one fetch of the container path, and the
 * fetched container becomes the content event, with its triggered action handed on and its view
 * event tracked.
 */
class ICContainerFormulaImplTest {
  private val tracked = mutableListOf<ICV3AnalyticsEvent>()
  private val fetchedUrls = mutableListOf<String>()
  private val api = object : ICContainerV3Api {
    override fun container(url: String): Single<ICFetchContainerResponse> {
      fetchedUrls += url
      return Single.just(ICFetchContainerResponse(
        ICV3Meta(triggeredAction = ICAction("open_sheet")),
        ICContainer(path = "store/home", initialStep = "start", trackingEventNames = mapOf("view" to "home.view"))
      ))
    }
    override fun moduleData(url: String, queryParams: Map<String, Any>): Single<ResponseBody> = Single.never()
  }
  private val server = object : ICApiServer() {
    override fun <Api : Any> api(apiClass: KClass<Api>): ICTypedApi<Api> = throw UnsupportedOperationException()
    @Suppress("UNCHECKED_CAST")
    override fun <Api : Any, Response : Any> createRequest(
      apiClass: KClass<Api>, returnOnMainThread: Boolean, factory: Api.() -> Single<Response>
    ): Single<Response> = (api as Api).factory()
    override fun <Api : Any> createRequestCompletable(
      apiClass: KClass<Api>, returnOnMainThread: Boolean, factory: Api.() -> Completable
    ): Completable = throw UnsupportedOperationException()
    override fun responseStream(): Observable<Any> = Observable.never()
    override fun errorStream(): Observable<Throwable> = Observable.never()
  }

  @Test fun contentParamsFetchTheContainerOnce() {
    val presenter = ICContainerAnalyticsPresenter(ICContainerAnalyticsServiceImpl(object : ICV3AnalyticsTracker {
      override fun trackV3Event(event: ICV3AnalyticsEvent) { tracked += event }
      override fun trackViewPortEvent(event: ICViewPortEvent) = Unit
    }))
    val schedulers = ICAppSchedulers(main = Schedulers.trampoline())
    val tracker = ICModuleViewEventTracker(presenter, schedulers)
    val formula = ICContainerFormulaImpl.Factory(
      presenter, ICFetchContainerUseCase(server), zzvj(0), ICContainerGridRenderModelFactory(),
      ICContainerScrollStream(schedulers, ICModuleSectionPrefetchHelper(), tracker), tracker
    ).createFormula<Unit>()
    val triggered = mutableListOf<ICAction>()
    val params = ICContainerParams(Unit, ICContainerKey("store/home"), ICTrackingParams.EMPTY, null)

    val events = formula.toObservable(ICContainerFormula.Input(
      containerParams = Type.Content(params),
      configuration = ICContainerFormula.Configuration(),
      buildGrid = { ICContainerGrid(emptyMap()) },
      callbacks = ICContainerFormula.Callbacks(onTriggeredAction = { triggered += it })
    )).test()
    events.awaitCount(2)
    events.awaitDone(200, TimeUnit.MILLISECONDS)

    val content = events.values().last().containerEvent.contentOrNull()!!
    assertEquals("store/home", content.rawContainer.path)
    assertEquals("start", content.currentStep)
    assertEquals(1, fetchedUrls.size)
    assertEquals(listOf("open_sheet"), triggered.map { it.type })
    assertEquals(listOf("home.view"), tracked.map { it.eventName })
  }

  /** A module kept across a container change (here its step) gets its new section, whose rows then show. */
  @Test fun aChangedContainerShowsTheRowsOfItsRebuiltSections() {
    val schedulers = ICAppSchedulers(main = Schedulers.trampoline())
    val presenter = ICContainerAnalyticsPresenter(ICContainerAnalyticsServiceImpl(object : ICV3AnalyticsTracker {
      override fun trackV3Event(event: ICV3AnalyticsEvent) = Unit
      override fun trackViewPortEvent(event: ICViewPortEvent) = Unit
    }))
    val scrollStream = ICContainerScrollStream(schedulers, ICModuleSectionPrefetchHelper(), ICModuleViewEventTracker(presenter, schedulers))
    val module = ICModule("rows", types = listOf("rows"), steps = listOf("a", "b"), data = object : ICModule.Data {
      override val trackingParams = ICTrackingParams.EMPTY
      override val trackingEventNames = emptyMap<String, String>()
    })
    val params = ICContainerParams(Unit, ICContainerKey("store/home"), ICTrackingParams.EMPTY, null)
    fun input(step: String) = ICContainerGridFormula.Input(
      ICComputedContainer(params, ICContainer(path = "store/home", modules = listOf(module)), step),
      { container -> ICModuleSectionProviders(mapOf("rows" to ICModuleSectionProvider<ICModule.Data> { ICModuleSection.fromSingleRow("step ${container.currentStep}") })) },
      ICContainerAnalyticsStrategy.Ignore, ICContainerKeepScrollStateStrategy.default(), ICContainerGridStrategy.default(),
      ICContainerPrefetchStrategy.default(), Observable.never(), {}
    )
    val inputs = BehaviorSubject.createDefault(input("a"))
    val rows = ICContainerGridFormula<Unit>(zzvj(0), ICContainerGridRenderModelFactory(), scrollStream).toObservable(inputs)
      .map { it.orNull()?.rows.orEmpty() }.test()
    assertEquals(listOf("step a"), rows.values().last())

    inputs.onNext(input("b"))
    assertEquals(listOf("step b"), rows.values().last())
  }
}
