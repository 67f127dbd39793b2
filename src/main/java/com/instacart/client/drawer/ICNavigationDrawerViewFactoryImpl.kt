/*
 * Builds the ordered list of render models for the navigation drawer from the drawer state.
 * createMenu adds the header, then an optional callout, then three groups of menu items separated
 * by addDivider. Each item comes from the injected menuItemFactory with a string, an icon and a
 * callback that forwards the click to the listener. Flags in the state and the isCharityEnabled
 * argument decide which optional items appear, so the list length varies. The list holds mixed
 * types as Any, so whatever renders it must handle each model type.
 */
package com.instacart.client.drawer

import arrow.core.partially1
import com.instacart.client.callout.ICCalloutRenderModel
import com.instacart.client.configuration.ICUjetFeatureFlag
import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.items.ICItemOrderUseCase
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDivider
import com.instacart.design.atoms.Dimension
import com.instacart.design.icon.Icon

class ICNavigationDrawerViewFactoryImpl(
    private val menuItemFactory: ICItemOrderUseCase
) : ICNavigationDrawerViewFactory {

    /**
     * Adds a 1px divider, optionally with 8dp transparent spacers above and below it; when both
     * flags are true, the same spacer object, with the same random id, is added twice.
     */
    private fun MutableList<Any>.addDivider(includeSpaceAbove: Boolean, includeSpaceBelow: Boolean) {
        val divider = ICDivider(size = Dimension.Pixel(1))
        val space = ICSpaceAdapterDelegate.RenderModel(
            id = randomUUID(),
            width = Dimension.Dp(0),
            height = Dimension.Dp(8),
            color = R.color.ic__transparent
        )

        if (includeSpaceAbove) {
            add(space)
        }
        add(divider)
        if (includeSpaceBelow) {
            add(space)
        }
    }

    override fun createMenu(
        state: ICNavigationDrawerFormula.NavigationDrawerDataV3,
        listener: ICNavigationDrawerFormula.Listener,
        isCharityEnabled: Boolean
    ): List<Any> {
        val viewModels = mutableListOf<Any>()

        // The header is always first, so consumers can rely on index 0 being the header model.
        viewModels.add(state.headerModel)

        state.callout?.let {
            viewModels.add(ICCalloutRenderModel(it, listener::onCalloutDeeplinkSelected))
        }

        // The spacer above the first divider is added only when a callout exists; without one, the
        // header is followed directly by the divider.
        viewModels.addDivider(state.callout != null, includeSpaceBelow = true)

        viewModels.add(
            menuItemFactory.create(R.string.ic__navigation_drawer_menuitem_orderhistory, R.drawable.snacks_orders) {
                listener.onDrawerOrdersSelected()
            }
        )

        // With both express and referrals disabled, this first group holds only the order history
        // item before the next divider.
        if (state.isExpressEnabled) {
            viewModels.add(
                menuItemFactory.create(R.string.ic__navigation_drawer_menuitem_express, R.drawable.snacks_star_filled) {
                    listener.onDrawerExpressSelected(null)
                }
            )
        }

        if (state.areReferralsEnabled) {
            viewModels.add(
                menuItemFactory.create(R.string.ic__navigation_drawer_menuItem_referrals_title, R.drawable.ic__referral_ic_money) {
                    listener.onDrawerReferralSelected()
                }
            )

        }

        viewModels.addDivider(includeSpaceAbove = true, includeSpaceBelow = true)

        viewModels.add(
            menuItemFactory.create(R.string.ic__navigation_drawer_menuitem_addpromocode, R.drawable.ds_payment_promotion) {
                listener.onAddPromoCodesSelected()
            }
        )

        if (state.isBuyGiftCardEnabled) {
            viewModels.add(
                menuItemFactory.create(R.string.ic__navigation_drawer_menuitem_buy_a_gift_card, R.drawable.ds_payment_gift) {
                    listener.onBuyGiftCard()
                }
            )
        }

        if (isCharityEnabled) {
            viewModels.add(
                menuItemFactory.create(R.string.ic__navigation_drawer_menuitem_charity_option, Icon.LOVE.resId) {
                    listener.onCharityImpactSelected()
                }
            )
        }

        viewModels.addDivider(includeSpaceAbove = true, includeSpaceBelow = true)

        viewModels.add(
            menuItemFactory.create(R.string.ic__navigation_drawer_menuitem_account, R.drawable.snacks_account_filled) {
                // The lambda captures this state, so a click reports the guest flag and zip code
                // that were current when the list was built.
                listener.onDrawerAccountSelected(state.isGuest, state.zipCode)
            }
        )

        // partially1 binds isUjetDeeplinkEnabled as the first argument of onDrawerHelpSelected,
        // giving the same no-argument callback shape as the lambdas used for the other items.
        viewModels.add(
            menuItemFactory.create(R.string.ic__navigation_drawer_menuitem_help, R.drawable.snacks_help_filled, (listener::onDrawerHelpSelected).partially1(state.ujetFeature.isUjetDeeplinkEnabled))
        )

        viewModels.add(
            menuItemFactory.create(R.string.ic__navigation_drawer_menuitem_about, R.drawable.snacks_info) {
                listener.onDrawerAboutSelected()
            }
        )

        // Contact support is added only when the ujet flag equals DEFAULT; any other flag value
        // leaves it out.
        if (state.ujetFeature == ICUjetFeatureFlag.DEFAULT) {
            viewModels.add(
                menuItemFactory.create(R.string.ic__navigation_drawer_menuitem_contact_support, R.drawable.snacks_info_filled) {
                    listener.onDrawerContactSupportSelected()
                }
            )
        }

        // The mutable list is returned as a read-only List view.
        return viewModels
    }
}
