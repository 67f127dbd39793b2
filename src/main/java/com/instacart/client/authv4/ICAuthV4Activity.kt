/*
 * Hosts the AuthV4 screens as Formula fragments. On a fresh start it picks the first screen from
 * the optional "authRoute" extra and adds it to the back stack. Later pushes go through
 * pushFragment and the fragment helper. Back presses, activity results and permission results are
 * routed to Formula or the injected delegates. The lateinit collaborators are assigned from
 * outside this class and must be set before the code that reads them runs. Dialogs are rendered by
 * a lazily built view that registers one contract per dialog model type.
 */
package com.instacart.client.authv4

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.authv4.home.ICAuthHomeKey
import com.instacart.client.authv4.login.email.ICAuthLoginEmailKey
import com.instacart.client.authv4.route.ICAuthRootRouter
import com.instacart.client.authv4.route.ICAuthRoute
import com.instacart.client.authv4.signup.email.ICAuthSignupEmailKey
import com.instacart.client.components.ICDependencyProvider
import com.instacart.client.configuration.styles.ICAppStyleExtensions
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.core.ICBaseActivity
import com.instacart.client.core.ICContexts
import com.instacart.client.core.dialog.ICAlertDialogContract
import com.instacart.client.core.dialog.ICConfirmDialogContract
import com.instacart.client.core.dialog.ICConfirmDialogRenderModel
import com.instacart.client.core.dialog.ICDebugDialogDecorator
import com.instacart.client.fragments.ICFragmentManagerHelper
import com.instacart.client.permission.ICPermissionsRationaleCache
import com.instacart.client.permission.ICPermissionsStore
import com.instacart.client.starmarket.R
import com.instacart.design.alert.Alert
import com.instacart.design.sheet.action.ActionSheet
import com.instacart.design.sheet.selection.SelectionSheet
import com.instacart.design.sheets.ICActionSheetDialogContract
import com.instacart.design.sheets.ICSelectionSheetDialogContract
import com.instacart.formula.FormulaAndroid
import com.instacart.formula.android.FormulaFragment
import com.instacart.formula.android.FragmentKey
import com.instacart.formula.android.events.ActivityResult
import com.instacart.formula.android.internal.AppManager
import com.instacart.formula.dialog.ICDialogRenderView

/**
 * Host activity for AuthV4 flow
 */
class ICAuthV4Activity : ICBaseActivity(), ICDependencyProvider {
    lateinit var dependencyProvider: ICDependencyProvider
    lateinit var activityDelegate: ICActivityDelegate
    lateinit var debugDialogDecorator: ICDebugDialogDecorator
    lateinit var permissionStore: ICPermissionsStore
    lateinit var permissionsRationaleCache: ICPermissionsRationaleCache
    lateinit var rootRouter: ICAuthRootRouter
    lateinit var accessibilityManager: ICAccessibilityManager

    /**
     * Built on first access, which needs debugDialogDecorator to be set by then; onDestroy reads
     * it, so it is built at that point if nothing used it earlier.
     */
    val dialogRenderView by lazy {
        ICDialogRenderView.Builder(this).apply {
            register(Alert::class, ICAlertDialogContract())
            register(ICConfirmDialogRenderModel::class, ICConfirmDialogContract())
            register(SelectionSheet::class, ICSelectionSheetDialogContract())
            register(ActionSheet::class, ICActionSheetDialogContract())
            debugDialogDecorator.decorate(this)
        }.build()
    }
    /**
     * Gates the permission callback, whose lateinit collaborators would throw if read before
     * assignment.
     */
    var isInitialized = false

    /**
     * Created with the activity instance at construction, before onCreate runs.
     */
    internal val fragmentManagerHelper = ICFragmentManagerHelper(this)

    override fun <T : Any?> findComponent(name: String): T? {
        return dependencyProvider.findComponent(name)
    }

    // Formula's app manager, available only once FormulaAndroid.init() has run
    private fun appManager(): AppManager {
        return FormulaAndroid.appManager
            ?: throw IllegalStateException("call FormulaAndroid.init() from your Application: $this")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so Formula can prepare for this activity before the fragment
        // manager restores any fragments.
        appManager().onPreCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ic__auth_activity)
        ICAppStyleExtensions.setLightStatusBarEnabled(this, ICContexts.isAppInLightMode(this@ICAuthV4Activity))
        ICAppStyleExtensions.setLightNavigationBarEnabled(this, ICContexts.isAppInLightMode(this@ICAuthV4Activity))
        // Only on a fresh start; after recreation the fragment manager restores the existing back
        // stack, and adding again would duplicate the screen.
        if (savedInstanceState == null) {
            val authRoute = intent.getParcelableExtra<ICAuthRoute>("authRoute")
            // fails fast when the router was not injected
            rootRouter
            val key: FragmentKey = when (authRoute) {
                is ICAuthRoute.LoginScreen -> ICAuthLoginEmailKey(isGuest = authRoute.isGuest)
                is ICAuthRoute.SignupScreen -> ICAuthSignupEmailKey(isGuest = authRoute.isGuest)
                // No route means the default home screen; a login or signup route carries its
                // guest flag into the key.
                null -> ICAuthHomeKey()
            }
            supportFragmentManager.commit {
                add(
                    R.id.ic__core_view_container,
                    FormulaFragment.newInstance(key),
                    key.tag
                )
                // The first screen is put on the back stack too, so it counts as one entry in
                // onBackPressed.
                addToBackStack(key.tag)
            }
        }
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Until initialization the result only reaches the base class; the rationale cache and
        // delegate never see it.
        if (isInitialized) {
            permissionsRationaleCache.afterRequestPermissions(this, permissions)
            // The spread copies the varargs array into a plain Array<String> that the delegate
            // accepts.
            activityDelegate.onRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults)
        }
    }

    override fun onDestroy() {
        dialogRenderView.dispose()
        super.onDestroy()
    }

    internal fun pushFragment(fragment: Fragment, tag: String, animations: IntArray) {
        val container = findViewById<FrameLayout>(R.id.ic__core_view_container)
        // Passes a copy of the animation array, spread as varargs, so the helper never holds the
        // caller's array.
        fragmentManagerHelper.pushFragment(container, fragment, tag, *animations.copyOf())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val result = ActivityResult(requestCode = requestCode, resultCode = resultCode, data = data)
        // If no Formula store exists for this activity, the result is dropped silently.
        this.appManager().findStore(this)
            ?.delegate
            ?.activityResultRelay
            ?.accept(result)
    }

    override fun onBackPressed() {
        // The active Formula fragment gets the first chance to consume the press.
        val handledInFragment = FormulaAndroid.onBackPressed(this)

        if (!handledInFragment) {
            // With two or more entries the top screen is popped; with one, for example only the
            // first screen, the activity finishes instead of popping to an empty container.
            if (supportFragmentManager.backStackEntryCount >= 2) {
                super.onBackPressed()
            } else {
                finish()
            }
        }
    }
}
