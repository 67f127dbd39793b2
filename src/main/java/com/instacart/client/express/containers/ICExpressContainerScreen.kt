/*
 * Shows one of several express layouts and switches between them on each content render. The
 * public renderer sends the content event to an LCE renderer, which handles loading and error and
 * then runs the content lambda. It also passes the optional add-loyalty-card model to an overlay
 * router. The first row's type chooses either a dedicated screen or the default recycler list with
 * its footer, and showDisplayType makes that choice visible. The render lambdas read skipMenuItem
 * and showDisplayType, which the init block assigns, so nothing may be rendered until construction
 * has finished.
 */
package com.instacart.client.express.containers

import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.instacart.client.ICExpressToolkitRow
import com.instacart.client.account.loyalty.addcard.ICAddLoyaltyCardScreenOverlayRouterFactory
import com.instacart.client.api.express.modules.ICAndroidStatusBarData
import com.instacart.client.api.express.modules.ICFormattedTextData
import com.instacart.client.api.modules.text.isTextNotEmpty
import com.instacart.client.browse.impl.databinding.IcContainerScreenIdsBinding
import com.instacart.client.confirmsubscription.ICExpressToolkitConfirmSubscriptionRenderModel
import com.instacart.client.confirmsubscription.ICExpressToolkitConfirmSubscriptionScreen
import com.instacart.client.containers.banners.ICGraphicsBannerRenderModel
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.core.views.util.activity
import com.instacart.client.core.views.util.getString
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.express.account.member.ICExpressMemberAccountRenderModel
import com.instacart.client.express.account.member.ICExpressMemberAccountRow
import com.instacart.client.express.account.member.ICExpressMemberAccountScreen
import com.instacart.client.express.account.nonmember.ICExpressNonMemberAccountRenderModel
import com.instacart.client.express.account.nonmember.ICExpressNonMemberAccountRow
import com.instacart.client.express.account.nonmember.ICExpressNonMemberAccountScreen
import com.instacart.client.express.account.nonmember.confirmation.ICExpressNonMemberAccountConfirmationFormRenderModel
import com.instacart.client.express.account.nonmember.confirmation.ICExpressNonMemberAccountConfirmationFormRow
import com.instacart.client.express.account.nonmember.confirmation.ICExpressNonMemberAccountConfirmationFormScreen
import com.instacart.client.express.modules.ICAccountHeaderRenderModel
import com.instacart.client.express.modules.ICAccountSectionRenderModel
import com.instacart.client.express.modules.ICSkipLinkRenderModel
import com.instacart.client.express.modules.getDecoratedTitle
import com.instacart.client.express.placement.paid.ICExpressPaidPlacementRenderModel
import com.instacart.client.express.placement.paid.ICExpressPaidPlacementScreen
import com.instacart.client.express.placement.paid.ICPaidPlacementRow
import com.instacart.client.express.placement.trial.ICExpressTrialPlacementView
import com.instacart.client.express.placement.trial.ICTrialPlacementRow
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICTextContainer
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.client.ui.richcollapsingtopnavigation.ICRichCollapsingTopNavigationLayout
import com.instacart.design.atoms.Dimension
import com.instacart.design.extensions.applyRenderModel
import com.instacart.design.molecules.Button
import com.instacart.design.organisms.Footer
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.formula.Renderer
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

/**
 * rootView must sit in a FragmentActivity, because the activity is cast below. It must also be a
 * ViewGroup, because the loyalty card router is built on it.
 */
