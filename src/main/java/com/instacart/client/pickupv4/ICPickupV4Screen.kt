package com.instacart.client.pickupv4

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.viewmodel.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.instacart.client.cart.createCartBadgeRenderer
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.features.popup.`ICPopupService$$ExternalSyntheticLambda4`
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.views.util.getString
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.expresscreditback.ICExpressCreditBackViewFactory
import com.instacart.client.orderitems.`ICOrderItemsPreviewView$$ExternalSyntheticLambda0`
import com.instacart.client.pickupv4.availableretailers.ICPickupV4RetailerListRenderView
import com.instacart.client.pickupv4.databinding.IcPickupV4ScreenBinding
import com.instacart.client.pickupv4.map.ICPickupV4MapRenderView
import com.instacart.client.pickupv4.stores.ICPickupV4StoresCarouselRenderView
import com.instacart.client.pickupv4.stores.`ICPickupV4StoresCarouselRenderView$$ExternalSyntheticLambda1`
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.android.FragmentLifecycleCallback
import com.instacart.library.util.ILSpannedTextUtil
import com.instacart.maps.ICMapDelegate
import io.reactivex.rxjava3.core.Observable
import org.bouncycastle.crypto.engines.IDEAEngine

class ICPickupV4Screen(
    val binding: IcPickupV4ScreenBinding,
    val expressCreditBackViewFactory: ICExpressCreditBackViewFactory,
    engine: IDEAEngine
) : RenderView<ICPickupV4RenderModel>, FragmentLifecycleCallback {
    val mapDelegate = ICAndroidDi.getDependency(binding.rootView.context, ICMapDelegate::class.java)
    val map = ICPickupV4MapRenderView(binding.map, mapDelegate)
    val cartBadgeRenderer = binding.cartBadge.createCartBadgeRenderer()
    val enforcer = ICPickupV4UIStateEnforcer()

    val retailerListRenderView = ICPickupV4RetailerListRenderView(
        bottomSheet = binding.bottomSheet,
        recyclerView = binding.retailerList,
        noRetailersGroup = binding.noRetailersGroup,
        noRetailersTitle = binding.noRetailersTitle,
        noRetailersSubtitle = binding.noRetailersSubtitle,
        icContainer = engine,
        onBottomSheetOpen = enforcer.onBottomSheetShowing
    )
    val carouselRenderer = ICPickupV4StoresCarouselRenderView(
        carouselLayout = binding.carouselLayout,
        withPinBackButton = binding.carouselBack,
        carouselView = binding.carousel,
        onFinishAnimating = enforcer.carouselAnimationFinished
    )
    val loadingRenderer = ICLceRenderer.Builder(
        ICLoadingErrorScreen(
            container = (binding.rootView as View).findViewById<View>(com.instacart.client.starmarket.R.id.standard_views).toViewParent(),
        )
    ) { contentVisibility ->
        binding.map.isVisible = contentVisibility
        binding.cartBadge.isVisible = contentVisibility
        binding.addressCard.isVisible = contentVisibility
    }.build()
    val expressCreditBackComponent = expressCreditBackViewFactory.create(binding.rootView)
    val expressCreditBackRoot = expressCreditBackComponent.rootView
    val nearPrefix = binding.rootView.getString(com.instacart.client.starmarket.R.string.ic__pickup_v4_near_prefix)
    val tertiarySpan = ICSpan(ICSpanStyle(color = R.id.getICColor(binding.rootView.context, com.instacart.client.starmarket.R.color.ds_system_grayscale_50)))

    override val render = Renderer<ICPickupV4RenderModel> { model ->
        this.model = model
        // The loading renderer toggles visibility of the map, cart badge and address card together
        // with the content state.
        loadingRenderer.invoke(model.content)
        cartBadgeRenderer.invoke(model.cartBadgeRenderModel)
        map.render.invoke(model.pickupMapRenderModel)
        retailerListRenderView.render.invoke(model.availableRetailersRenderModel)
        carouselRenderer.render.invoke(model.carouselRenderModel)
        expressCreditBackComponent.render.invoke(model.expressCreditBackRenderModel)
        // The enforcer gets the new state here; its streams drive the carousel and sheet commands
        // subscribed in init.
        enforcer.render.invoke(model.state)
        binding.address.text = ILSpannedTextUtil.getSpannedTextBuilder(
            "$nearPrefix ${model.pickupNearText}",
            nearPrefix,
            tertiarySpan
        )
        // Top padding keeps map content below the address card; it reads the card's laid-out
        // bottom, so it is 0 until the first layout pass.
        map.paddingTop = binding.addressCard.bottom

        map.paddingBottom =
            when (model.state) {
                ICPickupV4RenderModel.State.Sheet -> {
                    val items = if (model.expressCreditBackRenderModel.content.isContent()) {
                        expressCreditBackRoot.height
                    } else {
                        0
                    }
                    ((binding.rootView.height - binding.rootView.context.resources.getDimensionPixelSize(com.instacart.client.starmarket.R.dimen.ic_pickup_v4_bottom_sheet_expanded_offset)) * 0.4).toInt() - items
                }
                else -> binding.carousel.height
            }

    }
    var model: ICPickupV4RenderModel? = null

    init {
        // The map view must receive onCreate before the lifecycle callbacks below forward start,
        // resume and the rest.
        binding.map.onCreate(null)

        binding.addressCard.setOnClickListener {
            // Taps before the first render do nothing because model is still null.
            model?.onChangeAddressTapped?.invoke()
        }

        // Applies the enforcer's commands to the carousel and the bottom sheet while the view is attached
        androidx.core.R.id.bindToLifecycle(binding.rootView) {
            // combineLatest emits only after all three enforcer streams have emitted at least
            // once, so no carousel or sheet command runs before then.
            Observable
                .combineLatest(
                    enforcer.currentState,
                    enforcer.bottomSheetEvents,
                    enforcer.carouselEvents,
                    `ICPickupV4UIStateEnforcer$$ExternalSyntheticLambda0`.INSTANCE
                )
                .filter(`ICPopupService$$ExternalSyntheticLambda4`.`INSTANCE$com$instacart$client$pickupv4$ICPickupV4UIStateEnforcer$$InternalSyntheticLambda$5$c82c4cbeacc7ab296feadf1be7ec11b98fbb754f664c172c7105f6992e5f2fd7$1`)
                .subscribe { command: ICPickupV4UIStateEnforcer.Command ->
                    command.showCarousel?.let { showCarousel ->
                        if (showCarousel) {
                            // The carousel is made visible before sliding up, otherwise the slide
                            // back to translationY 0 would not be seen.
                            carouselRenderer.root.visibility = View.VISIBLE
                            carouselRenderer.root.animate().translationY(0f)
                                .withEndAction(`ICOrderItemsPreviewView$$ExternalSyntheticLambda0`(carouselRenderer))
                        } else {
                            // Sliding down by the carousel's own height moves it fully off screen;
                            // the end action runs once the slide finishes.
                            carouselRenderer.root.animate().translationY(carouselRenderer.root.height.toFloat())
                                .withEndAction(`ICPickupV4StoresCarouselRenderView$$ExternalSyntheticLambda1`(carouselRenderer))
                        }
                    }
                    // A null showSheet leaves the sheet state unchanged, just as a null
                    // showCarousel leaves the carousel alone.
                    command.showSheet?.let { showSheet ->
                        if (showSheet) {
                            // Showing the sheet opens it half expanded rather than fully expanded.
                            retailerListRenderView.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                        } else {
                            retailerListRenderView.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                        }
                    }
                }
        }

        // The banner is added to the root so its CoordinatorLayout params can anchor it to the
        // bottom sheet; the cast requires the root to be a CoordinatorLayout.
        binding.rootView.addView(expressCreditBackRoot)
        (expressCreditBackRoot.layoutParams as CoordinatorLayout.LayoutParams).apply {
            anchorId = com.instacart.client.starmarket.R.id.bottom_sheet
            gravity = Gravity.TOP
            behavior = ICPickupV4ExpressCreditBackBehavior(expressCreditBackRoot.context)
            // The params are assigned back so the new anchor, gravity and behavior take effect.
            expressCreditBackRoot.layoutParams = this
        }
    }

    /**
     * The lifecycle callbacks forward to the map delegate so the map view follows the fragment
     * lifecycle.
     */
    override fun onStart() {
        mapDelegate.onStart(binding.map)
    }

    override fun onStop() {
        mapDelegate.onStop(binding.map)
    }

    override fun onResume() {
        mapDelegate.onResume(binding.map)
    }

    override fun onPause() {
        mapDelegate.onPause(binding.map)
    }

    override fun onLowMemory() {
        mapDelegate.onLowMemory(binding.map)
    }

    override fun onDestroyView() {
        mapDelegate.onDestroyView(binding.map)
    }

    override fun onActivityCreated(bundle: Bundle?) {
    }
}
