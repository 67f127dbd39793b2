/*
 * Holds the views of the main activity's signed-in layout and updates them from each
 * ICMainRenderModel. Each render passes the bootstrap event to a loading/error renderer. When
 * bootstrap data arrives, that renderer sets the router configuration, hands the data to
 * postLoadActionHandler and emits on loadedRelay. The same render also forwards cart drawer state,
 * shows or hides the low-stock modal and passes drawer events to the drawer layout. A 401 error
 * reveals a logout button that clears user data and starts the signed-out flow.
 */
package com.instacart.client.main

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import com.instacart.client.ICMainActivity
import com.instacart.client.cart.drawer.ICCartDrawerContainerView
import com.instacart.client.cart.drawer.ICCartDrawerScreen
import com.instacart.client.configuration.styles.ICAppStyleExtensions
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICStartSignedOutFlowAction
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICFocusProtection
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.drawer.ICDrawerLayout
import com.instacart.client.drawer.ICDrawerLayoutController
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.lowstock.ICLowStockModalScreenRouter
import com.instacart.client.main.navigation.ICNavigationActionHandler
import com.instacart.client.main.navigation.ICNavigationActionRendererFactory
import com.instacart.client.network.ICApiHttpException
import com.instacart.client.routes.di.ICAppRouterComponent
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.client.user.ICClearUserDataUseCase
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILKeyboardUtils
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCT
import java.net.HttpURLConnection

