/*
 * Turns the navigation drawer's query data and state into the flat list of row models the drawer
 * shows. toRenderModel builds that list from top to bottom. Each row gets a small action object
 * that holds this generator and reads its listener, state, v3state or analytics back when the row
 * is tapped or shown. All tracking goes through track, which drops null events. Actions that need
 * a source type take it from the event's properties through getSourceType.
 */
package com.instacart.client.drawer

import com.instacart.client.callout.ICCalloutRenderModel
import com.instacart.client.core.func.into
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.drawer.model.ICExpressMenuItem
import com.instacart.client.drawer.model.ICMenuHeading
import com.instacart.client.drawer.model.ICNavigationDrawerHeaderModel
import com.instacart.client.drawer.model.ICNavigationDrawerV4Action
import com.instacart.client.graphql.core.toColor
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.ui.ICDivider
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.Icon
import com.instacart.design.row.Row
import com.instacart.formula.FormulaContext

/**
 * Holds one snapshot of listener, state, context and data. Every field is a val, so action objects
 * see the values from when this generator was built.
 */
internal class ICNavigationDrawerRenderModelGenerator(
    val input: ICNavigationDrawerFormula.Listener,
    val state: ICNavigationDrawerFormula.State,
    context: FormulaContext<out ICNavigationDrawerFormula.Listener, ICNavigationDrawerFormula.State>,
    val queryData: GetNavDrawerLayoutQuery.Data,
    val v3state: ICNavigationDrawerFormula.NavigationDrawerDataV3,
    val layoutAnalytics: ICLayoutAnalytics
) {
    /**
     * The context arrives with an out-projected listener type. The cast restores it so the logout
     * row can use context.callback and transition.
     */
    @Suppress("UNCHECKED_CAST")
    val context = context as FormulaContext<ICNavigationDrawerFormula.Listener, ICNavigationDrawerFormula.State>

    /**
     * Null events are skipped. Otherwise into hands the event to layoutAnalytics.track, and the
     * result is invoked at once.
     */
    internal fun track(event: TrackingEvent?) {
        event ?: return
        event.into(layoutAnalytics::track).invoke()
    }

    /**
     * A missing source_type key, or a value that is not a String, gives null.
     */
    internal fun getSourceType(event: TrackingEvent): String? {
        return event.properties.value["source_type"] as? String
    }

    /**
     * This gap is placed before each section: 12dp of space, a 1dp line inset 12dp on both sides,
     * then another 12dp of space, for 25dp in all.
     */
    fun divider(): List<ICIdentifiable> {
        return listOf(
            ICSpaceAdapterDelegate.RenderModel(height = DIVIDER_SPACE),
            ICDivider(
                size = Dimension.Dp(1),
                startMargin = DIVIDER_MARGIN,
                endMargin = DIVIDER_MARGIN
            ),
            ICSpaceAdapterDelegate.RenderModel(height = DIVIDER_SPACE)
        )
    }

    /**
     * True when the profile menu has either a member-since string or a formatted trial time. A
     * null profile menu gives false. The value is computed once, at construction.
     */
    val isExpress = listOfNotNull(
        queryData.expressUserSubscriptionCollection.viewSection.profileMenu?.expressMemberSinceString,
        queryData.expressUserSubscriptionCollection.viewSection.profileMenu?.expressTrialTimeLeftStringFormatted
    ).isNotEmpty()

    /**
     * The drawer's rows from the profile-menu layout: the express header with its cards and
     * banners, the v3 callout, the express menu item, each menu group under its heading, then
     * logout. Items whose action type is unknown are left out.
     */
    fun toRenderModel(): List<Any> {
        val items = mutableListOf<Any>()
        val expressProfileMenu = queryData.expressUserSubscriptionCollection.viewSection.profileMenu
        val currentUser = queryData.currentUser
        // Takes the first non-null of: the member-since text, the trial sections' contents joined
        // with no separator ("3 days" and " left" give "3 days left"), the customer-since text, or
        // empty. An empty sections list yields "" and ends the chain there.
        val subtitle = expressProfileMenu?.expressMemberSinceString
            ?: expressProfileMenu?.expressTrialTimeLeftStringFormatted?.sections?.joinToString("") { it.content }
            ?: currentUser?.viewSection?.customerSinceString.orEmpty()
        // One header card per savings card. Showing its tooltip and its appearing each fire that
        // card's own tracking event.
        val cards = queryData.expressSavingsAggregate.viewSection.cards.map { card ->
            ICNavigationDrawerHeaderModel.ExpressHeaderModel.Card(
                title = card.priceString,
                titleColor = card.priceColor.toColor(),
                subtitle = card.titleString,
                tooltip = card.tooltipString,
                onShowToolTip = CardClickTracking(this, card),
                onViewAppeared = CardViewTracking(this, card)
            )
        }
        // There is at most one wallet card. listOfNotNull gives zero or one section, and
        // mapNotNull drops it when it has no profile menu card. A missing title or tooltip becomes
        // an empty string.
        val walletCards = listOfNotNull(queryData.digitalWalletBalance?.viewSection).mapNotNull { section ->
            section.profileMenuCard?.let { card ->
                ICNavigationDrawerHeaderModel.ExpressHeaderModel.Card(
                    title = section.balanceString,
                    titleColor = card.priceColor.toColor(),
                    subtitle = card.titleString.orEmpty(),
                    tooltip = card.tooltipString.orEmpty(),
                    onShowToolTip = ProfileMenuCardClickTracking(this, card),
                    onViewAppeared = ProfileMenuCardViewTracking(this, card)
                )
            }
        }
        val banners = queryData.expressSavingsAggregate.viewSection.banners.map { banner ->
            ICNavigationDrawerHeaderModel.ExpressHeaderModel.Banner(
                title = banner.titleString,
                subtitle = banner.subtitleString,
                button = banner.buttonString,
                onButtonTap = BannerClickAction(banner, this),
                onViewAppeared = BannerViewTracking(this, banner)
            )
        }
        // The header is always the first row, even without express data. The wallet card comes
        // after the savings cards.
        items.add(
            ICNavigationDrawerHeaderModel.ExpressHeaderModel(
                title = currentUser?.fullName.orEmpty(),
                subtitle = subtitle,
                cards = cards + walletCards,
                banners = banners,
                isExpress = isExpress,
                profileImage = currentUser?.viewSection?.avatarImage?.fragments?.imageModel,
                onClose = HeaderCloseAction(this),
                onViewAppeared = ExpressHeaderViewTracking(this)
            )
        )
        // The callout is added only when the v3 state holds one. Its deeplink taps go to the
        // listener.
        v3state.callout?.let { items.add(ICCalloutRenderModel(it, input::onCalloutDeeplinkSelected)) }

        // The express section appears only when there is an express menu item. Its heading comes
        // from the same profile menu.
        expressProfileMenu?.expressMenuItem?.let { menuItem ->
            items.addAll(divider())
            items.add(ICMenuHeading(expressProfileMenu.expressSectionTitleString))
            items.add(
                ICExpressMenuItem(
                    text = menuItem.titleString,
                    imageData = menuItem.iconImage.fragments.imageModel,
                    onTap = ExpressItemClick(menuItem, this)
                )
            )
        }

        val profileMenu = queryData.viewLayout.profileMenu
        // Each group adds a divider and its heading, even if none of its items map to a known
        // action.
        profileMenu.profileMenuGroupLists.forEach { group ->
            items.addAll(divider())
            items.add(ICMenuHeading(group.titleString))
            // Items whose action type fromActionType does not match are dropped. The rest become
            // rows that track the click and run that action.
            group.profileMenuItemLists.forEach { item ->
                ICNavigationDrawerV4Action.fromActionType(item.itemActionVariant)?.let { action ->
                    items.add(menuRow(item.itemTitleString, Icon.fromName(item.itemIconVariant), ProfileMenuItemSelectAction(this, item, action)))
                }
            }
        }

        profileMenu.logout?.let { logout ->
            items.addAll(divider())
            // Tapping logout only sets isShowingLogoutDialog to true in the state.
            items.add(menuRow(logout.logoutButtonLabelString, null, context.callback { transition(state.copy(isShowingLogoutDialog = true)) }))
        }
        // A trailing 16dp space ends the list.
        items.add(ICSpaceAdapterDelegate.RenderModel(height = SPACE_BETWEEN_GROUPS))
        return items
    }

    /**
     * The row id is the label text. The label uses the body medium style in the primary color.
     */
    private fun menuRow(text: String, icon: Icon?, onSelected: () -> Unit): Row {
        val label = Row.Label(text, R.style.ds_body_medium_1, TextColor.PRIMARY, null, null, null, false)
        // With an icon, the row leads with it. Without one, as for logout, a plain selectable
        // option carries the tap.
        val option = if (icon != null) Row.LeadingOption.Icon(icon, onSelected = onSelected) else Row.LeadingOption.Selectable(onSelected)
        return Row(id = text, leading = Row.Leading(label = label, leadingOption = option), trailing = null)
    }

    companion object {
        val SPACE_BETWEEN_GROUPS = Dimension.Dp(16)
        val DIVIDER_SPACE = Dimension.Dp(12)
        val DIVIDER_MARGIN = Dimension.Dp(12)
    }
}
