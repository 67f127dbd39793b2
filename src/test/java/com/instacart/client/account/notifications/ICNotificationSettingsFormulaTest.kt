package com.instacart.client.account.notifications

import com.instacart.client.account.AccountTestBackend
import com.instacart.client.account.AccountTestBackend.Companion.proxy
import com.instacart.client.account.notifications.analytics.ICNotificationSettingsAnalyticsService
import com.instacart.client.account.notifications.network.ICEnableSmsUpdateNotificationSettingsWorker
import com.instacart.client.account.notifications.network.ICSaveSettingRepo
import com.instacart.client.account.notifications.network.ICUpdateNotificationSettingsWorker
import com.instacart.client.api.account.notifications.ICNotificationSettingsRepo
import com.instacart.client.api.store.ICRequestStoreImpl
import com.instacart.formula.rxjava3.toObservable
import com.jakewharton.rxrelay3.PublishRelay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Notification settings: the toggles show the backend's flags; a toggle saves the setting, and a refresh shows it. */
@RunWith(RobolectricTestRunner::class)
class ICNotificationSettingsFormulaTest {
  private val account = AccountTestBackend()
  private val requestStore = ICRequestStoreImpl(account.rest, account.schedulers)
  private val running = requestStore.start()

  @After fun stop() {
    running.dispose()
    account.close()
  }

  @Test(timeout = 20000) fun toggleSavesSettingAndRefreshShowsIt() {
    val analytics = ICNotificationSettingsAnalyticsService(proxy())
    val worker = ICUpdateNotificationSettingsWorker(account.schedulers, ICSaveSettingRepo(account.rest))
    val formula = ICNotificationSettingsFormula(
      ICAccountNotificationSettingsUseCaseImpl(account.loggedInConfiguration, ICNotificationSettingsRepo(account.rest)),
      ICSingleSettingFormula.Factory(analytics, worker),
      ICMarketingSmsSingleSettingFormula(analytics, ICEnableSmsUpdateNotificationSettingsWorker(requestStore), account.loggedInConfiguration),
      worker, ICEnableSmsUpdateNotificationSettingsWorker(requestStore), ICNotificationSettingMessageFactory(proxy())
    )
    val refresh = PublishRelay.create<Unit>()
    val models = formula.toObservable(ICNotificationSettingsFormula.Input({}, {}, refresh)).test()
    fun settings() = models.values().last().contentOrNull()
    fun shown() = settings()!!.let { listOf(it.pushSetting.isEnabled, it.smsSetting.isEnabled, it.orderCallSetting.isEnabled) }

    // Backend answers arrive on io threads; awaitCount gives up after 5 s.
    fun awaitCount(n: Int) {
      val until = System.currentTimeMillis() + 15_000
      while (models.values().size < n && System.currentTimeMillis() < until) Thread.sleep(20)
    }
    awaitCount(3)
    assertEquals(listOf(false, true, false), shown())

    settings()!!.pushSetting.toggle(true)
    settings()!!.smsSetting.toggle(false)
    val expected = mapOf("push_enabled" to true, "no_sms" to true)
    val saved = System.currentTimeMillis() + 10_000
    while (account.user.settings != expected && System.currentTimeMillis() < saved) Thread.sleep(20)
    assertEquals(expected, account.user.settings)

    val count = models.values().size
    refresh.accept(Unit)
    awaitCount(count + 2)
    assertEquals(listOf(true, false, false), shown())
    models.dispose()
  }
}
