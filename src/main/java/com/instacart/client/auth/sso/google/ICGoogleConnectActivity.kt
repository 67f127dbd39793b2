/*
 * Runs a Google sign-in and returns the ID token to the calling screen through the activity
 * result. onCreate injects the fields, builds the provider that findComponent answers from, and
 * then tries a silent sign-in. If that attempt fails, onGoogleSignIn starts the interactive flow
 * under request code 402, and onActivityResult feeds that outcome back into onGoogleSignIn. A
 * token gives RESULT_OK, a null token gives result 928 with a toast, and a failed interactive
 * attempt gives RESULT_CANCELED. Each finish call signs the client out and closes without a
 * transition.
 */
package com.instacart.client.auth.sso.google

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.instacart.client.auth.sso.findAppStyleDependencyProvider
import com.instacart.client.accessibility.ICAccessibilityManager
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
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ICGoogleConnectActivity : ICBaseActivity(), ICDependencyProvider {
    /**
     * Holds the accessibility subscription made in onCreate; onDestroy clears it.
     */
    val disposables = CompositeDisposable()
    /**
     * Built in onCreate and used for the silent attempt, the interactive intent and the sign-out
     * in finish.
     */
    lateinit var signInClient: GoogleSignInClient
    lateinit var dependencyProvider: ICDependencyProvider
    lateinit var signInOptionProvider: ICGoogleSignInOptionProvider
    lateinit var accessibilityController: ICAccessibilityController
    lateinit var accessibilityService: ICAccessibilityManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and provider setup happen before super.onCreate, so the fields are already set
        // when the base class starts.
        val component = (application as ICActivityComponentProvider).getComponent<ICGoogleActivityComponent>(this, savedInstanceState)
        // If no component is returned, nothing is injected and the lateinit reads below throw
        // UninitializedPropertyAccessException.
        component?.inject(this)

        accessibilityController = ICAccessibilityController(accessibilityService)

        // Lookups combine the app-style provider with the controller, which is registered under
        // its class's fully qualified name.
        dependencyProvider = ICAggregateDependencyProvider(listOf(
            findAppStyleDependencyProvider(this),
            ICSingleValueDependencyProvider(ICAccessibilityController::class.java.name, accessibilityController)
        ))

        super.onCreate(savedInstanceState)
        setContentView(R.layout.ic__auth_sso)
        ICAppStyleExtensions.setLightNavigationBarEnabled(this, ICContexts.isAppInLightMode(this))

        // handle returns a disposable; adding it here ties its lifetime to onDestroy.
        disposables += accessibilityController.handle(ICActivities.getView(this))
        signInClient = GoogleSignIn.getClient(this, signInOptionProvider.createSignInOptions())

        // The listener passes silentSignIn = true, so a failure here escalates to the interactive
        // flow instead of cancelling.
        val task = signInClient.silentSignIn()
        task.addOnCompleteListener {
            onGoogleSignIn(it, silentSignIn = true)
        }
    }

    /**
     * Delegates to the aggregate provider built in onCreate, so calling this before onCreate
     * throws.
     */
    override fun <T> findComponent(name: String): T? {
        return dependencyProvider.findComponent(name)
    }

    override fun finish() {
        // Sign out of Google regardless of whether sign in succeeded.
        signInClient.signOut().addOnCompleteListener(TaskExecutors.MAIN_THREAD) {
        }
        super.finish()
        // Zero for both animation ids turns off the exit transition.
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the code used when launching the interactive flow is handled; other results are
        // ignored.
        if (requestCode == 402) {
            val result = GoogleSignIn.getSignedInAccountFromIntent(data)
            onGoogleSignIn(result, silentSignIn = false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    /**
     * Maps a sign-in task to an activity result: success with a token returns it, success without
     * a token reports 928, silent failure retries interactively, and interactive failure cancels.
     */
    fun onGoogleSignIn(task: Task<GoogleSignInAccount>, silentSignIn: Boolean) {
        if (task.isSuccessful) {
            // A null account and a null ID token both lead to the error branch.
            val token = task.result?.idToken
            if (token == null) {
                ICLog.e(IllegalStateException("Google ID token came back null"))
                Toast.makeText(this, R.string.ic__account_text_googleconnecterror, Toast.LENGTH_LONG).show()
                setResult(928)
                finish()
            } else {
                // The caller reads the token from the "token_or_id" extra.
                val data = Intent().apply { putExtra("token_or_id", token) }
                setResult(RESULT_OK, data)
                finish()
            }

        } else {
            // The interactive result arrives with silentSignIn = false, so at most one interactive
            // attempt is made per launch.
            if (silentSignIn) {
                // Google Sign in failed, so we need to start the sign in flow
                val intent = signInClient.signInIntent
                startActivityForResult(intent, 402)
            } else {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    companion object {
        /**
         * Extra key that createIntent uses to store the styling config.
         */
        const val APP_STYLING_KEY = "app styles"

        @JvmStatic
        fun createIntent(context: Context): Intent {
            // The app styling config is taken from the context's dependency graph and put into the
            // launch intent.
            val appStyles: ICAppStylingConfig = ICAndroidDi.getDependency(context, ICAppStylingConfig::class)
            return Intent(context, ICGoogleConnectActivity::class.java).apply {
                putExtra(APP_STYLING_KEY, appStyles)
            }
        }
    }
}
