/*
 * Builds the navigation drawer's render model from two sources: a profile menu layout query result
 * and drawer data streamed from the use case. It also adds a logout confirmation dialog. Evaluate
 * first reads the logged-in configuration child, and only once that has a cache key does it run
 * the profile menu child, keyed by that cache key and refreshExpressProfileId. Loading or error in
 * either source passes through, except that a query error falls back to the menu built from v3
 * data alone. Two update streams drive state: use case emissions fill v3State, and express
 * subscription events bump refreshExpressProfileId.
 */
package com.instacart.client.drawer

import com.instacart.client.api.callout.ICCallout
import com.instacart.client.api.express.ICExpressUniversalTrialsHost
import com.instacart.client.configuration.ICUjetFeatureFlag
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.drawer.model.ICNavigationDrawerHeaderModel
import com.instacart.client.drawer.model.ICNavigationDrawerRenderModel
import com.instacart.client.drawer.model.ICNavigationDrawerVisibility
import com.instacart.client.drawer.v4.ICProfileMenuRetryEventFormula
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.ResourceText
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.delegates.UCEFormula
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream
import com.instacart.library.util.isNotNullOrEmpty
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

class ICNavigationDrawerFormula(
    val useCase: ICNavigationDrawerUseCase,
    val viewFactory: ICNavigationDrawerViewFactory,
    val profileMenuFormula: ICProfileMenuRetryEventFormula,
    val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
    val expressHost: ICExpressUniversalTrialsHost,
    val dialogFactory: ICDialogRenderModelFactory,
    val layoutAnalytics: ICLayoutAnalytics
) : Formula<ICNavigationDrawerFormula.Listener, ICNavigationDrawerFormula.State, ICNavigationDrawerRenderModel>() {
    /**
     * v3State stays Loading until the first drawerModelStream emission, and
     * refreshExpressProfileId is a counter that starts at 0 and is only incremented.
     */
    data class State(
        val v3State: UCT<NavigationDrawerDataV3> = Type.Loading.UnitType,
        val refreshExpressProfileId: Int = 0,
        val isShowingLogoutDialog: Boolean = false,
        val drawerVisibility: ICNavigationDrawerVisibility = ICNavigationDrawerVisibility.NOT_VISIBLE
    ) {
        /**
         * Only VISIBLE counts as shown; any other visibility value is treated as hidden.
         */
        fun isDrawerVisible(): Boolean {
            return drawerVisibility == ICNavigationDrawerVisibility.VISIBLE
        }
    }

    /**
     * Implemented by the host; the menu builders receive it as input so that each drawer item can
     * call back into it.
     */
    interface Listener {
        fun onCloseDrawer()

        fun onDrawerAccountSelected(isGuest: Boolean, zipCode: String)
        fun onDrawerOrdersSelected()
        fun onDrawerReferralSelected()
        fun onDrawerExpressSelected(deeplink: String?)
        fun onDrawerYourContentSelected(deeplink: String?)
        fun onDrawerHelpSelected(isGuest: Boolean)
        fun onCalloutDeeplinkSelected(deeplink: String)
        fun onDrawerContactSupportSelected()
        fun onDrawerAboutSelected()
        fun onBecomeAShopper()
        fun onBuyGiftCard()
        fun onCharityImpactSelected()
        fun onAddPromoCodesSelected()
        fun onLogout()
    }

    override fun initialState(input: Listener): State {
        return State()
    }

    override fun Snapshot<Listener, State>.evaluate(): Evaluation<ICNavigationDrawerRenderModel> {
        // The value can be null before the configuration arrives, and then cacheKey is null too.
        val loggedInConfiguration = context.child(loggedInConfigurationFormula).value
        val cacheKey = loggedInConfiguration?.bundle?.cacheKey

        // With no cache key the profile menu child is not run and the default UCEFormula.Output()
        // is used instead.
        val addressProfileMenuEvent = cacheKey?.let { key ->
            context.child(
                profileMenuFormula,
                ICProfileMenuRetryEventFormula.Input(
                    cacheKey = key,
                    refreshExpressProfileId = state.refreshExpressProfileId
                )
            )
        } ?: UCEFormula.Output()

        // Converted to an LCE type so it can be matched as Loading, Content or ThrowableType; any
        // other type throws.
        val type = addressProfileMenuEvent.event.asUCT().asLceType()
        val addressProfileMenuEventUCT: UCT<*> = when (type) {
            is Type.Loading.UnitType -> type
            is Type.Content -> {
                // The cast assumes the content is GetNavDrawerLayoutQuery.Data; any other value
                // throws ClassCastException.
                val addressProfileMenu = type.value as GetNavDrawerLayoutQuery.Data
                val profileMenu = addressProfileMenu.viewLayout.profileMenu

                // Even with query content, the result stays Loading until v3 data has arrived, and
                // a v3 error passes through unchanged.
                val v3DataState = state.v3State.asLceType()
                when (v3DataState) {
                    is Type.Loading.UnitType -> v3DataState
                    is Type.Content -> {
                        val drawerDataV3 = v3DataState.value
                        // The profile menu counts as usable only if it has at least one group list
                        // and a logout entry.
                        val hasProfileMenu =
                            profileMenu.profileMenuGroupLists.isNotEmpty() && profileMenu.logout != null

                        // The generator path also needs the express subscription section's profile
                        // menu to be non-null; for example, groups with a null logout go to
                        // createMenu. In that branch, charity impact is enabled only when
                        // beamFrontendKey is non-null and non-empty.
                        val list = if (hasProfileMenu && addressProfileMenu.expressUserSubscriptionCollection.viewSection.profileMenu != null) {
                            val renderModelGenerator = ICNavigationDrawerRenderModelGenerator(
                                input = input,
                                state = state,
                                context = context,
                                queryData = addressProfileMenu,
                                v3state = drawerDataV3,
                                layoutAnalytics = layoutAnalytics
                            )
                            renderModelGenerator.toRenderModel()
                        } else {
                            // Without a usable profile menu layout, build the menu from the v3 data
                            viewFactory.createMenu(
                                data = drawerDataV3,
                                input = input,
                                isCharityImpactEnabled = addressProfileMenu.expressCharityDonationUserInfo.beamFrontendKey.isNotNullOrEmpty()
                            )
                        }

                        Type.Content(list)
                    }
                    is Type.Error.ThrowableType -> v3DataState
                    else -> throw IllegalStateException("this should not happen: $v3DataState")
                }
            }
            is Type.Error.ThrowableType -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }

        val navDrawerWithProfileMenuType = addressProfileMenuEventUCT.asLceType()
        // Only an error from the first stage is handled here. If that error came from v3State
        // itself, the fallback reads the same error again and passes it through; if it came from
        // the query, v3 content still produces a menu.
        val finalUCT: UCT<*> = when (navDrawerWithProfileMenuType) {
            is Type.Loading.UnitType -> navDrawerWithProfileMenuType
            is Type.Content -> navDrawerWithProfileMenuType
            is Type.Error.ThrowableType -> {
                // If the nav drawer layout query fails, fall back to the default menu
                val v3DataState = state.v3State.asLceType()
                when (v3DataState) {
                    is Type.Loading.UnitType -> v3DataState
                    is Type.Content -> {
                        val drawerDataV3 = v3DataState.value
                        // The fallback passes false for charity impact because no query data is
                        // available to decide it.
                        val list = viewFactory.createMenu(drawerDataV3, input, false)
                        Type.Content(list)
                    }
                    is Type.Error.ThrowableType -> v3DataState
                    else -> throw IllegalStateException("this should not happen: $v3DataState")
                }
            }
            else -> throw IllegalStateException("this should not happen: $navDrawerWithProfileMenuType")
        }

        // The dialog is built only while isShowingLogoutDialog is set; otherwise None is rendered.
        val dialog = if (state.isShowingLogoutDialog) {
            dialogFactory.confirm(
                message = ResourceText(R.string.ic__navigation_drawer_confirm_logout),
                onDismiss = context.eventCallback { logout ->
                    transition(state.copy(isShowingLogoutDialog = false)) {
                        // The flag is cleared on every dismissal, and onLogout is called as the
                        // transition's effect only when the dialog reports true.
                        if (logout) {
                            input.onLogout()
                        }
                    }
                }
            )
        } else {
            ICDialogRenderModel.None
        }

        // Items is cast to UCT<List<Any>>; in the content case it holds the list from the
        // generator or from createMenu.
        return Evaluation(
            renderModel = ICNavigationDrawerRenderModel(
                items = finalUCT as UCT<List<Any>>,
                onDrawerVisibilityChanged = context.eventCallback {
                    // The new visibility is stored in state, which the generator receives when it
                    // builds the menu.
                    transition(state.copy(drawerVisibility = it))
                },
                dialogRenderModel = dialog
            ),
            updates = context.updates {
                // Each emission of drawerModelStream(input) replaces v3State with Content.
                onEvent(
                    stream = RxStream.fromObservable { useCase.drawerModelStream(input) }
                ) { v3Data ->
                    transition(state.copy(v3State = Type.Content(v3Data)))
                }

                onEvent(
                    stream = RxStream.fromObservable {
                        // Loading events are dropped. Each remaining event increments the counter,
                        // for example from 0 to 1, which changes the profile menu child's Input.
                        expressHost.expressSubscriptionEvents().filter { !it.isLoading() }
                    }
                ) {
                    transition(state.copy(refreshExpressProfileId = state.refreshExpressProfileId + 1))
                }
            }
        )
    }

    /**
     * Drawer data from the use case, consumed by createMenu and by the render model generator.
     */
    data class NavigationDrawerDataV3(
        val callout: ICCallout?,
        val headerModel: ICNavigationDrawerHeaderModel,
        val areReferralsEnabled: Boolean,
        val areRecurringOrdersEnabled: Boolean,
        val isExpressEnabled: Boolean,
        val ujetFeature: ICUjetFeatureFlag,
        val isGuest: Boolean,
        val zipCode: String,
        val isBuyGiftCardEnabled: Boolean
    )
}
