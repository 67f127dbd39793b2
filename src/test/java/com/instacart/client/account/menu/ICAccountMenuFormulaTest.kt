package com.instacart.client.account.menu

import com.instacart.client.ICAppVersion
import com.instacart.client.account.AccountTestBackend
import com.instacart.client.account.AccountTestBackend.Companion.proxy
import com.instacart.client.account.ICAccountAction
import com.instacart.client.account.ICAccountInfoUseCase
import com.instacart.client.account.ICAccountStateModel
import com.instacart.client.account.loyalty.ICLoyaltyCardListUseCaseImpl
import com.instacart.client.account.loyalty.ICLoyaltyCardManager
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.loyalty.ICLoyaltyCardRepo
import com.instacart.client.apptheme.ICAppNightModeSetterImpl
import com.instacart.client.apptheme.ICAppThemeDefaultsImpl
import com.instacart.client.apptheme.ICAppThemePrefsStoreImpl
import com.instacart.client.apptheme.ICAppThemeUseCase
import com.instacart.client.apptheme.ICDarkModeAllowance
import com.instacart.client.apptheme.ICIsAppInDarkModeEventProducer
import com.instacart.client.apptheme.ICSystemWideDarkModeSupportCheckerImpl
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.dialog.ICDialogRenderModelFactoryImpl
import com.instacart.client.lce.ui.ICLceRenderModelFactoryImpl
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.persistence.ICConfiguration
import com.instacart.design.alert.Alert
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Account menu: once the account loads, its rows lead to the account screens (loyalty only with cards); log out asks first. */
@RunWith(RobolectricTestRunner::class)
class ICAccountMenuFormulaTest {
  private val account = AccountTestBackend()

  @After fun stop() = account.close()

  @Test(timeout = 20000) fun rowsLeadToAccountScreensAndLogoutAsksFirst() {
    val app = RuntimeEnvironment.getApplication()
    val config = account.configuration.copy(serverAppConfig = ICAppConfigurationServerModel(enabledFeatures = setOf("enable_loyalty_card_entry")))
    val configuration = object : ICLoggedInConfigurationFormula() {
      override fun observable(input: Unit): Observable<UCT<ICLoggedInAppConfiguration>> = Observable.just(Type.Content(config))
    }
    val manager = proxy<ICLoyaltyCardManager> { name, _ -> if (name == "onLoyaltyCardCacheInvalidated") Observable.never<Unit>() else null }
    val model = ICAccountStateModel(configuration, ICLoyaltyCardListUseCaseImpl(account.schedulers, manager, ICLoyaltyCardRepo(account.rest)))
    val running = model.start()
    val theme = ICAppThemeUseCase(
      ICAppThemePrefsStoreImpl(app), object : ICDarkModeAllowance { override fun isDarkModeAllowed() = false },
      ICSystemWideDarkModeSupportCheckerImpl(), ICAppNightModeSetterImpl(), ICAppThemeDefaultsImpl()
    )
    val formula = ICAccountMenuFormula(
      app, ICAccountMenuRenderModelGenerator(app), ICAccountInfoUseCase(ICAppVersion("1.2.3 (45)", "1.2.3", 45, "abc"), ICConfiguration(app, "account-menu-test")),
      model, ICDialogRenderModelFactoryImpl(), theme,
      object : ICIsAppInDarkModeEventProducer { override fun isAppInDarkModeEvents() = Observable.never<Boolean>() },
      ICAccountMenuAnalytics(proxy()), account.schedulers, ICLceRenderModelFactoryImpl()
    )
    val actions = mutableListOf<Any>()
    val models = formula.toObservable(ICAccountMenuFormula.Input({}, { actions.add("addresses") }, { actions.add(it) }, { actions.add("logged out") })).test()
    val until = System.currentTimeMillis() + 10_000
    while (models.values().last().menuItems.contentOrNull() == null && System.currentTimeMillis() < until) Thread.sleep(20)
    val rows = models.values().last().menuItems.contentOrNull()!!.filterIsInstance<DsRowSpec>().associateBy { it.id.toString() }

    assertTrue(rows.keys.containsAll(listOf("account info", "personal info", "addresses", "payment", "loyalty", "notifications", "log out")))
    listOf("personal info", "addresses", "payment", "notifications").forEach { rows.getValue(it).leading.leadingOption!!.onClick!!() }
    assertEquals(listOf(ICAccountAction.NavigateToPersonalInfo, "addresses", ICAccountAction.NavigateToPayments, ICAccountAction.NavigateToNotifications), actions)

    rows.getValue("log out").leading.leadingOption!!.onClick!!()
    assertEquals(4, actions.size)
    ((models.values().last().dialogRenderModel as ICDialogRenderModel.Shown<*>).state as Alert).primaryAction.onSelected()
    assertEquals("logged out", actions.last())
    models.dispose()
    running.dispose()
  }
}
