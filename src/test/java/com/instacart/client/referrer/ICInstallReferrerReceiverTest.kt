package com.instacart.client.referrer

import android.content.Intent
import android.os.Looper
import com.instacart.client.ICAppStartTest
import com.instacart.client.ICApplication
import com.instacart.client.deeplink.ICBranchUriUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Play Store's install-referrer broadcast: the referrer becomes the visit's referrer link and
 * the stored install referrer, and its Branch click id the stored Branch installation id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICInstallReferrerReceiverTest {
  @After
  fun quiet() = ICAppStartTest.StartApplication.awaitAppThreads()

  @Test
  fun installReferrerIsStoredForAttribution() {
    val app = RuntimeEnvironment.getApplication() as ICApplication
    val component = app.daggerManager.applicationComponent
    val clickId = ICBranchUriUtil.BRANCH_UNIQUE_DEEPLINK_PARAM

    // As the store sends it: the referrer's query, percent-encoded.
    app.sendBroadcast(
      Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source%3Dnewsletter%26$clickId%3Dclick-7")
    )
    shadowOf(Looper.getMainLooper()).idle()

    val referrer = "utm_source=newsletter&$clickId=click-7"
    assertEquals("instacart:///?$referrer", component.intentUseCase().ahoyService.referrerUrl)
    assertEquals(referrer, component.configuration().preferencesWrapper.getString("install referrer", null))
    assertEquals("click-7", component.deeplinkService().branchInstallationId)
  }

  @Test
  fun referrerFormsAndOtherBroadcasts() {
    val app = RuntimeEnvironment.getApplication() as ICApplication
    val component = app.daggerManager.applicationComponent
    val clickId = ICBranchUriUtil.BRANCH_UNIQUE_DEEPLINK_PARAM
    fun receive(action: String, referrer: String) =
      ICInstallReferrerReceiver().onReceive(app, Intent(action).putExtra("referrer", referrer))

    // Other broadcasts are ignored.
    receive("android.intent.action.PACKAGE_ADDED", "utm_source%3Dads")
    assertEquals(null, component.intentUseCase().ahoyService.referrerUrl)

    // An app link is kept as it is; a "key-value" pair counts as well as "key=value".
    receive("com.android.vending.INSTALL_REFERRER", "instacart%3A%2F%2Fstore%2F1")
    assertEquals("instacart://store/1", component.intentUseCase().ahoyService.referrerUrl)
    receive("com.android.vending.INSTALL_REFERRER", "utm_source%3Dads%26$clickId-c9")
    assertEquals("c9", component.deeplinkService().branchInstallationId)

    // A referrer that doesn't decode leaves the stored Branch id alone.
    receive("com.android.vending.INSTALL_REFERRER", "$clickId%3Dc10%26%E0%A4%A")
    assertEquals("c9", component.deeplinkService().branchInstallationId)
  }
}
