/*
 * Shows a splash screen while an incoming deeplink is resolved, then opens the main screen and
 * finishes itself. The deeplink delegate reads the intent and calls onDeeplinkReceived, which
 * hands the link to the normalization service. The normalized result comes back through the use
 * case's stateRelay as a Storefront value, which triggers showMainScreen. If the delegate instead
 * reports the link as consumed, the main screen opens without a deeplink.
 */
package com.instacart.client.deeplinkrouting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import com.instacart.client.auth.core.ICSplashScreenContainer
import com.instacart.client.components.ICAggregateDependencyProvider
import com.instacart.client.components.ICDependencyProvider
import com.instacart.client.components.ICSingleValueDependencyProvider
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.configuration.styles.ICAppStylingConfig
import com.instacart.client.configuration.styles.ICServerAppStyles
import com.instacart.client.configuration.styles.setLightStatusBarEnabled
import com.instacart.client.core.ICBaseActivity
import com.instacart.client.core.ICMainIntentProvider
import com.instacart.client.deeplink.ICDeeplinkDelegate
import com.instacart.client.deeplinkrouting.di.ICRouterActivityComponent
import com.instacart.client.di.ICActivityComponentProvider
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICAnimationDelegate
import com.instacart.snacks.utils.SnacksUtils
import com.pelvora.lce.Type
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class ICRouterActivity : ICBaseActivity(),
  ICDependencyProvider,
  ICDeeplinkDelegate.Listener {

  @Inject
  lateinit var routerActivityUseCase: ICRouterActivityUseCase

  @Inject
  lateinit var animationDelegate: ICAnimationDelegate

  @Inject
  lateinit var deeplinkDelegateFactory: ICDeeplinkDelegate.Factory

  lateinit var dependencyProvider: ICDependencyProvider

  @Inject
  lateinit var mainIntentProvider: ICMainIntentProvider

  private val disposables = CompositeDisposable()
  /**
   * Built on first use, which happens in onCreate after injection, because the factory field is
   * only set by the injector.
   */
  private val deeplinkDelegate by lazy(LazyThreadSafetyMode.NONE) {
    deeplinkDelegateFactory.create(this, this)
  }

  override fun <T> findComponent(name: String): T? {
    return dependencyProvider.findComponent(name)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so the injected fields and dependencyProvider are ready
    // for anything the base class looks up; the !! throws if no component is returned.
    val injector = (application as ICActivityComponentProvider)
      .getComponent<ICRouterActivityComponent>(this, savedInstanceState)!!
    injector.inject(this)

    // provide the app styling config to components looked up through this activity
    dependencyProvider = ICAggregateDependencyProvider(
      mutableListOf<ICDependencyProvider>(
        ICSingleValueDependencyProvider(
          ICAppStylingConfig::class.java.name,
          ICAppStylingConfig(ICAppStylingConfigProvider.settings.brandName, ICServerAppStyles.EMPTY)
        )
      )
    )
    super.onCreate(savedInstanceState)
    setContentView(R.layout.ic__core_activity_splash)
    findViewById<ICSplashScreenContainer>(R.id.ic__core_container_splash).renderLce(Type.Loading.UnitType)
    setLightStatusBarEnabled(false)
    window.setFlags(
      WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
      WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
    )
    window.statusBarColor = SnacksUtils.getStyle(this).brandColor
    // stateRelay is a BehaviorRelay, so a result emitted before this subscription is delivered at
    // once and navigates immediately.
    disposables += routerActivityUseCase.stateRelay.subscribe {
      when (it) {
        is ICRouterActivityResult.Storefront -> {
          showMainScreen(it.deeplink)
        }
      }
    }
    // Called last so the relay subscription already exists before any deeplink is handed on.
    deeplinkDelegate.onCreate(intent, savedInstanceState, isRestored = false)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stops relay updates so a destroyed activity does not start the main screen again.
    disposables.clear()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    deeplinkDelegate.onNewIntent(intent, isRestored = false)
  }

  /**
   * Sends the received [deeplink] to the server to be normalized.
   */
  override fun onDeeplinkReceived(deeplink: Uri) {
    // The normalized result is not returned here; it arrives later through stateRelay as a
    // Storefront result.
    routerActivityUseCase.deeplinkService.execute(deeplink.toString())
  }

  /**
   * Opens the main screen and removes [ICRouterActivity] from the back stack.
   */
  override fun onDeeplinkConsumed() {
    showMainScreen(null)
  }

  private fun showMainScreen(deeplink: Uri?) {
    ICLog.d("Navigating to main screen with deeplink: $deeplink")
    // clearBackStack together with finish leaves the main screen as the only entry, and a null
    // deeplink leaves the intent without data, as in onDeeplinkConsumed.
    val intent = mainIntentProvider.initializeIntent(this, clearBackStack = true)
    intent.data = deeplink
    startActivity(intent)
    animationDelegate.applyNoAnimationTransition(this)
    finish()
  }
}
