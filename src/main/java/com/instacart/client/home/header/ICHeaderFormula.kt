/*
 * Builds the home screen header render model on each evaluation from the home layout query, the
 * current location and the logged-in configuration. evaluate picks a navigation variant, wraps the
 * child cart badge model with click tracking, and assembles HomeHeaderData. When a global header
 * exists and the hero variant is in force, evaluate hands that data to heroCarouselHeader, which
 * runs the hero carousel child formula and falls back to the plain header if the carousel yields
 * no headers. Click callbacks defer their analytics and navigation to effect functions that read
 * the same Input. AvatarImage and ExpressBoltImage load remote images into ImageViews through
 * Coil.
 */
package com.instacart.client.home.header

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.CircleCropTransformation
import com.instacart.client.announcementbanner.ICAnnouncementBannerNavigationEvent
import com.instacart.client.announcementbanner.homehero.ICHomeHeroCarouselFormula
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.home.CurrentLocationQuery
import com.instacart.client.home.HomeLayoutQuery
import com.instacart.client.home.ICHomeDeveloperConfig
import com.instacart.client.home.analytics.ICHomeLoadId
import com.instacart.client.home.devshortcut.ICHomeDevShortcutUseCase
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICEngagementType
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.page.analytics.ICSectionProps
import com.instacart.client.page.analytics.ICViewAnalyticsTracker
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Image
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.pelvora.lce.UC

/**
 * Stateless, so each output is recomputed from Input and the child formulas' outputs;
 * pageAnalytics is also read by the effect functions in this package.
 */
