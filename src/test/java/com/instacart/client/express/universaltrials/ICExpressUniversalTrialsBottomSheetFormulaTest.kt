package com.instacart.client.express.universaltrials

import com.google.android.gms.internal.firebase_ml.zzvj
import com.instacart.client.account.AccountTestBackend
import com.instacart.client.account.AccountTestBackend.Companion.proxy
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.api.express.ICExpressUniversalTrialsHost
import com.instacart.client.browse.containers.ICModuleViewEventTracker
import com.instacart.client.containers.ICContainerFormulaImpl
import com.instacart.client.containers.ICContainerScrollStream
import com.instacart.client.containers.ICFetchContainerUseCase
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsPresenter
import com.instacart.client.containers.analytics.ICContainerAnalyticsServiceImpl
import com.instacart.client.containers.grid.ICContainerGridRenderModelFactory
import com.instacart.client.containers.grid.ICModuleSectionPrefetchHelper
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.Type
import io.reactivex.rxjava3.core.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Membership trial sheet: "not now" closes it. */
@RunWith(RobolectricTestRunner::class)
class ICExpressUniversalTrialsBottomSheetFormulaTest {
  private val account = AccountTestBackend()

  @After fun stop() = account.close()

  @Test(timeout = 20000) fun notNowClosesTheSheet() {
    val analytics = ICContainerAnalyticsServiceImpl(object : ICV3AnalyticsTracker {
      override fun trackV3Event(event: ICV3AnalyticsEvent) = Unit
      override fun trackViewPortEvent(event: ICViewPortEvent) = Unit
    })
    val presenter = ICContainerAnalyticsPresenter(analytics)
    val tracker = ICModuleViewEventTracker(presenter, account.schedulers)
    val containers = ICLoggedInContainerFormula(
      ICContainerFormulaImpl.Factory(
        presenter, ICFetchContainerUseCase(account.rest), zzvj(0), ICContainerGridRenderModelFactory(),
        ICContainerScrollStream(account.schedulers, ICModuleSectionPrefetchHelper(), tracker), tracker
      ),
      ICLoggedInContainerParameterUseCase(proxy<ICUserBundleManager> { name, _ ->
        if (name == "getBundleConfigurationEventStream") Observable.just(Type.Content(account.configuration)) else null
      })
    )
    val host = proxy<ICExpressUniversalTrialsHost> { name, _ -> if (name == "expressSubscriptionEvents") Observable.never<Any>() else null }
    val formula = ICExpressUniversalTrialsBottomSheetFormula(
      containers, proxy(), ICExpressUniversalTrialsActionRouter(proxy(), host), analytics, host, proxy()
    )
    var closed = 0
    val models = formula.toObservable(ICExpressUniversalTrialsBottomSheetFormula.Input(
      "express/universal_trial", { closed++ }, {}, {}, {}, {}, {}
    )).test()
    val until = System.currentTimeMillis() + 10_000
    while (models.values().last().contentEvent.contentOrNull() == null && System.currentTimeMillis() < until) Thread.sleep(20)
    val sheet = models.values().last().contentEvent.contentOrNull()!!

    assertEquals(0, closed)
    sheet.onButtonClick(sheet.data.negativeCtaButton.action)
    assertEquals(1, closed)
    models.dispose()
  }
}
