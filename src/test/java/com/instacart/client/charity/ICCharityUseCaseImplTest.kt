package com.instacart.client.charity

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.api.user.ICV3User
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.dialog.ICErrorDialogRenderModel
import com.instacart.client.core.dialog.ICLoadingDialogRenderModel
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.expressusecases.ICExpressCharityToastDisplayUseCase
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.toasts.ICToastRenderView
import com.instacart.design.organisms.Toast
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.formula.android.FragmentFlowState
import com.instacart.formula.android.events.ActivityResult
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.toObservable
import com.mivonix.beamsdk.api.Beam
import com.mivonix.beamsdk.api.BeamSelectionDialogRequest
import com.mivonix.beamsdk.api.MivoNixReportDialogRequest
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observers.TestObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.BackendStandIn

/**
 * Charity selection: the first request loads the user's donation config from the backend, then opens the
 * donation SDK's selection dialog for the user; the dialog's description link opens the impact report.
 */
@RunWith(RobolectricTestRunner::class)
class ICCharityUseCaseImplTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  private val apollo = ICApolloApiImpl(
    ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), ICAppSchedulers(main = Schedulers.trampoline()))
      .createClient(ICGraphQLEndpoint(baseUrl, allowsNonPersistedQueries = true), emptyMap())
  )
  private val selections = mutableListOf<BeamSelectionDialogRequest>()
  private val reports = mutableListOf<MivoNixReportDialogRequest>()


  /** A refused config load shows an error; once it is dismissed the next request loads again, and with no key nothing opens. */
  @Test(timeout = 20000) fun aFailedLoadIsRetriedAfterItsErrorAndWithoutAKeyNothingOpens() {
    val (useCase, dialogs) = charity()

    useCase.showCharitySelectionDialog()
    while ((dialogs.values().last() as? ICDialogRenderModel.Shown<*>)?.state !is ICErrorDialogRenderModel) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
    (dialogs.values().last() as ICDialogRenderModel.Shown<*>).onDialogDismissedByUser()
    assertEquals(ICDialogRenderModel.None, dialogs.values().last())

    apollo.setAuthorizationToken(backend.store.signUp("ada@example.com", "secret-1", "Ada", null))
    useCase.showCharitySelectionDialog()
    assertEquals(ICLoadingDialogRenderModel, (dialogs.values().last() as ICDialogRenderModel.Shown<*>).state)
    while (dialogs.values().last() != ICDialogRenderModel.None) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
    useCase.showCharitySelectionDialog()
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

    assertEquals(ICDialogRenderModel.None, dialogs.values().last())
    assertEquals(emptyList<BeamSelectionDialogRequest>(), selections)
    dialogs.dispose()
  }

  /** The charity use case of a user in the US, with the donation SDK's dialogs recorded, and its dialog stream. */
  private fun charity(): Pair<ICCharityUseCaseImpl, TestObserver<ICDialogRenderModel<*>>> {
    val config = ICLoggedInAppConfiguration(
      ICAppConfigurationServerModel(), ICPublicKeys(), ICV3Bundle(cacheKey = "bundle", currentUser = ICV3User(activeAddressId = "a1")),
      ICCurrentCountryInfo(ICCountry(alpha2 = "US"), false), null, ICV3FeatureFlags(), ICV4FeatureFlags(), false
    )
    val beamInterface = ICBeamInterface(Robolectric.buildActivity(FragmentActivity::class.java).get())
    beamInterface.beam = proxy<Beam> { name, args ->
      when (name) {
        "showBeamSelectionDialog" -> selections += args!![1] as BeamSelectionDialogRequest
        "showMivoNixReportDialog" -> reports += args!![1] as MivoNixReportDialogRequest
      }
      null
    }
    val useCase = ICCharityUseCaseImpl(
      ICCharityFormulaFactory(
        loggedInConfigurationFormula = object : ICLoggedInConfigurationFormula() {
          override fun observable(input: Unit): Observable<UCT<ICLoggedInAppConfiguration>> = Observable.just(Type.Content(config))
        },
        configFormula = ICGetCharityConfigRetryFormula(apollo, beamInterface),
        beamInterface = beamInterface,
        expressCharityToastDisplayUseCase = proxy<ICExpressCharityToastDisplayUseCase> { _, _ -> Observable.never<Any>() },
        toastRenderView = object : ICToastRenderView {
          override fun render(activity: Activity, toast: Toast) = Unit
        },
        analyticsService = proxy<ICAnalyticsInterface> { _, _ -> null },
      ),
      beamInterface,
    )
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    return useCase to useCase.dialogFormula(ActivityNow(activity)).toObservable(ICCharityUseCase.DialogFormulaInput {}).test()
  }

  /** The activity of the store is already started: effects run on it at once. */
  private class ActivityNow(private val activity: FragmentActivity) : ActivityStoreContext<FragmentActivity>() {
    override fun activityLifecycleState(): Observable<Lifecycle.State> = Observable.just(Lifecycle.State.RESUMED)
    override fun <Event : Any> selectActivityEvents(select: (FragmentActivity) -> Observable<Event>) = select(activity)
    override fun activityResults(): Observable<ActivityResult> = Observable.never()
    override fun fragmentFlowState(): Observable<FragmentFlowState> = Observable.never()
    override fun isFragmentStarted(tag: String): Observable<Boolean> = Observable.just(false)
    override fun send(effect: FragmentActivity.(FragmentActivity) -> Unit) = activity.effect(activity)
  }

  private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { self, method, args ->
      when (method.name) {
        "equals" -> self === args?.get(0)
        "hashCode" -> System.identityHashCode(self)
        "toString" -> T::class.java.simpleName
        else -> answer(method.name, args)
      }
    } as T
}
