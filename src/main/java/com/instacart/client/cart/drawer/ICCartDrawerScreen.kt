/*
 * Renders the cart drawer from an ICCartDrawerRenderModel. Each call to render passes the content
 * state to an LCE renderer that shows or hides the list and the checkout footer. When modules are
 * present, renderState draws the checkout button, the header toolbar, the rows and the express
 * banner, and refreshes the adapter while the drawer is open. The banner is drawn with either a
 * new or a legacy layout on the same bound child views. The constructor wires the recycler view
 * and toolbar title and stores a toast manager on the root view, and a saved banner model keeps
 * banner analytics from firing again for an unchanged banner.
 */
package com.instacart.client.cart.drawer

import android.content.res.ColorStateList
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.ActionMenuView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.instacart.client.images.load
import com.instacart.client.core.di.entryPoint
import com.instacart.client.api.analytics.ICTrackableAnalytics
import com.instacart.client.api.cart.ICCartExpressBannerModule
import com.instacart.client.api.popup.ICBannerFromApiModule
import com.instacart.client.configuration.styles.actionColor
import com.instacart.client.core.ICContexts
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICFocusProtection
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.span.ICColor
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.core.views.text.setTextAppearanceCompat
import com.instacart.client.core.views.util.getString
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.toCoilNonItemImage
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICToolbar
import com.instacart.client.ui.ICToolbarStyle
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.client.modules.cart.ICCartHeaderRenderModel
import com.instacart.design.organisms.Footer
import com.instacart.design.organisms.toasts.ContainerStrategy
import com.instacart.design.organisms.toasts.ToastManager
import com.instacart.design.organisms.toasts.ToastManagerImpl
import com.instacart.design.view.ViewUtils
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.util.ILSpannedTextUtil
import com.pelvora.lce.UCT

