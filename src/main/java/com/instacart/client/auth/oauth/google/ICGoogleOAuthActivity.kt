/*
 * Runs a Google sign-in in a browser tab through the AppAuth library and returns the resulting ID
 * token to the caller. onCreate injects dependencies, builds the style dependency provider, picks
 * a browser, creates the AuthorizationService and starts the authorization request at once.
 * onActivityResult receives the redirect and exchanges the code for tokens. It then sets RESULT_OK
 * with the ID token, or sends errors through failure. The authService created in onCreate is
 * shared by performAuthRequest, the token exchange and onDestroy, which disposes it.
 */
package com.instacart.client.auth.oauth.google

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.instacart.client.auth.sso.findAppStyleDependencyProvider
import com.instacart.client.ICAppInfo
import com.instacart.client.components.ICAggregateDependencyProvider
import com.instacart.client.components.ICDependencyProvider
import com.instacart.client.configuration.styles.ICAppStyleExtensions
import com.instacart.client.configuration.styles.ICAppStylingConfig
import com.instacart.client.core.ICBaseActivity
import com.instacart.client.core.ICContexts
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.di.ICActivityComponentProvider
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.NoClientAuthentication
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.browser.BrowserMatcher
import net.openid.appauth.browser.BrowserSelector
import net.openid.appauth.connectivity.DefaultConnectionBuilder

class ICGoogleOAuthActivity : ICBaseActivity(), ICDependencyProvider {

  @Inject lateinit var appInfo: ICAppInfo

  /**
   * Assigned in onCreate before super.onCreate, so it is already set if findComponent is reached
   * while the base class initializes.
   */
  lateinit var dependencyProvider: ICDependencyProvider
  lateinit var authService: AuthorizationService

