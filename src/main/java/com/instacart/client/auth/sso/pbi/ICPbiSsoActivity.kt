/*
 * Hosts a single sign-in round trip: onCreate reads the SSO params from the intent and opens the
 * sign-in page in a Custom Tab with a deep link back to this app, and onNewIntent receives that
 * deep link carrying the token. The customTabIsVisible flag lets onResume tell the first resume
 * from a later one after the tab was left without a token. Each exit path sets a result and
 * finishes without a transition: OK with the token, canceled, or a custom failure code.
 */
package com.instacart.client.auth.sso.pbi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.instacart.client.auth.sso.findAppStyleDependencyProvider
import com.instacart.client.auth.sso.ICSSOActivityParams
import com.instacart.client.components.ICAggregateDependencyProvider
import com.instacart.client.components.ICDependencyProvider
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.configuration.styles.ICAppStyleExtensions
import com.instacart.client.core.ICBaseActivity
import com.instacart.client.core.ICContexts
import com.instacart.client.deeplink.withQueryParameter
import com.instacart.client.di.ICActivityComponentProvider
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ICPbiSsoActivity : ICBaseActivity(), ICDependencyProvider {

    /**
     * False until the first onResume; a later onResume with it true means the user came back from
     * the tab without a token.
     */
    private var customTabIsVisible = false
    /**
     * Assigned before super.onCreate so findComponent has a provider from then on; a call before
     * assignment would throw.
     */
    private lateinit var dependencyProvider: ICDependencyProvider
    private val disposables = CompositeDisposable()

    override fun <T : Any?> findComponent(name: String): T? {
        return dependencyProvider.findComponent(name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        (application as ICActivityComponentProvider).getComponent<ICPbiSsoActivityComponent>(this, savedInstanceState)?.inject(this)

        dependencyProvider = ICAggregateDependencyProvider(arrayListOf(
            findAppStyleDependencyProvider(this)
        ))

        super.onCreate(savedInstanceState)

        // A missing or unparcelable extra yields null, which goes to the failure path below.
        setContentView(R.layout.ic__auth_sso)

        ICAppStyleExtensions.setLightNavigationBarEnabled(this, ICContexts.isAppInLightMode(this@ICPbiSsoActivity))

        val ssoParams = intent?.getParcelableExtra<ICSSOActivityParams>("sso params")

        if (ssoParams == null) {
            ICLog.e("SSO Params not found in intent $intent")
            failure()
            return
        }

        try {
            showCustomTab(ssoParams, "${ssoParams.ssoScheme}://${ssoParams.ssoHost}")
        } catch (e: Exception) {
            // Catches any launch error, such as no activity to handle the view intent, and turns
            // it into the failure result.
            ICLog.e(e, "Couldn't show custom tab with error $e")
            failure()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only a deep link whose data has a "token" query parameter ends the flow; any other new
        // intent is ignored and the activity stays open.
        val authToken = intent.data?.getQueryParameter("token")
        if (authToken != null) {
            Intent()
                .putExtra("token_or_id", authToken)
                .let {
                    setResult(Activity.RESULT_OK, it)
                    finish()
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        if (customTabIsVisible) {
            // The tab was closed or left without delivering a token, so the caller sees a plain
            // cancel.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        customTabIsVisible = true
    }

    private fun showCustomTab(ssoParams: ICSSOActivityParams, deepLink: String) {
        val uri = Uri.parse(ssoParams.signInUri)
        val merged = uri.withQueryParameter("deeplink_uri", deepLink, true)
        val color = ICAppStylingConfigProvider.getStyle(this).headerStyle.bgColor

        val builder = Intent(Intent.ACTION_VIEW).apply {
            putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)

            // The Custom Tabs protocol treats a view intent as a custom tab only when the session
            // extra is present, even with a null binder.
            if (!hasExtra("android.support.customtabs.extra.SESSION")) {
                val extras = Bundle()
                extras.putBinder("android.support.customtabs.extra.SESSION", null)
                putExtras(extras)
            }

            // Use instant app feature on Custom Tabs
            putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
            val extras = Bundle()
            // Toolbar color, made fully opaque.
            if (color != null) {
                // Forces the alpha byte to 0xFF, for example 0x00336699 becomes 0xFF336699, so a
                // style color with zero alpha still gives a visible toolbar.
                val colorWithAlpha = color or 0xFF000000.toInt()
                extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorWithAlpha)
            }
            putExtras(extras)
            putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
            data = merged
        }
        ContextCompat.startActivity(this, builder, null)
    }

    private fun failure() {
        ICLog.d("ICPbiSsoActivity: Custom SSO connection failed.")
        Toast.makeText(this, R.string.ic__account_text_pbiconnecterror, Toast.LENGTH_LONG).show()
        // Uses a result code that is neither RESULT_OK nor RESULT_CANCELED, so the caller can tell
        // a failure apart from a cancel.
        setResult(928)
        finish()
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun finish() {
      super.finish()
      overridePendingTransition(0, 0)
    }
}