class ICLoggedInViewComponent(
    override val rootView: View,
    activity: ICMainActivity,
    appRouterComponentFactory: ICAppRouterComponent.Factory,
    navigationActionHandlerFactory: ICNavigationActionHandler.Factory,
    private val clearUserDataUseCase: ICClearUserDataUseCase,
    private val startSignedOutFlow: ICStartSignedOutFlowAction,
    val cartScreenFactory: CartScreenFactory
) : ICViewProvider, RenderView<ICMainRenderModel> {

    /**
     * All of these lookups run during construction, so rootView must already contain the inflated
     * layout with these ids.
     */
    val cartDrawerContainer: ICCartDrawerContainerView = rootView.findViewById(R.id.ic__browse_view_cart_drawer_container)
    val browseFragmentContainer: FragmentContainerView = rootView.findViewById(R.id.ic__browse_view_main_column_container)
    val topFragmentContainer: FragmentContainerView = rootView.findViewById(R.id.ic__browse_view_top_fragment_container)
    private val splashView: View = rootView.findViewById(R.id.ic__browse_view_splash_screen)
    private val logoutButton: TextView = rootView.findViewById(R.id.ic__browse_view_logout_button)
    private val errorText = rootView.findViewById<TextView>(R.id.ic__core_text_activitynonetwork)

    private val drawerLayout: ICDrawerLayout = rootView.findViewById(R.id.ic__core_drawer)
    val navigationDrawer: FrameLayout = rootView.findViewById(R.id.ic__core_view_navigationdrawer)

    /**
     * Stays null until set from outside; while it is null, render drops any cart drawer state.
     */
    var cartDrawerScreen: ICCartDrawerScreen? = null
    /**
     * Kept only so render can tell whether the low-stock modal state changed since the previous
     * call.
     */
    private var lastRenderModel: ICMainRenderModel? = null
    /**
     * Lazy, so the modal router is built on the first render rather than at construction; it
     * assumes rootView is a ViewGroup.
     */
    private val lowStockModalScreen by lazy {
        ICLowStockModalScreenRouter.create(rootView as ViewGroup)
    }

    /**
     * Emits once for every render whose bootstrap event reaches the content branch, after the
     * post-load handler has run.
     */
    val loadedRelay = PublishRelay.create<Unit>()

    // renders the lce for this activity, which is based on bootstrap
    private val renderLce: Renderer<UCT<ICAppBootstrapData>> =
        ICLceRenderer.Builder(
            lceScreen = ICLoadingErrorScreen(
                parent = rootView.findViewById<ViewGroup>(R.id.ic__browse_view_activitystdviews).toViewParent(),
                retryButtonId = R.id.ic__core_button_activityretry,
                errorTextId = R.id.ic__core_text_activitynonetwork,
                progressId = R.id.ic__core_view_activitynetworkprogress
            ),
            showContent = { isLoading ->
                if (isLoading) {
                    // While loading, the splash view is hidden and the light navigation bar is
                    // enabled only if the app is in light mode; once content shows, the splash is
                    // visible and the light bar is off.
                    ILKeyboardUtils.hideKeyboard(activity)
                }
                logoutButton.isVisible = false
                splashView.isVisible = !isLoading
                ICAppStyleExtensions.setLightNavigationBarEnabled(activity, ICContexts.isAppInLightMode(activity) && isLoading)
            }
        ).apply {
            // Loading and error transitions are also announced through the accessibility
            // controller under the "browse activity" tag.
            axMessenger = ICLoadingAccessibilityMessenger(
                axSink = ICAccessibilitySink(
                    controller = ICAndroidDi.getDependency(activity, ICAccessibilityController::class),
                    tag = "browse activity"
                ),
                messages = ICLceAccessibilityMessages.create(activity)
            )
            // Searches the cause chain because the HTTP error may be wrapped. For a wrapper whose
            // cause is an ICApiHttpException with code 401, the loop stops at it and the logout
            // branch runs. If no such cause exists, the loop ends at null, the cast yields null
            // and the generic branch runs.
            renderError = { throwable ->
                // first ICApiHttpException in the cause chain
                var cause: Throwable? = throwable
                while (cause != null && cause !is ICApiHttpException) {
                    cause = cause.cause
                }
                val apiException = cause as ICApiHttpException?
                if (apiException?.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    logoutButton.isVisible = true
                    errorText.text = rootView.context
                        .getString(R.string.ic__unauthorized)
                } else {
                    logoutButton.isVisible = false
                    errorText.apply {
                        // Falls back to the generic error string when no message can be derived
                        // from the throwable.
                        text = throwable.errorMessage(rootView.context) ?: rootView.context.getString(R.string.il__text_generic_error)
                    }
                }
            }
        }.build { appBootstrapData ->
            router.configuration = appBootstrapData.configuration
            // This block reads router and postLoadActionHandler, which are initialized after
            // renderLce. It therefore relies on running only after construction has finished.
            postLoadActionHandler.render(appBootstrapData)
            loadedRelay.accept(Unit)
        }

    /**
     * Guards focus inside the browse container, so it can be blocked while the low-stock modal is
     * on screen.
     */
    private val focusProtection = ICFocusProtection(
        tag = "browse",
        view = browseFragmentContainer
    )

    /**
     * Passing true enables protection and focuses the first element; false turns it off.
     */
    val focusProtectionRenderer = Renderer<Boolean> { blocked ->
        focusProtection.enable(
            enabled = blocked,
            focusFirst = true
        )
    }

    val drawersController = ICDrawerLayoutController(drawerLayout)
    /**
     * The router component receives this object as its view provider, so it can reach the
     * containers declared above.
     */
    val router = appRouterComponentFactory.create(this).appRouter()
    private val navigateToRoute = router::navigateToAppRoute

    /**
     * Navigation links from post-load actions are routed through the app router's
     * navigateToAppRoute.
     */
    val postLoadActionHandler = navigationActionHandlerFactory.create(
        navigationLinks = navigateToRoute
    )

    init {
        val rippleColor = ContextCompat.getColor(rootView.context, R.color.ic__surface)
        // Gives the logout button an opaque-masked ripple in the surface color.
        logoutButton.background = ICRippleUtils.create(rippleColor, null, ICRippleUtils.OPAQUE_MASK)
        logoutButton.setOnClickListener {
            clearUserDataUseCase.clear()
            // Uses the application context so the signed-out activity is started independently of
            // this activity.
            startSignedOutFlow.startSignedOutActivity(rootView.context.applicationContext)
        }
    }

    /**
     * The bootstrap event is rendered first, so router configuration is set before any other part
     * of this model is shown.
     */
    override val render = Renderer<ICMainRenderModel> { renderModel ->
        renderLce(renderModel.bootstrapEvent)

        // Render cart drawer
        if (renderModel.cartDrawer != null) {
            // A null cartDrawer leaves the drawer's last rendered state unchanged instead of
            // clearing it.
            cartDrawerScreen?.render?.invoke(renderModel.cartDrawer)
        }

        lowStockModalScreen.renderNullable(renderModel.lowStockModalState.orNull())
        // On the first render lastRenderModel is null, so this comparison is true and focus
        // protection is always applied once. After that it runs only when the modal state changes.
        if (renderModel.lowStockModalState != lastRenderModel?.lowStockModalState) {
            focusProtectionRenderer(renderModel.lowStockModalState.orNull() != null)
        }
        // Replaced on every render, so the drawer always reports to the latest model's callback.
        drawerLayout.onDrawerEvent = renderModel.onDrawerEvent

        lastRenderModel = renderModel
    }

    /**
     * The keyboard is hidden whether opening or closing.
     */
    fun showCart(show: Boolean) {
        ILKeyboardUtils.hideKeyboard(rootView)
        if (show) {
            drawersController.apply {
                // Opens only when a right drawer exists and is not locked closed; otherwise the
                // request is ignored.
                if (hasRightDrawer && drawerLayout.getDrawerLockMode(Gravity.END) != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
                    drawerLayout.openDrawer(Gravity.END)
                }
            }
        } else {
            drawersController.closeRightDrawer()
        }
    }

    /**
     * The cart drawer's screen, built on its container once the cart layout is inflated.
     */
    fun interface CartScreenFactory {
        /**
         * Called with the cart drawer container view; the returned screen is what render forwards
         * cart state to.
         */
        fun create(container: ICCartDrawerContainerView): ICCartDrawerScreen
    }

    /**
     * Builds the logged-in views on the main activity's content view.
     */
    class Factory(
        private val appRouterComponentFactory: ICAppRouterComponent.Factory,
        private val navigationActionRendererFactory: ICNavigationActionRendererFactory,
        private val clearUserDataUseCase: ICClearUserDataUseCase,
        private val startSignedOutFlow: ICStartSignedOutFlowAction,
        private val cartScreenFactory: CartScreenFactory
    ) {
        /**
         * A new navigation action handler factory is built for each activity, while the other
         * dependencies are shared across calls.
         */
        fun create(rootView: View, activity: ICMainActivity) = ICLoggedInViewComponent(
            rootView,
            activity,
            appRouterComponentFactory,
            ICNavigationActionHandler.Factory(activity, navigationActionRendererFactory),
            clearUserDataUseCase,
            startSignedOutFlow,
            cartScreenFactory
        )
    }
}