class ICHeaderFormula(
  val pageAnalytics: ICPageAnalytics,
  val cartBadgeFormula: ICCartBadgeFormula,
  val devShortcutUseCase: ICHomeDevShortcutUseCase,
  val heroCarouselFormula: ICHomeHeroCarouselFormula
) : StatelessFormula<ICHeaderFormula.Input, ICHeaderRenderModel>() {

  override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICHeaderRenderModel> {
    val section = input.section
    val data = section?.data
    val globalHomeHeader = data?.viewLayout?.globalHome?.header
    val viewSection = data?.expressUserSubscriptionCollection?.viewSection
    val profileMenu = viewSection?.profileMenu

    // Prefer the current location's address line, then the header's shopping-in text
    val shoppingInAddress = input.addressLineOne?.takeIf { it.isNotEmpty() } ?: globalHomeHeader?.shoppingInString ?: ""

    // The developer override beats the server. With NoOverride, only the exact string
    // heroAndSecondary enables the hero, so a null variant gives false; HeroAndSecondary forces it
    // on and any other override forces it off.
    val forceHero = when (ICHomeDeveloperConfig.bannerRefreshVariantOverride) {
      ICHomeDeveloperConfig.BannerRefreshVariant.NoOverride -> globalHomeHeader?.homeBannerRefreshVariant == "heroAndSecondary"
      ICHomeDeveloperConfig.BannerRefreshVariant.HeroAndSecondary -> true
      else -> false
    }

    // Branches are checked in order, so an express header wins even for a guest user. toBoolean is
    // true only for the text true in any letter case, so null, empty or other text falls through.
    val navigationType = when {
      globalHomeHeader?.expressHeaderVariant?.toBoolean() == true -> {
        val avatarImageUrl = globalHomeHeader?.userAvatarImage?.url
        val expressBoltImageUrl = profileMenu?.expressBoltIconImage?.url
        ICHeaderNavigationType.ExpressHeader(
          avatarImage = AvatarImage(avatarImageUrl),
          expressBoltIconImage = ExpressBoltImage(expressBoltImageUrl),
          onSelected = context.callback {
            // Account taps log the account menu click and then open the navigation drawer, the
            // same effect the LoggedIn branch uses.
            transition(ICHeaderFormulaEffects(this, this@ICHeaderFormula))
          }
        )
      }
      // Guest users get the login flow instead of the drawer.
      input.loggedInAppConfiguration?.bundle?.currentUser?.isGuest == true -> {
        ICHeaderNavigationType.Guest(
          onSelected = context.callback { transition { input.navigateToGuestLogin.invoke() } }
        )
      }
      else -> {
        ICHeaderNavigationType.LoggedIn(
          onSelected = context.callback {
            transition(ICHeaderFormulaEffects(this, this@ICHeaderFormula))
          }
        )
      }
    }

    // The child badge's count, animation flag and icon pass through unchanged; only its selection
    // callback is wrapped.
    val cartBadgeModel = context.child(cartBadgeFormula)
    val cartBadge = ICCartBadgeRenderModel(
      cartBadgeModel.cartItemCount,
      cartBadgeModel.shouldAnimateCounter,
      cartBadgeModel.icon,
      context.callback {
        transition {
          // Without a section there is nothing to attribute the click to, so tracking is skipped,
          // but the badge's own handler still runs.
          if (section != null) {
            pageAnalytics.trackClick(section, section.cartButton, null, ICEngagementType.CLICK)
          }
          cartBadgeModel.onCartBadgeSelected.invoke()
        }
      }
    )

    // Address taps log the address-management click with the header's click tracking event and
    // then open the change-location flow.
    val onAddressClick = context.callback {
      transition(ICHeaderFormulaHeaderEffects(section, this@ICHeaderFormula, this))
    }

    // The developer shortcut, when the use case gives one, goes into the header data.
    val devShortcut = devShortcutUseCase.getHomeHeaderDevShortcut()

    val homeHeaderData = HomeHeaderData(
      navigationType = navigationType,
      cartBadge = cartBadge,
      action = shoppingInAddress,
      searchBar = null,
      onActionSelected = onAddressClick,
      devShortcut = devShortcut
    )

    // The hero loading override only wins when the header asks for the hero carousel
    val heroLoadingModel = if (ICHomeDeveloperConfig.loadingStateOverride.useHeroLoading(true)) {
      heroCarouselHeader(
        snapshot = this,
        data = homeHeaderData.copy(searchBar = homeHeaderData.searchBar?.copy(shownOnSurface = false)),
        header = globalHomeHeader,
        navigationType = navigationType
      )
    } else {
      null
    }
    // The hero path needs both a global header and forceHero; otherwise the plain header is
    // returned.
    val model = if (globalHomeHeader != null && forceHero) {
      heroLoadingModel ?: heroCarouselHeader(
        snapshot = this,
        data = homeHeaderData.copy(searchBar = homeHeaderData.searchBar?.copy(shownOnSurface = false)),
        header = globalHomeHeader,
        navigationType = navigationType
      )
    } else {
      ICHeaderRenderModel.Normal(homeHeaderData)
    }
    return Evaluation(model)
  }

  /**
   * Runs the hero carousel child formula with ids and tracking events taken from Input and the
   * header. When the carousel has no headers it returns the plain header, so an empty carousel
   * never shows as a hero header.
   */
  fun heroCarouselHeader(
    snapshot: Snapshot<Input, Unit>,
    data: HomeHeaderData,
    header: HomeLayoutQuery.Header?,
    navigationType: ICHeaderNavigationType
  ): ICHeaderRenderModel {
    // showNavigationIconBackground is true for every navigation variant except ExpressHeader.
    val heroCarouselRenderModel = snapshot.context.child(
      heroCarouselFormula,
      ICHomeHeroCarouselFormula.Input(
        cacheKey = snapshot.input.cacheKey,
        postalCode = snapshot.input.postalCode,
        homeLoadId = snapshot.input.homeLoadId,
        showNavigationIconBackground = navigationType !is ICHeaderNavigationType.ExpressHeader,
        viewAnalyticsTracker = snapshot.input.viewAnalyticsTracker,
        loadTrackingEvent = header?.loadTrackingEvent?.fragments?.trackingEvent,
        clickTrackingEvent = header?.clickTrackingEvent?.fragments?.trackingEvent,
        viewTrackingEvent = header?.viewTrackingEvent?.fragments?.trackingEvent,
        navigate = snapshot.input.navigate
      )
    )
    return when {
      heroCarouselRenderModel.heroCarousel.headers.isEmpty() -> {
        ICHeaderRenderModel.Normal(data)
      }
      else -> {
        ICHeaderRenderModel.HeroCarousel(
          headerData = data,
          updateStatusBar = snapshot.input.updateStatusBar,
          heroCarousel = heroCarouselRenderModel.heroCarousel
        )
      }
    }
  }

  /**
   * Everything evaluate reads, including the navigation lambdas that the callbacks and effects
   * invoke.
   */
  data class Input(
    val cacheKey: String,
    val postalCode: String,
    val homeLoadId: ICHomeLoadId,
    val section: HeaderSection?,
    val currentLocation: UC<CurrentLocationQuery.Data>,
    val loggedInAppConfiguration: ICLoggedInAppConfiguration?,
    val openNavigationDrawer: () -> Unit,
    val navigateToChangeLocation: () -> Unit,
    val navigateToGuestLogin: () -> Unit,
    val navigateToSearch: () -> Unit,
    val updateStatusBar: (Boolean) -> Unit,
    val viewAnalyticsTracker: ICViewAnalyticsTracker,
    val navigate: (ICAnnouncementBannerNavigationEvent) -> Unit
  ) {
    /**
     * Computed once when Input is built; it is null when the location content or any field on the
     * way to lineOneString is absent.
     */
    val addressLineOne = currentLocation.contentOrNull()?.currentLocation?.address?.viewSection?.lineOneString
  }

  /**
   * Analytics section for the header. elements lists only the account menu and address buttons,
   * while cartButton is tracked directly by the cart badge callback.
   */
  data class HeaderSection(
    val data: HomeLayoutQuery.Data,
    val accountMenuButton: ICElement<Unit>,
    val addressManagementButton: ICElement<Unit>,
    val cartButton: ICElement<Unit>,
    override val props: ICSectionProps
  ) : ICSection<Any> {
    override val elements: List<ICElement<Any>> = listOf(
      accountMenuButton,
      addressManagementButton
    )
  }

  /**
   * Loads the avatar circle-cropped and shows the placeholder avatar if loading fails.
   */
  data class AvatarImage(val avatarImageUrl: String?): Image {
    override fun apply(view: ImageView) {
      view.context?.let { context ->
        context.imageLoader.enqueue(
          ImageRequest.Builder(view.context)
            .data(avatarImageUrl)
            .transformations(CircleCropTransformation())
            .target(object : Target {
              override fun onError(error: Drawable?) {
                view.setImageResource(R.drawable.ds_placeholder_avatar)
              }
              override fun onSuccess(result: Drawable) {
                view.setImageDrawable(result)
              }
            })
            .build()
        )
      }
    }
  }

  /**
   * Keeps the bolt icon hidden while loading and on failure, and shows it only once an image
   * arrives.
   */
  data class ExpressBoltImage(val expressBoldImageUrl: String?): Image {
    override fun apply(view: ImageView) {
      view.context?.let { context ->
        context.imageLoader.enqueue(
          ImageRequest.Builder(view.context)
            .data(expressBoldImageUrl)
            .target(object : Target {
              override fun onError(error: Drawable?) {
                view.isVisible = false
              }
              override fun onStart(placeholder: Drawable?) {
                view.isVisible = false
              }
              override fun onSuccess(result: Drawable) {
                view.isVisible = true
                view.setImageDrawable(result)
              }
            })
            .build()
        )
      }
    }
  }
}
