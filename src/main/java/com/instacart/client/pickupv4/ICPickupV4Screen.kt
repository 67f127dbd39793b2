/*
 * Shows the pickup screen: a map, an address card, a retailer list in a bottom sheet, a stores
 * carousel, a cart badge and an express credit-back view, all driven by one render model. The
 * render lambda hands each part of the model to its own renderer. It keeps the model for the
 * address-card click and resizes the map padding so the map's content stays clear of the card, the
 * sheet or the carousel. A UI state enforcer gets the model state plus callbacks from the sheet
 * and the carousel. In init its three streams are merged into commands that slide the carousel and
 * set the sheet state while the root view is attached. The fragment lifecycle calls are passed on
 * to the map delegate.
 */
package com.instacart.client.pickupv4

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.MapView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.instacart.client.cart.createCartBadgeRenderer
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.span.getICColor
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.views.ICCardView
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.core.views.util.getString
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.expresscreditback.ICExpressCreditBackViewFactory
import com.instacart.client.pickupv4.availableretailers.ICPickupV4RetailerListRenderView
import com.instacart.client.pickupv4.databinding.IcPickupV4ScreenBinding
import com.instacart.client.pickupv4.map.ICPickupV4MapRenderView
import com.instacart.client.pickupv4.network.ICPickupV4RetailersQueryFormula
import com.instacart.client.pickupv4.stores.ICPickupV4StoresCarouselRenderView
import com.instacart.client.ui.delegates.ICCoreDelegateFactory
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.molecules.CartButtonActionView
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.android.FragmentLifecycleCallback
import com.instacart.library.util.ILSpannedTextUtil
import com.instacart.maps.ICMapDelegate
import io.reactivex.rxjava3.core.Observable