class ICExpressContainerScreen(
  override val rootView: View,
  injector: ICExpressContainerAdapter.Injector,
  private val addLoyaltyCardScreenRouterFactory: ICAddLoyaltyCardScreenOverlayRouterFactory
) : ICViewProvider {

  /**
   * Every child view is looked up once, here, so rootView must already contain the layout with all
   * the ids used in Views.
   */
  private val binding = Views(rootView)
  /**
   * The cast fails during construction unless the hosting activity is a FragmentActivity.
   */
  private val activity = rootView.activity as FragmentActivity
  private val adapter: ICExpressContainerAdapter =
    ICExpressContainerAdapter(activity, injector)

  /**
   * The trial placement view renders itself, while each of the other dedicated screens wraps its
   * container view.
   */
  private val renderTrialPlacement = binding.trialPlacementView.render
  private val renderPaidPlacement: Renderer<ICExpressPaidPlacementRenderModel> =
    ICExpressPaidPlacementScreen(binding.paidPlacementView).render
  private val renderNonMemberAccount: Renderer<ICExpressNonMemberAccountRenderModel> =
    ICExpressNonMemberAccountScreen(binding.nonMemberAccountContainer).render
  private val renderNonMemberAccountConfirmationForm: Renderer<ICExpressNonMemberAccountConfirmationFormRenderModel> =
    ICExpressNonMemberAccountConfirmationFormScreen(binding.nonMemberAccountConfirmationContainer).render
  private val renderMemberAccount: Renderer<ICExpressMemberAccountRenderModel> =
    ICExpressMemberAccountScreen(binding.memberAccountContainer).render
  /**
   * The step wizard screen gets its own accessibility sink, built with the same DI controller
   * lookup that the LCE messenger uses below.
   */
  private val renderPartnershipStepWizardPage: Renderer<ICExpressToolkitConfirmSubscriptionRenderModel> =
    ICExpressToolkitConfirmSubscriptionScreen(
      binding.partnershipStepWizardPageContainer,
      ICAccessibilitySink(
        controller = ICAndroidDi.getDependency(rootView.context),
        tag = "express container screen"
      )
    ).render

  /**
   * Lazy, so the router is created on the first renderer call and every later render reuses it.
   */
  private val addLoyaltyCardScreenRouter by lazy {
    addLoyaltyCardScreenRouterFactory.createRouter(rootView as ViewGroup)
  }

  /**
   * Content is rendered before the overlay. The overlay model may be null and is handed to
   * renderNullable as it is.
   */
  val renderer = Renderer<ICExpressContainerRenderModel> { renderModel ->
    renderLce.invoke(renderModel.contentEvent)
    addLoyaltyCardScreenRouter.renderNullable(renderModel.addLoyaltyCardRenderModel)
  }

  /**
   * showContent toggles only the recycler. The dedicated containers keep whatever visibility
   * showDisplayType last gave them.
   */
  private val renderLce = ICLceRenderer.Builder(
    lceScreen = ICLoadingErrorScreen(rootView.toViewParent()),
    showContent = { isVisible ->
      binding.defaultListScreen.recycler.isVisible = isVisible
      if (!isVisible) {
        // The footer is hidden together with the list during loading or error. When content
        // arrives again, the list branch decides the footer's visibility afresh.
        binding.footer.visibility = View.GONE
      }
    }
  )
    .apply {
      // Loading and error states are reported through an accessibility sink tagged separately from
      // the step wizard's.
      axMessenger = ICLoadingAccessibilityMessenger(
        ICAccessibilitySink(
          controller = ICAndroidDi.getDependency(rootView.context),
          tag = "express container"
        ),
        ICLceAccessibilityMessages.create(rootView.context)
      )
    }
    .build<ICExpressContainerRenderModel.Content> { content ->
      val skip = (content.rows.find { it is ICSkipLinkRenderModel } as ICSkipLinkRenderModel?)
        ?.let { model -> { model.onSelect() } }
      // find takes the first skip link in the rows. If there is none, skip stays null and the menu
      // item stays hidden.
      skipMenuItem.isVisible = skip != null
      // The listener is replaced on every content render, so it always calls the latest skip
      // action. It returns true, consuming any menu click even when there is nothing to skip.
      binding.defaultListScreen.rootView.setOnMenuItemClickListener {
        skip?.invoke()
        true
      }

      // Only the first row picks the layout. For example, [ICPaidPlacementRow, header] shows only
      // the paid placement. An empty list gives null and falls through to the list layout with no
      // items.
      when(val row = content.rows.firstOrNull()) {
        is ICTrialPlacementRow -> {
          showDisplayType(DisplayType.PLACEMENT_TRIAL)
          renderTrialPlacement.invoke(row.renderModel)
        }
        is ICPaidPlacementRow -> {
          showDisplayType(DisplayType.PLACEMENT_PAID)
          renderPaidPlacement.invoke(row.renderModel)
        }
        is ICExpressNonMemberAccountRow -> {
          showDisplayType(DisplayType.NON_MEMBER_ACCOUNT)
          renderNonMemberAccount.invoke(row.renderModel)
        }
        is ICExpressNonMemberAccountConfirmationFormRow -> {
          showDisplayType(DisplayType.NON_MEMBER_ACCOUNT_CONFIRMATION_FORM)
          renderNonMemberAccountConfirmationForm.invoke(row.renderModel)
        }
        is ICExpressMemberAccountRow -> {
          showDisplayType(DisplayType.MEMBER_ACCOUNT)
          renderMemberAccount.invoke(row.renderModel)
        }
        is ICExpressToolkitRow -> {
          showDisplayType(DisplayType.PARTNERSHIP_STEP_WIZARD)
          renderPartnershipStepWizardPage.invoke(row.renderModel)
        }
        else -> {
          showDisplayType(DisplayType.LIST)
          // The list is built from all rows of the same content, minus the types in the filter.
          // For example, [status bar data, header, account section] becomes [header, account
          // section].
          val rows = content.rows
            .filter {
              it !is ICAndroidStatusBarData
                  && it !is ICTrialPlacementRow
                  && it !is ICPaidPlacementRow
                  && it !is ICExpressNonMemberAccountRow
                  && it !is ICExpressNonMemberAccountConfirmationFormRow
                  && it !is ICExpressToolkitRow
            }
          // Screen width in pixels, read once per render and shared by every warmUp call below.
          val screenWidth = ILDisplayUtils.getScreenWidth().toInt()
          val items = rows
            .map { item ->
              if (item is ICAccountHeaderRenderModel) {
                // Header and banner graphics are warmed up at full screen width while the items
                // are mapped, before the adapter binds them.
                adapter.graphicsImageLoadingUseCase.warmUp(adapter.context, item.graphics, screenWidth)
              }
              if (item is ICGraphicsBannerRenderModel) {
                adapter.graphicsImageLoadingUseCase.warmUp(adapter.context, item.graphics, screenWidth)
              }
              // Formatted text is turned into a text container whose title is decorated with the
              // adapter's bold span. Every other item passes through unchanged, so the order and
              // count match rows.
              when (item) {
                is ICFormattedTextData -> ICTextContainer(
                  2,
                  null,
                  true,
                  item.getDecoratedTitle(adapter.boldSpan, adapter.boldSpan, null)
                )
                else -> item
              }
            }
          // This is checked on the filtered rows. Because mapping keeps the order, their last
          // entry is also the last list item.
          val lastRowIsAccountSection = rows.lastOrNull() is ICAccountSectionRenderModel
          // The spacer gets a fresh randomUUID id on each render, so its id differs between
          // renders.
          adapter.setItems(
            if (lastRowIsAccountSection) {
              // Extra bottom space after a trailing account section
              items.plus(
                ICSpaceAdapterDelegate.RenderModel(
                  id = randomUUID(),
                  width = Dimension.Dp(0),
                  height = Dimension.Dp(32),
                  color = R.color.ic__transparent
                )
              )
            } else items
          )
          // The whole list is rebound after every content render.
          adapter.notifyDataSetChanged()
          binding.defaultListScreen.rootView.setTitle(content.title)
          val footer = content.footer
          // showDisplayType(LIST) has just made the footer visible. This branch then keeps it
          // visible only when the content has a footer.
          if (footer != null) {
            binding.footer.visibility = View.VISIBLE
            // With no disclaimer, the text view is hidden and its text is set to null.
            binding.footerDisclaimerText.isVisible = footer.formattedDisclaimer != null
            binding.footerDisclaimerText.text = footer.formattedDisclaimer?.toCharSequence(
              context = binding.root.context,
              actionHandler = footer.onFormattedAction
            )
            // LinkMovementMethod lets clickable spans in the disclaimer respond to taps, which is
            // how footer.onFormattedAction is reached.
            binding.footerDisclaimerText.movementMethod = LinkMovementMethod.getInstance()
            binding.footerDisclaimerButton.applyRenderModel(footer.buttonRenderModel)
            // The warning shows only when its text is not empty. A null warning also leaves the
            // text null.
            binding.footerWarningText.isVisible = footer.warningText.isTextNotEmpty()
            binding.footerWarningText.text = footer.warningText?.toCharSequence(
              context = binding.root.context,
              actionHandler = footer.onFormattedAction
            )
          } else {
            binding.footer.visibility = View.GONE
          }
        }
      }
    }

  /**
   * Assigned in init. Reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var skipMenuItem: MenuItem
  /**
   * Assigned at the end of init, after the menu and recycler are set up.
   */
  private val showDisplayType: Renderer<DisplayType>

  init {
    binding.defaultListScreen.rootView.apply {
      // Added once, hidden until some content carries a skip link, and always shown as an action
      // while visible.
      skipMenuItem = addMenuItem(
        textResourceId = R.string.ic__core_text_skip,
      ).apply {
        isVisible = false
        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
      }
      // The top navigation starts collapsed, with a back icon and a spoken label for it.
      setCollapsed(true)
      setNavigationIcon(ICNavigationIcon.BACK)
      setNavigationContentDescription(getString(R.string.ic__core_button_back))
      setNavigationOnClickListener {
        // The view's activity may be null, in which case the back tap does nothing.
        this@apply.activity?.onBackPressed()
      }
    }

    // The layout manager and adapter are attached once. Each render then only replaces the
    // adapter's items.
    binding.defaultListScreen.recycler.layoutManager = ICLinearLayoutManager(activity)
    binding.defaultListScreen.recycler.adapter = adapter

    // Each container is visible only for its own type, so exactly one shows at a time. LIST also
    // shows the footer. For example, MEMBER_ACCOUNT hides the list and the footer and shows only
    // memberAccountContainer.
    showDisplayType = Renderer { showDisplayType ->
      binding.trialPlacementView.isVisible = showDisplayType == DisplayType.PLACEMENT_TRIAL
      binding.paidPlacementView.isVisible = showDisplayType == DisplayType.PLACEMENT_PAID
      binding.nonMemberAccountContainer.isVisible = showDisplayType == DisplayType.NON_MEMBER_ACCOUNT
      binding.nonMemberAccountConfirmationContainer.isVisible = showDisplayType == DisplayType.NON_MEMBER_ACCOUNT_CONFIRMATION_FORM
      val isShowingList = showDisplayType == DisplayType.LIST
      binding.defaultListScreen.rootView.isVisible = isShowingList
      binding.footer.isVisible = isShowingList
      binding.memberAccountContainer.isVisible = showDisplayType == DisplayType.MEMBER_ACCOUNT
      binding.partnershipStepWizardPageContainer.isVisible = showDisplayType == DisplayType.PARTNERSHIP_STEP_WIZARD
    }
  }

  /**
   * One value per container that showDisplayType can make visible.
   */
  private enum class DisplayType {
    LIST,
    PLACEMENT_TRIAL,
    PLACEMENT_PAID,
    NON_MEMBER_ACCOUNT,
    NON_MEMBER_ACCOUNT_CONFIRMATION_FORM,
    MEMBER_ACCOUNT,
    PARTNERSHIP_STEP_WIZARD,
  }

  /**
   * The views of ic__express_screen: the default list (a top navigation layout holding the
   * recycler), the footer under it, and one container for each dedicated screen.
   */
  private class Views(val root: View) {
    /**
     * The default list screen is bound through its generated binding, which gives access to both
     * the top navigation layout and its recycler.
     */
    val defaultListScreen: IcContainerScreenIdsBinding =
      IcContainerScreenIdsBinding.bind(root.findViewById(R.id.default_list_screen))
    val footer: Footer = root.findViewById(R.id.footer)
    val footerDisclaimerText: ICTextView = root.findViewById(R.id.footer_disclaimer_text)
    val footerDisclaimerButton: Button = root.findViewById(R.id.footer_disclaimer_button)
    val footerWarningText: ICTextView = root.findViewById(R.id.footer_warning_text)
    val trialPlacementView: ICExpressTrialPlacementView = root.findViewById(R.id.trial_placement_view)
    val paidPlacementView: View = root.findViewById(R.id.paid_placement_view)
    val nonMemberAccountContainer: ICRichCollapsingTopNavigationLayout = root.findViewById(R.id.non_member_account_container)
    val nonMemberAccountConfirmationContainer: ViewGroup = root.findViewById(R.id.non_member_account_confirmation_container)
    val memberAccountContainer: ICRichCollapsingTopNavigationLayout = root.findViewById(R.id.member_account_container)
    val partnershipStepWizardPageContainer: View = root.findViewById(R.id.partnership_step_wizard_page_container)
  }
}
