package com.instacart.client.account.password

import android.os.Looper
import com.instacart.client.account.AccountTestBackend
import com.instacart.client.account.AccountTestBackend.Companion.proxy
import com.instacart.client.account.ICPasswordUseCaseImpl
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.dialog.ICDialogRenderModelFactoryImpl
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Change password: a wrong current password ends in an error dialog; the right one changes it at the backend and says so. */
@RunWith(RobolectricTestRunner::class)
class ICChangePasswordFormulaTest {
  private val account = AccountTestBackend()

  @After fun stop() = account.close()

  @Test(timeout = 20000) fun wrongCurrentPasswordErrsRightOneSaves() {
    val toasts = mutableListOf<Any?>()
    val bundles = proxy<com.instacart.client.core.user.ICUserBundleManager> { name, _ -> if (name == "getBundleEventStream") Observable.never<Any>() else null }
    val locator = proxy<ICResourceLocator> { name, args -> if (name == "getString") "string ${args!![0]}" else null }
    val formula = ICChangePasswordFormula(
      locator,
      ICChangePasswordAccountDataUseCase(ICPasswordUseCaseImpl(null, account.rest, account.instacart, bundles, proxy())),
      ICDialogRenderModelFactoryImpl(), bundles,
      proxy { name, args -> if (name == "showToast") toasts.add(args!![0]); null }
    )
    val models = formula.toObservable(ICChangePasswordFormula.Input {}).test()
    fun settle(done: () -> Boolean) {
      val until = System.currentTimeMillis() + 10_000
      while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    models.values().last().onSavePassword(ICSavePasswordData("wrong-1", "better-2", "better-2"))
    settle { models.values().last().dialogRenderModel != ICDialogRenderModel.None }
    assertTrue(models.values().last().dialogRenderModel is ICDialogRenderModel.Shown<*>)
    assertEquals("secret-1", account.user.password)

    models.values().last().onSavePassword(ICSavePasswordData("secret-1", "better-2", "better-2"))
    settle { toasts.isNotEmpty() }
    assertEquals("better-2", account.user.password)
    assertEquals(1, toasts.size)
    assertTrue(models.values().last().lce.contentOrNull() != null)
    models.dispose()
  }
}