class ICPickupV4Screen(
    val binding: IcPickupV4ScreenBinding,
    val expressCreditBackViewFactory: ICExpressCreditBackViewFactory,
    coreDelegateFactory: ICCoreDelegateFactory
) : RenderView<ICPickupV4RenderModel>, FragmentLifecycleCallback {
    // The binding holds the screen layout's views untyped; this screen uses the coordinator form.
    private val rootView = binding.rootView as CoordinatorLayout
    private val mapView = binding.map as MapView
    private val addressView = binding.address as TextView
    private val addressCard = binding.addressCard as ICCardView
    private val cartBadge = binding.cartBadge as CartButtonActionView
    private val carousel = binding.carousel as ViewPager2

    /**
     * The map delegate is looked up through the root view's context; the map renderer and every
     * lifecycle forward below use it.
     */
    val mapDelegate = ICAndroidDi.getDependency(rootView.context, ICMapDelegate::class.java)
    val map = ICPickupV4MapRenderView(mapView, mapDelegate)
    val cartBadgeRenderer = cartBadge.createCartBadgeRenderer()
    /**
     * The enforcer decides when the sheet and the carousel show: the sheet view reports through
     * onBottomSheetShowing, the carousel through carouselAnimationFinished, and render passes it
     * the model state.
     */
    val enforcer = ICPickupV4UIStateEnforcer()

    val retailerListRenderView = ICPickupV4RetailerListRenderView(
        bottomSheet = binding.bottomSheet,
        recyclerView = binding.retailerList as RecyclerView,
        errorViewGroup = binding.noRetailersGroup,
        noRetailersTitle = binding.noRetailersTitle as TextView,
        noRetailersSubtitle = binding.noRetailersSubtitle as TextView,
        coreDelegateFactory = coreDelegateFactory,
        bottomSheetStateListener = enforcer.onBottomSheetShowing
    )
    val carouselRenderer = ICPickupV4StoresCarouselRenderView(
        root = binding.carouselLayout as LinearLayout,
        view = binding.carouselBack as ImageButton,
        carousel = carousel,
        onCarouselAnimationFinished = enforcer.carouselAnimationFinished
    )
    /**
     * Loading and error views are drawn into the standard_views container; the lambda shows or
     * hides the map, cart badge and address card together with the content.
     */
    val loadingRenderer = ICLceRenderer.Builder(
        ICLoadingErrorScreen(
            parent = rootView.findViewById<View>(com.instacart.client.starmarket.R.id.standard_views).toViewParent(),
        )
    ) { contentVisibility ->
        mapView.isVisible = contentVisibility
        cartBadge.isVisible = contentVisibility
        addressCard.isVisible = contentVisibility
    }.build<ICPickupV4RetailersQueryFormula.Output>()
    val expressCreditBackComponent = expressCreditBackViewFactory.create(rootView)
    val expressCreditBackRoot = expressCreditBackComponent.rootView
    /**
     * The prefix is used twice: as the start of the address text and as the part of it that gets
     * the gray span.
     */
    val nearPrefix = rootView.getString(com.instacart.client.starmarket.R.string.ic__pickup_v4_near_prefix)
    val tertiarySpan = ICSpan(ICSpanStyle(textColor = rootView.context.getICColor(com.instacart.client.starmarket.R.color.ds_system_grayscale_50)))

    override val render = Renderer<ICPickupV4RenderModel> { model ->
        this.model = model
        loadingRenderer.invoke(model.content)
        cartBadgeRenderer.invoke(model.cartBadgeRenderModel)
        map.render.invoke(model.pickupMapRenderModel)
        retailerListRenderView.render.invoke(model.availableRetailersRenderModel)
        carouselRenderer.render.invoke(model.carouselRenderModel)
        expressCreditBackComponent.render.invoke(model.expressCreditBackRenderModel)
        enforcer.render.invoke(model.state)
        // The result reads "<prefix> <pickupNearText>", with only the prefix colored gray.
        addressView.text = ILSpannedTextUtil.getSpannedTextBuilder(
            "$nearPrefix ${model.pickupNearText}",
            nearPrefix,
            tertiarySpan
        )
        // Top padding equals the card's bottom edge, which is 0 until the card has been laid out.
        map.paddingTop = addressCard.bottom

        // The bottom padding keeps map content out from under whichever panel the state shows.
        map.paddingBottom =
            when (model.state) {
                ICPickupV4RenderModel.State.Sheet -> {
                    // In Sheet state the padding is 40% of the root height less the expanded
                    // offset, minus the credit-back height when it has content. For example, root
                    // 2000, offset 200 and credit-back 120 give 1800 * 0.4 = 720, less 120 = 600.
                    val items = if (model.expressCreditBackRenderModel.content.isContent()) {
                        expressCreditBackRoot.height
                    } else {
                        0
                    }
                    ((rootView.height - rootView.context.resources.getDimensionPixelSize(com.instacart.client.starmarket.R.dimen.ic_pickup_v4_bottom_sheet_expanded_offset)) * 0.4).toInt() - items
                }
                else -> carousel.height
            }

    }
    var model: ICPickupV4RenderModel? = null

    init {
        // MapView needs onCreate before the start, resume and other calls the delegate forwards;
        // no saved state is restored.
        mapView.onCreate(null)

        addressCard.setOnClickListener {
            model?.onChangeAddressTapped?.invoke()
        }

        // Applies the enforcer's commands to the carousel and the bottom sheet while the view is attached
        rootView.bindToLifecycle {
            // combineLatest emits nothing until all three enforcer streams have emitted once, then
            // a command on each later change.
            Observable
                .combineLatest(
                    enforcer.currentState,
                    enforcer.bottomSheetEvents,
                    enforcer.carouselEvents,
                    ICPickupV4UIStateEnforcerCommandMapper
                )
                // A command with nothing to change is dropped.
                .filter { it.showSheet != null || it.showCarousel != null }
                .subscribe { command: ICPickupV4UIStateEnforcer.Command ->
                    command.showCarousel?.let { showCarousel ->
                        if (showCarousel) {
                            // Made visible before sliding up to its laid-out position, otherwise
                            // the animation would not be seen.
                            carouselRenderer.root.visibility = View.VISIBLE
                            carouselRenderer.root.animate().translationY(0f)
                                .withEndAction { carouselRenderer.onCarouselAnimationFinished(true) }
                        } else {
                            // Slides down by its own height, off the bottom edge; visibility stays
                            // as is. Both end actions report the final state back through the
                            // carousel renderer's callback.
                            carouselRenderer.root.animate().translationY(carouselRenderer.root.height.toFloat())
                                .withEndAction { carouselRenderer.onCarouselAnimationFinished(false) }
                        }
                    }
                    command.showSheet?.let { showSheet ->
                        if (showSheet) {
                            // Showing uses half-expanded rather than fully expanded; hiding takes
                            // the sheet fully off screen.
                            retailerListRenderView.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                        } else {
                            retailerListRenderView.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                        }
                    }
                }
        }

        // Added to the coordinator root so the anchor and behavior below take effect; it sits
        // anchored to the bottom sheet with top gravity.
        rootView.addView(expressCreditBackRoot)
        (expressCreditBackRoot.layoutParams as CoordinatorLayout.LayoutParams).apply {
            anchorId = com.instacart.client.starmarket.R.id.bottom_sheet
            gravity = Gravity.TOP
            behavior = ICPickupV4ExpressCreditBackBehavior(expressCreditBackRoot.context)
            // The edited params are assigned back so the view picks up the anchor, gravity and
            // behavior.
            expressCreditBackRoot.layoutParams = this
        }
    }

    override fun onStart() {
        mapDelegate.onStart(mapView)
    }

    override fun onStop() {
        mapDelegate.onStop(mapView)
    }

    override fun onResume() {
        mapDelegate.onResume(mapView)
    }

    override fun onPause() {
        mapDelegate.onPause(mapView)
    }

    override fun onLowMemory() {
        mapDelegate.onLowMemory(mapView)
    }

    override fun onDestroyView() {
        mapDelegate.onDestroyView(mapView)
    }

    /**
     * Nothing to do here: the map view was already created in init.
     */
    override fun onActivityCreated(bundle: Bundle?) {
    }
}
