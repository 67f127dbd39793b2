/*
 * Turns drawer menu choices into navigation. Most handlers build an app route and pass
 * route.into(onNavigateToRoute) to closeLeftDrawer. Logout passes a lambda in that same slot
 * instead, and the callout handler passes null. onCloseDrawer passes no argument at all. The
 * constructor's controller, callbacks, analytics service and logout handler are the only state,
 * and no handler changes them.
 */
package com.instacart.client.drawer

import com.instacart.client.api.analytics.ahoy.ICAhoyService
import com.instacart.client.core.func.into
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.integrations.ICAccountLogoutHandler
import com.instacart.client.promocode.ICPromoCodeKey
import com.instacart.client.referral.ICReferralSourceType
import com.instacart.client.yourrecipes.ICYourRecipesTab

class ICNavigationDrawerListener(
    val drawerLayoutController: ICDrawerLayoutController,
    val onDeeplinkSelected: (deeplink: String) -> Unit,
    val onNavigateToRoute: (ICAppRoute) -> Unit,
    val ahoy: ICAhoyService,
    val accountLogoutHandler: ICAccountLogoutHandler,
) : ICNavigationDrawerFormula.Listener {

  /**
   * This is the only handler that acts outside closeLeftDrawer's argument. It fires the deeplink
   * callback at once, then closes the right drawer before closing the left drawer with null.
   */
  override fun onCalloutDeeplinkSelected(deeplink: String) {
    onDeeplinkSelected(deeplink)
    drawerLayoutController.closeRightDrawer()
    drawerLayoutController.closeLeftDrawer(null)
  }

  /**
   * Opens all of the user's recipes, from the drawer, for no retailer in particular.
   */
  override fun onDrawerYourContentSelected(query: String?) {
    drawerLayoutController.closeLeftDrawer(
        ICAppRoute.YourRecipes(
            selectedTab = ICYourRecipesTab.All,
            source = "navigation_drawer",
            retailerId = null,
            inventoryToken = null,
            isRetailerAgnostic = true
        ).into(onNavigateToRoute)
    )
  }

  /**
   * The gift card URL embeds the Ahoy visitor token as utm_term, read at the moment this handler
   * runs.
   */
  override fun onBuyGiftCard() {
    drawerLayoutController.closeLeftDrawer(
        ICAppRoute.WebUrl("https://giftcards.example/?utm_term=${ahoy.visitorToken}&utm_medium=gift_card_native_account&utm_campaign=launch&utm_source=storeapp")
            .into(onNavigateToRoute)
    )
  }

  /**
   * reLogin becomes the route's isGuest flag, and zipCode is forwarded unchanged.
   */
  override fun onDrawerAccountSelected(reLogin: Boolean, zipCode: String) {
    drawerLayoutController.closeLeftDrawer(
        ICAppRoute.Account(
            menuItem = null,
            isGuest = reLogin,
            zipCode = zipCode,
        ).into(onNavigateToRoute)
    )
  }

  override fun onAddPromoCodesSelected() {
    drawerLayoutController.closeLeftDrawer(
        ICAppRoute.Contract(
            ICPromoCodeKey("")
        ).into(onNavigateToRoute)
    )
  }

  /**
   * Logout hands closeLeftDrawer a plain lambda that calls the logout handler, rather than a
   * route.
   */
  override fun onLogout() {
    drawerLayoutController.closeLeftDrawer({
      accountLogoutHandler.onLogout()
    })
  }

  /**
   * The zipCodeUrl flag is forwarded as the route's ujetDeeplinkEnabled value.
   */
  override fun onDrawerHelpSelected(zipCodeUrl: Boolean) {
    drawerLayoutController.closeLeftDrawer(
        ICAppRoute.HelpWebPage(
            ujetDeeplinkEnabled = zipCodeUrl
        ).into(onNavigateToRoute)
    )
  }

  override fun onDrawerOrdersSelected() {
    drawerLayoutController.closeLeftDrawer(
        ICAppRoute.Orders.into(onNavigateToRoute)
    )
  }

  override fun onDrawerAboutSelected() {
    drawerLayoutController.closeLeftDrawer(
        ICAppRoute.About.into(onNavigateToRoute)
    )
  }

  /**
   * A null expressId is passed into the Express route as is.
   */
  override fun onDrawerExpressSelected(expressId: String?) {
    drawerLayoutController.closeLeftDrawer(
        ICAppRoute.Express(expressId).into(onNavigateToRoute)
    )
  }

  override fun onBecomeAShopper() {
    drawerLayoutController.closeLeftDrawer(
        ICAppRoute.WebUrl("https://shopper.example/become_shopper").into(onNavigateToRoute)
    )
  }

  override fun onCharityImpactSelected() {
    drawerLayoutController.closeLeftDrawer(
        ICAppRoute.CharityImpact.into(onNavigateToRoute)
    )
  }

  /**
   * The referral source is the string value of the NAVIGATION source type.
   */
  override fun onDrawerReferralSelected() {
   drawerLayoutController.closeLeftDrawer(
       ICAppRoute.Referral(
           sourceType = ICReferralSourceType.NAVIGATION.value
       ).into(onNavigateToRoute)
   )
  }

  override fun onDrawerContactSupportSelected() {
    drawerLayoutController.closeLeftDrawer(
        ICAppRoute.ContactSupport(
            menuKey = null
        ).into(onNavigateToRoute)
    )
  }

  /**
   * Called with no argument, unlike onCalloutDeeplinkSelected, which passes null explicitly.
   */
  override fun onCloseDrawer() {
    drawerLayoutController.closeLeftDrawer()
  }
}