  companion object {
    /**
     * Key under which the ID token is returned in the result intent.
     */
    const val EXTRA_AUTH_WITHGOOGLE = "auth_withGoogle"
    /**
     * Links the intent launched in performAuthRequest to its handling in onActivityResult.
     */
    const val RC_AUTH = 123

    @JvmStatic
    fun createIntent(context: Context): Intent {
      // The style config comes from the caller's DI graph and travels to the activity as the "app
      // styles" extra.
      val styleConfig: ICAppStylingConfig = ICAndroidDi.getDependency(context)
      return Intent(context, ICGoogleOAuthActivity::class.java).apply {
        putExtra("app styles", styleConfig)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    val componentProvider = application as ICActivityComponentProvider
    // Fills appInfo, which performAuthRequest reads at the end of onCreate, so injection must come
    // first.
    componentProvider.getComponent<ICGoogleOAuthActivityComponent>(this, savedInstanceState)?.inject(this)

    val dependencyProviders = mutableListOf<ICDependencyProvider>()
    dependencyProviders += findAppStyleDependencyProvider(this)
    dependencyProvider = ICAggregateDependencyProvider(dependencyProviders)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.ic__auth_sso)

    ICAppStyleExtensions.setLightNavigationBarEnabled(this, ICContexts.isAppInLightMode(this))

    // Prefer the first installed browser that is not Chrome.
    val customTab = BrowserSelector.getAllBrowsers(this).find {
      !it.packageName.contains("chrome")
    }
    // When only Chrome-family browsers are installed, the user is warned but the flow still
    // continues.
    if (customTab == null) {
      Toast.makeText(this, "If Google SSO does not work for you, please try installing another browser such as Firefox.", Toast.LENGTH_LONG).show()
    }

    val builder = DefaultConnectionBuilder.INSTANCE
    // With no preferred browser, any browser is accepted; otherwise only the one chosen above
    // matches.
    val matcher = BrowserMatcher { customTab == null || it == customTab }
    val configuration: AppAuthConfiguration = AppAuthConfiguration.Builder().apply {
      setConnectionBuilder(builder)
      setBrowserMatcher(matcher)
      setSkipIssuerHttpsCheck(true)
    }.build()
    authService = AuthorizationService(this, configuration)
    // Runs on every onCreate, including recreation from saved state.
    performAuthRequest(applicationContext)
  }

  override fun <T> findComponent(name: String): T? {
    return dependencyProvider.findComponent(name)
  }

  override fun finish() {
    super.finish()
    // Disable the exit transition animation.
    overridePendingTransition(0, 0)
  }

  override fun onDestroy() {
    super.onDestroy()
    authService.dispose()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only RC_AUTH results are handled; other request codes are ignored.
    when (requestCode) {
      RC_AUTH -> {
        val dataIntent = data!!
        val response: AuthorizationResponse? = AuthorizationResponse.fromIntent(dataIntent)
        val exception: AuthorizationException? = AuthorizationException.fromIntent(dataIntent)
        // Runs after the token exchange. If both tokenResponse and tokenException are null,
        // neither branch runs and the activity stays open.
        val callback = AuthorizationService.TokenResponseCallback { tokenResponse, tokenException ->
          if (tokenResponse != null) {
            setResult(RESULT_OK, Intent().putExtra(EXTRA_AUTH_WITHGOOGLE, tokenResponse.idToken))
            finish()
          } else if (tokenException != null) {
            failure(tokenException)
          }
        }
        when {
          // authorization failed or was canceled
          exception != null -> {
            failure(exception)
          }
          // authorization completed successfully
          response != null -> {
            val responseTokenExchangeRequest: TokenRequest = response.createTokenExchangeRequest()
            val authenticator = NoClientAuthentication.INSTANCE
            // No client secret is sent; the code is exchanged with only the client ID, as a public
            // client.
            authService.performTokenRequest(responseTokenExchangeRequest, authenticator, callback)
          }
          else -> {
            finish()
          }
        }
      }
    }
  }

  fun failure(error: Throwable) {
    // User cancellation skips logging and the toast, and any other error is logged and shown; both
    // paths set result code 928 and finish.
    if (!(error is AuthorizationException && error.code == AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.code)) {
      ICLog.e(error)
      Toast.makeText(this, R.string.ic__account_text_googleconnecterror, Toast.LENGTH_LONG).show()
    }
    setResult(928)
    finish()
  }

  private fun performAuthRequest(context: Context) {
    val clientId = findGoogleOAuthConfiguration(appInfo).googleClientIdStringRes
    val requestClientId = context.getString(clientId)
    // The string resource must contain "com.googleusercontent.apps.", or index 1 is out of bounds.
    // For example, "com.googleusercontent.apps.1234-abc" gives redirect "1234-abc", scheme
    // "com.googleusercontent.apps.1234-abc:/oauth2redirect" and client ID
    // "1234-abc.apps.googleusercontent.com".
    val redirect = requestClientId.split("com.googleusercontent.apps.")[1]
    val redirectScheme = "com.googleusercontent.apps.${redirect}:/oauth2redirect"
    val serviceConfiguration = AuthorizationServiceConfiguration(
        Uri.parse("https://accounts.google.com/o/oauth2/v2/auth"),  // authorization endpoint
        Uri.parse("https://oauth2.googleapis.com/token") // token endpoint
    )
    val builder = AuthorizationRequest.Builder(
        serviceConfiguration,  // the authorization service configuration
        "$redirect.apps.googleusercontent.com",  // the client ID
        ResponseTypeValues.CODE,  // the response type
        Uri.parse(redirectScheme) // the redirect URI to which the auth response is sent
    ).apply {
      // The openid scope is what makes the token response carry the idToken returned to the
      // caller.
      setScope("openid email profile")
    }

    val authRequest: AuthorizationRequest = builder.build()
    // The response comes back through onActivityResult under RC_AUTH.
    startActivityForResult(authService.getAuthorizationRequestIntent(authRequest), RC_AUTH)
  }
}
