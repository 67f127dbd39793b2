/*
 * Carries out one auth effect on the given auth activity, choosing a branch by the effect's type.
 * Simple effects finish the activity, toggle the keyboard or call routers and use cases held by
 * the effect handler. Sign-on prompts start a provider activity for a result with request codes
 * 282, 281 or 283. ICAuthSsoEventMapper turns those same codes back into sign-in events, so both
 * files must keep them in step.
 */
package com.instacart.client.auth.di

import android.content.Intent
import androidx.core.app.ActivityCompat
import com.instacart.client.auth.ICAuthActivityEffect
import com.instacart.client.auth.ICAuthActivityEffectHandler
import com.instacart.client.auth.ICAuthV3Activity
import com.instacart.client.auth.oauth.google.ICGoogleOAuthActivity
import com.instacart.client.auth.oauth.google.ICGoogleOAuthConfiguration
import com.instacart.client.auth.sso.facebook.ICFacebookConnectActivity
import com.instacart.client.auth.sso.google.ICGoogleConnectActivity
import com.instacart.client.auth.sso.pbi.ICPbiSsoActivity
import com.instacart.client.configuration.styles.ICAppStylingConfig
import com.instacart.client.core.ICContexts
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.logging.ICLog
import com.instacart.client.network.ICWebPageRouter
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILKeyboardUtils

internal class ICAuthEffectSend(
    private val effectHandler: ICAuthActivityEffectHandler,
    private val effect: ICAuthActivityEffect
) : (ICAuthV3Activity) -> Unit {
  override fun invoke(send: ICAuthV3Activity) {
    // An effect that matches no branch is ignored.
    when {
      effect is ICAuthActivityEffect.Finish -> send.finish()
      effect is ICAuthActivityEffect.HideKeyboard -> ILKeyboardUtils.hideKeyboard(send)
      effect is ICAuthActivityEffect.ShowKeyboard -> ILKeyboardUtils.showKeyboard(send)
      effect is ICAuthActivityEffect.NavigateToStore -> effectHandler.navigateToStoreRouter.showStore(send)
      effect is ICAuthActivityEffect.PromptSingleSignOn -> {
        when (effect.ssoType) {
          "google" -> {
            // Only the production id in a beta build and the developer id produce a config; any
            // other id, including production outside beta, gives null.
            val googleConfig = when (effectHandler.appInfo.applicationId) {
              "com.instacart.client" -> {
                if (effectHandler.appInfo.isBeta) ICGoogleOAuthConfiguration.Configuration(R.string.ic__google_oauth_clientid_production) else null
              }
              "com.instacart.client.developer" -> {
                ICGoogleOAuthConfiguration.Configuration(R.string.ic__google_oauth_clientid_developer)
              }
              else -> {
                null
              }
            }
            // Only whether a config exists is used here, picking the OAuth activity over the
            // connect activity.
            val intent = if (googleConfig != null) {
              ICGoogleOAuthActivity.createIntent(send)
            } else {
              ICGoogleConnectActivity.createIntent(send)
            }
            send.startActivityForResult(intent, 282)
            // Zero for both animations opens the sign-in screen without a transition.
            send.overridePendingTransition(0, 0)
          }
          "facebook" -> {
            val intent = ICFacebookConnectActivity.createIntent(send)
            send.startActivityForResult(intent, 281)
            send.overridePendingTransition(0, 0)
          }
          "pbi" -> {
            val params = effect.pbiParams
            // Without pbi params nothing is started for this effect.
            if (params != null) {
              val css = ICAndroidDi.getDependency(send, ICAppStylingConfig::class)
              val args = Intent(send, ICPbiSsoActivity::class.java)
              args.putExtra("app styles", css)
              args.putExtra("sso params", params)
              send.startActivityForResult(args, 283)
              send.overridePendingTransition(0, 0)
            }
          }
          else -> ICLog.e("SSO method not supported: ${effect.ssoType}")
        }
      }
      effect is ICAuthActivityEffect.ToggleHighContrast -> {
        // The dark-mode flag is read from the activity at the moment the effect runs.
        effectHandler.highContrastUseCase.askBeforeUpdatingContrastColors(send, ICContexts.isAppInDarkMode(send))
      }
      effect is ICAuthActivityEffect.NavigateToUrl -> {
        effectHandler.webPageRouterFactory.create(send).open(effect.url)
      }
      effect is ICAuthActivityEffect.NavigateToV4Auth -> {
        effectHandler.authV4Router.startAuthV4Activity(send)
      }
      effect is ICAuthActivityEffect.RequestPermissions -> {
        // The array form feeds the system request, while the store records a set, so duplicates
        // collapse there.
        val permissions = effect.permissions.toTypedArray()
        // The rationale cache and the permission store are both updated before the system request,
        // which uses request code 0.
        send.permissionsRationaleCache.beforeRequestPermissions(send, permissions)
        send.permissionStore.updatePermissionsRequested(permissions.toSet())
        ActivityCompat.requestPermissions(send, permissions, 0)
      }
    }
  }
}
