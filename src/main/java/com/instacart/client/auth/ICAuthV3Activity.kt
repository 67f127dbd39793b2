package com.instacart.client.auth

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.components.ICDependencyProvider
import com.instacart.client.configuration.styles.ICAppStyleExtensions
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.core.ICBaseActivity
import com.instacart.client.core.ICContexts
import com.instacart.client.core.dialog.ICAlertDialogContract
import com.instacart.client.core.dialog.ICConfirmDialogContract
import com.instacart.client.core.dialog.ICConfirmDialogRenderModel
import com.instacart.client.core.dialog.ICDebugDialogDecorator
import com.instacart.client.permission.ICPermissionsRationaleCache
import com.instacart.client.permission.ICPermissionsStore
import com.instacart.client.starmarket.R
import com.instacart.design.alert.Alert
import com.instacart.formula.FormulaAndroid
import com.instacart.formula.android.FormulaFragment
import com.instacart.formula.android.events.ActivityResult
import com.instacart.formula.dialog.ICDialogRenderView

/**
 * Host of the server-driven signed-out flow (welcome, log in, sign up). Its store
 * (ICAuthDI.createStore) injects it and runs the auth screen; an anonymous (guest) user who signs
 * up comes here with the guest extra set.
 */
class ICAuthV3Activity : ICBaseActivity(), ICDependencyProvider {
  lateinit var dependencyProvider: ICDependencyProvider
  lateinit var activityDelegate: ICActivityDelegate
  lateinit var debugDecorator: ICDebugDialogDecorator
  lateinit var permissionStore: ICPermissionsStore
  lateinit var permissionsRationaleCache: ICPermissionsRationaleCache
  lateinit var accessibilityManager: ICAccessibilityManager
  var isInitialized = false

  /**
   * Built on first use, after the store has injected debugDecorator.
   */
  val dialogRenderView by lazy {
    ICDialogRenderView.Builder(this).apply {
      register(Alert::class, ICAlertDialogContract())
      register(ICConfirmDialogRenderModel::class, ICConfirmDialogContract())
      debugDecorator.decorate(this)
    }.build()
  }

  override fun <T : Any?> findComponent(name: String): T? {
    return dependencyProvider.findComponent(name)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    FormulaAndroid.onPreCreate(this, savedInstanceState)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.ic__auth_activity)
    ICAppStyleExtensions.setLightStatusBarEnabled(this, ICContexts.isAppInLightMode(this))
    // On recreation the fragment manager restores the auth screen.
    if (savedInstanceState == null) {
      val contract = ICAuthFragmentContract(isGuest = intent.getBooleanExtra(EXTRA_ANONYMOUS_UPGRADE, false))
      supportFragmentManager.commit {
        add(R.id.ic__core_view_container, FormulaFragment.newInstance(contract), contract.tag)
      }
    }
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (isInitialized) {
      permissionsRationaleCache.afterRequestPermissions(this, permissions)
      activityDelegate.onRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The SSO results reach the auth formula through the store's activity results.
    FormulaAndroid.onActivityResult(this, ActivityResult(requestCode, resultCode, data))
  }

  override fun onBackPressed() {
    if (!FormulaAndroid.onBackPressed(this)) {
      finish()
    }
  }

  override fun onDestroy() {
    if (isInitialized) dialogRenderView.dispose()
    super.onDestroy()
  }

  companion object {
    const val EXTRA_ANONYMOUS_UPGRADE = "anonymous upgrade"
  }
}