class ICCartDrawerScreen(
    override val rootView: ICCartDrawerContainerView,
    private val adapter: ICCartAdapter,
    private val analyticsService: ICTrackableAnalytics,
) : ICViewProvider, RenderView<ICCartDrawerRenderModel> {
    private val expressBannerView: ICExpressTrialBannerView = rootView.findViewById(R.id.ic__core_view_expresstrial)
    private val toolbar: ICToolbar = rootView.findViewById(R.id.ic__cart_toolbar)
    val recyclerView: ICPrioritizedRecyclerView = rootView.findViewById(R.id.ic__cart_view_recycler_view)

    // Bottom Panel
    private val footer: Footer = rootView.findViewById(R.id.ic__cart_view_checkout_footer)
    /**
     * Built on the same root view. Its footer, disclaimer and checkoutButton are the views that
     * renderLce and renderState drive.
     */
    private val cartCheckoutActionScreen = ICCartCheckoutActionScreen(rootView)

    // Saved state
    private var savedExpressBannerRenderModel: ICCartExpressBannerRenderModel? = null

    /**
     * Enabled or disabled only through focusProtectionRenderer, which passes the boolean straight
     * to enable.
     */
    private val focusProtection: ICFocusProtection = ICFocusProtection("cart", rootView)

    /**
     * Shows the list and the checkout footer only while content is displayed
     */
    private val renderLce: Renderer<UCT<Any>> = ICLceRenderer
        .Builder(
            ICLoadingErrorScreen(rootView.toViewParent(rootView))
        ) {
            // The boolean is true only while content is shown, so loading and error states hide
            // both the rows and the checkout footer.
            recyclerView.isVisible = it
            cartCheckoutActionScreen.footer.isVisible = it
        }
        .apply {
            axMessenger = ICLoadingAccessibilityMessenger(
                ICAccessibilitySink(rootView.context.entryPoint<ICAccessibilityController>(), "cart"),
                ICLceAccessibilityMessages.create(rootView.context) {
                    // A null error message falls back to the generic error string, so the
                    // accessibility sink always gets text.
                    it ?: rootView.context.getString(R.string.il__text_generic_error)
                }
            )
        }
        .build<Any>()

    val focusProtectionRenderer: Renderer<Boolean> = Renderer {
        focusProtection.enable(it)
    }

    private val listItemRenderer: Renderer<List<Any>> = Renderer { items ->
        adapter.diffManager.applyChanges(adapter, items, true)
    }

    /**
     * The header updates the action menu with the passed in actions
     */
    private val headerRenderer: Renderer<ICCartHeaderRenderModel> = Renderer { model ->
        // Update Title
        toolbar.title = model.title
        toolbar.subtitle = model.subtitle

        // Update Actions
        val menu: Menu = toolbar.menu
        // Clearing first means actions from an earlier model never pile up. Each action's map key
        // becomes the menu item id, which the click listener below uses to look the action up
        // again.
        menu.clear()
        model.actions.forEach { (actionId, action) ->
            menu.add(Menu.NONE, actionId, Menu.NONE, action.label).also {
                MenuItemCompat.setContentDescription(
                    it,
                    rootView.context.getString(
                        R.string.ic__cart_menu_item_content_description,
                        action.label
                    )
                )
                // With exactly one action it is forced into the bar. With two or more, the items
                // keep whatever placement the menu gives them by default.
                if (model.actions.size == 1) {
                    it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }
            }
        }

        // Tint the action menu item text with the toolbar's action color
        val textColor = toolbar.actionColor(ICToolbarStyle.DEFAULT)

        val colorStateList: ColorStateList = ColorStateList.valueOf(textColor)
        // Tinting runs after the items are added. If the toolbar has no ActionMenuView child at
        // this point, it is skipped for this render.
        val actionMenuView: ActionMenuView? = toolbar.children
            .firstOrNull { it is ActionMenuView } as? ActionMenuView
        actionMenuView?.children?.forEach {
            if (it is ActionMenuItemView) {
                it.setTextColor(colorStateList)
                // Turning off all caps keeps each label in the case the model supplied.
                it.isAllCaps = false
            }
        }

        // The listener is replaced on every header render, so a click always runs the latest
        // model's perform. getValue finds the id because every item came from model.actions.
        toolbar.setOnMenuItemClickListener { item ->
            model.perform(model.actions.getValue(item.itemId))
            // Returning true marks the click as handled.
            true
        }
    }

    private val isDrawerOpen: Renderer<Boolean> = Renderer {
        if (it) {
            // This runs after listItemRenderer has applied the row diff in the same render, so an
            // open drawer always gets a full rebind on top of the diff.
            adapter.notifyDataSetChanged()
        }
    }

    private val renderState: Renderer<ICCartContainerState> = Renderer { model ->
        model.checkoutAction.let {
            cartCheckoutActionScreen.apply {
                // With no checkout action, both the disclaimer and the button are hidden, leaving
                // the footer empty.
                if (it == null) {
                    disclaimer.isVisible = false
                    checkoutButton.isVisible = false
                } else {
                    // A null disclaimer is treated as empty. For example, a disclaimer of "  " is
                    // blank, so it stays hidden.
                    disclaimer.isVisible = (it.module.serviceFeeDisclaimer ?: "").isNotBlank()
                    disclaimer.text = it.module.serviceFeeDisclaimer ?: ""

                    checkoutButton.isVisible = true
                    val action = it.module.labeledAction.action
                    // The button is enabled only for a non-empty action whose type is in
                    // VALID_ACTION_TYPES. It stays visible but disabled otherwise.
                    val isValidAction = action.isNotEmpty() && action.type in ICCartCheckoutButtonRenderModel.VALID_ACTION_TYPES
                    val isLoading = it.isLoading
                    checkoutButton.isEnabled = isValidAction
                    checkoutButton.setButtonText(it.module.labeledAction.label)
                    ViewUtils.setOnClick(checkoutButton, it.onClick)
                    checkoutButton.setInsetText(it.module.itemTotal)
                    checkoutButton.setLoading(isLoading)
                    // While loading, the accessibility label drops the total and uses the loading
                    // string instead.
                    checkoutButton.contentDescription = if (isLoading) {
                        rootView.getString(R.string.ic__cart_text_checkout_total_loading)
                    } else {
                        rootView.getString(R.string.ic__cart_text_checkout_with_total, it.module.itemTotal)
                    }
                }
            }
        }.let {
            // The first let's result is ignored. The header is drawn after the checkout state, and
            // a null header leaves the toolbar's previous title and actions in place.
            model.header?.let { headerRenderer(it) }
        }
        listItemRenderer(model.rows)
        // The banner view is hidden whenever the model has no express banner.
        expressBannerView.isVisible = (model.expressBanner != null)
        model.expressBanner?.let { banner ->
            expressBannerView.setOnClickListener(banner.onSelected)
            // This runs on every render that carries a banner, unlike the analytics call in
            // render, which fires only when the banner changes.
            banner.onViewAppeared()

            // Both designs reuse the same bound child views. Each one sets the visibility and
            // margins it needs, so switching between them does not leave stale layout behind.
            if (banner.banner.shouldShowNewDesign()) {
                banner.banner.setupNewDesign(expressBannerView)
            } else {
                banner.banner.bannerMobile.setupLegacyDesign(expressBannerView)
            }
        }

        // Checked last, so the full rebind sees the rows that were just applied.
        isDrawerOpen(model.drawerIsOpen)
    }

    override val render: Renderer<ICCartDrawerRenderModel> = Renderer { model ->
        model.content.let(renderLce)
        // renderState is skipped when modules() is null, so the checkout, header, rows and banner
        // keep what they showed last.
        model.modules()?.let(renderState)

        model.modules()?.expressBanner.let { expressBanner ->
            if (savedExpressBannerRenderModel != expressBanner &&
                expressBanner != null
            ) {
                // Tracking fires only when the banner differs from the one saved on the last
                // render. For example, renders carrying A, A, none, A track twice: on the first A
                // and again on the A after none.
                analyticsService.trackBackendTrackable(
                    expressBanner.banner.bannerMobile
                )
            }

            // The saved value is updated on every render, including to null, which resets the
            // comparison.
            savedExpressBannerRenderModel = expressBanner
        }
    }

    init {
        // Sets a default title before the first render. headerRenderer overwrites it once a header
        // arrives.
        toolbar.title = toolbar.getString(R.string.ic__cart_title)
        recyclerView.layoutManager = ICCartLinearLayoutManager(rootView.context)
        recyclerView.adapter = adapter

        // Stores the toast manager on the root view so it can be looked up by tag
        val toastContainer: ViewGroup = rootView.findViewById<ConstraintLayout>(R.id.ic__cart_view_root)
        // Toasts from this manager use the checkout footer as their bottom anchor.
        val configureToasts: ToastManager.() -> Unit = {
            setBottomAnchorView(footer)
        }
        // The strategy is picked from the container's class, with the ConstraintLayout strategy as
        // the fallback.
        val strategy: ContainerStrategy = when (toastContainer) {
            is FrameLayout -> ContainerStrategy.FrameLayoutStrategy()
            is CoordinatorLayout -> ContainerStrategy.CoordinatorLayoutStrategy()
            else -> ContainerStrategy.ConstraintLayoutStrategy()
        }
        val toastManager = ToastManagerImpl(toastContainer, strategy)
        toastManager.configureToasts()
        rootView.setTag(R.id.ds_toast_state_tag, toastManager)
    }

    private fun ICCartExpressBannerModule.setupNewDesign(expressBannerView: ICExpressTrialBannerView) {
        expressBannerView.binding.apply {
            (pager as ICTextView).apply {
                // The new design uses pager for the formatted header with a 4pt bottom margin and
                // shows pageIndicator for the subheader.
                setFormattedText(headerFormatted)
                setTextAppearanceCompat(R.style.ds_body_medium_1)

                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = context.resources.getDimensionPixelSize(R.dimen.ds_space_4pt)
                }
            }
            (pageIndicator as ICTextView).apply {
                setFormattedText(subHeaderFormatted)
                isVisible = true
                setTextAppearanceCompat(R.style.ds_body_small_2)
            }
            // When there is web graphic content, it loads into next with its alt text as the
            // content description. Otherwise the whole banner gets the placement background
            // colour.
            if (graphicsWeb.isNotEmpty()) {
                (next as ImageView).apply {
                    contentDescription = graphicsWeb?.alt
                    load(graphicsWeb)
                }
            } else {
                expressBannerView.setBackgroundColor(
                    ContextCompat.getColor(
                        expressBannerView.context,
                        R.color.ic__cart_express_placement_background
                    )
                )
            }
            // The icon always goes into previous through the Coil image conversion, whichever
            // branch ran above.
            iconWeb.toCoilNonItemImage().apply(previous as ImageView)
        }
    }

    private fun ICBannerFromApiModule.setupLegacyDesign(expressBannerView: ICExpressTrialBannerView) {
        expressBannerView.binding.apply {
            (next as ImageView).apply {
                // The background colour comes from the module, with the surface colour as the
                // fallback passed to parse.
                setBackgroundColor(
                    ICColorUtils.parse(
                        this@setupLegacyDesign.backgroundColor,
                        ContextCompat.getColor(
                            context,
                            R.color.ic__surface
                        )
                    )
                )
                load(this@setupLegacyDesign.backgroundImage)
            }
            // The highlighted part of the body is drawn bold, in the module's highlight colour or
            // the primary text colour as a fallback.
            val highlightStyle = ICSpanStyle(
                textColor = ICColor(
                    ICColorUtils.parse(
                        this@setupLegacyDesign.highlightedCopyColor,
                        ContextCompat.getColor(expressBannerView.context, R.color.ic__text_primary)
                    )
                ),
                typeface = ICContexts.getFontCompat(expressBannerView.context, R.font.ds_bold)
            )
            // A null highlight becomes an empty string, so the span builder always gets non-null
            // text.
            val highlightedText = this@setupLegacyDesign.highlightedCopy ?: ""
            (pager as ICTextView).apply {
                text = ILSpannedTextUtil.getSpannedTextBuilder(
                    this@setupLegacyDesign.body,
                    highlightedText,
                    ICSpan(highlightStyle),
                )

                // The current colours are captured first, so a body colour that parses to null
                // leaves the text colour unchanged.
                val defaultTextColors = textColors
                setTextColor(
                    ICColorUtils.parse(this@setupLegacyDesign.bodyColor)
                        ?.let { ColorStateList.valueOf(it) }
                        ?: defaultTextColors
                )

                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = context.resources.getDimensionPixelSize(R.dimen.ds_space_8pt)
                }
            }
            (pageIndicator as ICTextView).apply {
                // The legacy design has no subheader, so this hides the pageIndicator that the new
                // design may have shown.
                isVisible = false
            }
            val icon = this@setupLegacyDesign.icon
            (previous as ImageView).apply {
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The icon's width and height are converted with dpToPx before being applied
                    // to previous.
                    width = ILDisplayUtils.dpToPx(icon.width).toInt()
                }
                // Only re-applies the layout params when the height actually changes
                val iconHeight = ILDisplayUtils.dpToPx(icon.height).toInt()
                val params = layoutParams as ViewGroup.MarginLayoutParams
                if (iconHeight != params.height) {
                    params.height = iconHeight
                    layoutParams = params
                }
                load(icon)
            }
        }
    }
}
