/*
 * Runs a Facebook login and returns its outcome to the activity that started it. onCreate injects
 * fields, builds a dependency provider and subscribes to the sign-up bundle stream. The first
 * Content bundle picks the read permissions and starts the Facebook login. The SDK's result comes
 * back through onActivityResult and the callback manager into onSuccess, onCancel or onError. Each
 * of those sets a result and calls finish, which also logs out of Facebook.
 */
package com.instacart.client.auth.sso.facebook

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.instacart.client.auth.sso.findAppStyleDependencyProvider
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.auth.core.ICAuthError
import com.instacart.client.auth.core.ICAuthErrorMapper
import com.instacart.client.components.ICAggregateDependencyProvider
import com.instacart.client.components.ICDependencyProvider
import com.instacart.client.components.ICSingleValueDependencyProvider
import com.instacart.client.configuration.styles.ICAppStyleExtensions
import com.instacart.client.configuration.styles.ICAppStylingConfig
import com.instacart.client.core.ICActivities
import com.instacart.client.core.ICBaseActivity
import com.instacart.client.core.ICContexts
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.di.ICActivityComponentProvider
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

import javax.inject.Inject

class ICFacebookConnectActivity : ICBaseActivity(), ICDependencyProvider, FacebookCallback<LoginResult> {
  companion object {
      /**
       * Reads the app styling config from the DI graph and passes it in the intent under "app
       * styles". The cast throws if the dependency is missing or has another type.
       */
      fun createIntent(context: Context): Intent {
        val appStyles = ICAndroidDi.getDependency(context, ICAppStylingConfig::class) as ICAppStylingConfig
        return Intent(context, ICFacebookConnectActivity::class.java).apply {
          putExtra("app styles", appStyles)
        }
      }
  }
    /**
     * Not injected; onCreate builds it from the injected accessibilityService.
     */
    lateinit var accessibilityController: ICAccessibilityController
    @Inject
    lateinit var accessibilityService: ICAccessibilityManager
    @Inject
    lateinit var facebookUseCase: ICFacebookUseCase
    private lateinit var callbackManager: CallbackManager
    @Inject
    lateinit var authErrorMapper: ICAuthErrorMapper
    @Inject
    lateinit var flowUseCase: ICSignUpFlowStateUseCase
    private lateinit var dependencyProvider: ICDependencyProvider
    private val disposables = CompositeDisposable()

    override fun <T> findComponent(name: String): T? {
      return dependencyProvider.findComponent<T>(name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = (application as ICActivityComponentProvider)
              .getComponent(this, savedInstanceState) as ICFacebookActivityComponent?
        component?.inject(this)

        accessibilityController = ICAccessibilityController(accessibilityService)

        // Lookups are answered by the app style provider or by the accessibility controller, which
        // is registered under its class name.
        dependencyProvider = ICAggregateDependencyProvider(
          listOf(
            findAppStyleDependencyProvider(this),
            ICSingleValueDependencyProvider(ICAccessibilityController::class.java.name, accessibilityController)
          )
        )

        super.onCreate(savedInstanceState)
        setContentView(R.layout.ic__auth_sso)
        ICAppStyleExtensions.setLightNavigationBarEnabled(
            activity = this,
            isEnabled = ICContexts.isAppInLightMode(this)
        )

        // Called before the callback manager is created and before any login starts.
        facebookUseCase.init()
        callbackManager = CallbackManager.Factory.create()
        // Each returned subscription is added to disposables, so onDestroy clears it.
        disposables += accessibilityController.handle(ICActivities.getView(this))

        // On each loadIntentRelay emission, switchMap drops the previous bundle stream and
        // subscribes afresh. handleBundleEvents runs on each event before bindUi sees it.
        disposables += flowUseCase.loadIntentRelay
            // there is not really an event, just the first one as a boot signal to load everything
            .startWithItem(Unit)
            .switchMap { flowUseCase.signUpBundleStream() }
            .doOnNext(flowUseCase::handleBundleEvents)
            .subscribe(::bindUi)

    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every subscription but leaves the composite usable.
        disposables.clear()
    }

    override fun finish() {
        // Runs on every exit path (success, cancel and failure), so the Facebook SDK keeps no
        // logged-in session after this screen.
        LoginManager.getInstance().logOut()
        super.finish()
        // Zero for both animations turns off the exit transition.
        overridePendingTransition(0, 0)
    }

    private fun bindUi(event: UCT<ICSignUpBundles>) {
        // Loading is ignored, Content starts a login, a Throwable error ends the screen through
        // failure, and any other type throws.
        when (val type = event.asLceType()) {
            is Type.Loading.UnitType -> Unit
            is Type.Content -> {
                // If the configuration has an empty permission list, the defaults are used:
                // "email" and "public_profile".
                val permissions = type.value.v3Bundle.currentConfiguration.facebookPermissions.ifEmpty { ICFacebookConsts.FACEBOOK_PERMISSIONS }
                val loginManager = LoginManager.getInstance()
                // The callback is registered before logging in so the result reaches this activity.
                loginManager.registerCallback(callbackManager, this)
                // Each Content emission starts a fresh login. The outcome comes back later through
                // onActivityResult.
                loginManager.logInWithReadPermissions(this, permissions)
            }
            is Type.Error.ThrowableType -> failure(type.value)
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding to callbackManager is what makes onSuccess, onCancel and onError fire.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCancel() {
        // Sets RESULT_CANCELED with no data.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onError(error: FacebookException) {
        failure(error)
    }

    override fun onSuccess(loginResult: LoginResult) {
        // Only the token string is returned, under the "token_or_id" extra, with RESULT_OK.
        val token = loginResult.accessToken.token
        val data = Intent()
        data.putExtra("token_or_id", token)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun failure(t: Throwable) {
        ICLog.e(t)
        // The mapper gets the Facebook-connect error string resource to use as its fallback
        // message.
        val errorResponse = authErrorMapper.mapErrorToErrorResponse(t, R.string.ic__account_text_facebookconnect_error)
        // Only an ICAuthError.Message supplies text; for any other mapped error the toast text is
        // null.
        Toast.makeText(this, if (errorResponse is ICAuthError.Message) errorResponse.value else null, Toast.LENGTH_LONG).show()
        // This result code is neither RESULT_OK nor RESULT_CANCELED.
        setResult(928)
        finish()
    }

}
