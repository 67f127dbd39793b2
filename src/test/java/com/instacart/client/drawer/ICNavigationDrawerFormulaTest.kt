package com.instacart.client.drawer

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.express.ICExpressUniversalTrialsHost
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.configuration.ICUjetFeatureFlag
import com.instacart.client.core.dialog.ICDialogRenderModelFactoryImpl
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.drawer.model.ICMenuHeading
import com.instacart.client.drawer.model.ICNavigationDrawerHeaderModel
import com.instacart.client.drawer.v4.ICProfileMenuRetryEventFormula
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery
import com.instacart.design.alert.Alert
import com.instacart.design.row.Row
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The drawer's profile menu: the layout query's groups become headed rows whose taps reach the
 * listener, unknown actions are left out, and logout asks first.
 */
class ICNavigationDrawerFormulaTest {
  private val calls = mutableListOf<String>()
  private val listener = proxy<ICNavigationDrawerFormula.Listener> { name, _ -> calls += name; null }

  private val menu = GetNavDrawerLayoutQuery.Data(
    currentUser = GetNavDrawerLayoutQuery.CurrentUser("User", "Pat Doe", GetNavDrawerLayoutQuery.ViewSection("S", "Customer since 2020", null)),
    expressUserSubscriptionCollection = GetNavDrawerLayoutQuery.ExpressUserSubscriptionCollection(
      "C", GetNavDrawerLayoutQuery.ViewSection1("S", GetNavDrawerLayoutQuery.ProfileMenu("P", null, "Express", null, null, null))
    ),
    expressSavingsAggregate = GetNavDrawerLayoutQuery.ExpressSavingsAggregate("A", GetNavDrawerLayoutQuery.ViewSection2("S", emptyList(), emptyList())),
    digitalWalletBalance = null,
    viewLayout = GetNavDrawerLayoutQuery.ViewLayout(
      "L",
      GetNavDrawerLayoutQuery.ProfileMenu1(
        "M",
        GetNavDrawerLayoutQuery.Logout("O", "Log out"),
        listOf(
          GetNavDrawerLayoutQuery.ProfileMenuGroupList(
            "G", "Your account",
            listOf(
              GetNavDrawerLayoutQuery.ProfileMenuItemList("I", "Your orders", "receipt", "orders", null),
              GetNavDrawerLayoutQuery.ProfileMenuItemList("I", "Something new", "star", "somethingNew", null)
            )
          )
        )
      )
    ),
    expressCharityDonationUserInfo = GetNavDrawerLayoutQuery.ExpressCharityDonationUserInfo("E", null)
  )

  private val config = ICLoggedInAppConfiguration(
    ICAppConfigurationServerModel(), ICPublicKeys(), ICV3Bundle(cacheKey = "bundle"), ICCurrentCountryInfo(ICCountry(), false),
    null, ICV3FeatureFlags(), ICV4FeatureFlags(), false
  )

  private val formula = ICNavigationDrawerFormula(
    useCase = object : ICNavigationDrawerUseCase {
      override fun drawerModelStream(listener: ICNavigationDrawerFormula.Listener) = Observable.just(
        ICNavigationDrawerFormula.NavigationDrawerDataV3(
          null, ICNavigationDrawerHeaderModel.SimpleHeaderModel("Pat Doe", null) {}, false, false, false,
          ICUjetFeatureFlag.DEFAULT, false, "94105", false
        )
      )
    },
    viewFactory = object : ICNavigationDrawerViewFactory {
      override fun createMenu(data: ICNavigationDrawerFormula.NavigationDrawerDataV3, input: ICNavigationDrawerFormula.Listener, isCharityImpactEnabled: Boolean) =
        listOf<Any>("default menu")
    },
    profileMenuFormula = ICProfileMenuRetryEventFormula(proxy<ICApolloApi> { name, _ -> if (name == "query") Single.just(menu) else null }),
    loggedInConfigurationFormula = object : ICLoggedInConfigurationFormula() {
      override fun observable(input: Unit): Observable<UCT<ICLoggedInAppConfiguration>> = Observable.just(Type.Content(config))
    },
    expressHost = proxy<ICExpressUniversalTrialsHost> { _, _ -> Observable.never<Any>() },
    dialogFactory = ICDialogRenderModelFactoryImpl(),
    layoutAnalytics = ICLayoutAnalytics(proxy<ICAnalyticsInterface> { _, _ -> null })
  )

  @Test(timeout = 20000)
  fun profileMenuRowsReachTheListenerAndLogoutAsksFirst() {
    val models = formula.toObservable(listener).test()
    val items = (models.values().last().items as Type.Content).value
    assertEquals("Pat Doe", (items.first() as ICNavigationDrawerHeaderModel.ExpressHeaderModel).title)
    assertTrue(items.contains(ICMenuHeading("Your account")))
    val rows = items.filterIsInstance<Row>()
    // The row of an action the app doesn't know is left out.
    assertEquals(listOf("Your orders", "Log out"), rows.map { it.leading.label.text.toString() })

    rows[0].leading.onSelected!!()
    assertEquals(listOf("onDrawerOrdersSelected"), calls)

    rows[1].leading.onSelected!!()
    val dialog = models.values().last().dialogRenderModel as ICDialogRenderModel.Shown<*>
    assertEquals(listOf("onDrawerOrdersSelected"), calls)
    (dialog.state as Alert).primaryAction.onSelected()
    assertEquals(listOf("onDrawerOrdersSelected", "onLogout"), calls)
    assertEquals(ICDialogRenderModel.None, models.values().last().dialogRenderModel)
    models.dispose()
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
