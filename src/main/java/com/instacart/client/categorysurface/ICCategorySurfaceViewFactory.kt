/*
 * Builds the view layer for one of two screens from an inflated layout. The public constructor
 * used decides which one, by fixing the kind, the dependency component and the layout id together.
 * Each path first finds its required child views by id and wraps them in binding objects. It then
 * takes non-null delegate factories from the component's dependencies and hands bindings and
 * factories to a screen object, which becomes the returned FeatureView. A missing view or a null
 * dependency fails at once with a NullPointerException instead of producing a partly built screen.
 */
package com.instacart.client.categorysurface

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.maps.MapView
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.categorysurface.delegates.ICPillsFlexLayoutDelegateFactory
import com.instacart.client.categorysurface.di.DaggerICCategorySurfaceFeatureFactory_Component
import com.instacart.client.categorysurface.di.ICCategorySurfaceFeatureFactory
import com.instacart.client.core.views.ICCardView
import com.instacart.client.core.views.ICStatusBarOverlayView
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.expresscreditback.ICExpressCreditBackAdapterDelegateFactory
import com.instacart.client.pickup.location.chooser.databinding.PickupNearAddressCardBinding
import com.instacart.client.pickupmap.ICPickupMapComponentFactory
import com.instacart.client.recipes.ui.databinding.IcImageRecipeCardLockupBinding
import com.instacart.client.referral.impl.databinding.IcScreenReferralBinding
import com.instacart.client.retailercollections.ICLoadingCardCarouselRowDelegateFactory
import com.instacart.client.retailercollections.ICLoadingRetailerCollectionsRowDelegateFactory
import com.instacart.client.retailercollections.ICLoadingRetailerRowDelegateFactory
import com.instacart.client.retailercollections.ICRetailerCollectionCarouselDelegateFactory
import com.instacart.client.starmarket.R
import com.instacart.client.ui.databinding.IcCoreViewStandardviewsBinding
import com.instacart.client.ui.databinding.IcCoreViewToolbarBinding
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance
import com.instacart.library.widgets.ILForegroundConstraintLayout
import com.instacart.pickup.location.chooser.DaggerICPickupLocationChooserFactory_Component
import com.instacart.pickup.location.chooser.ICPickupLocationChooserFactory
import com.instacart.pickup.location.chooser.ui.ICPickupScreen
import java.util.Objects

/**
 * Serves two screens: the category surface and the pickup location chooser,
 * selected by the constructor that was used.
 */
class ICCategorySurfaceViewFactory private constructor(
    private val kind: Int,
    private val component: Any,
    @LayoutRes layoutId: Int
) : LayoutViewFactory<ICCategorySurfaceRenderModel>(layoutId) {

    /**
     * Pairs the category surface kind with its layout. The component must in fact be the generated
     * Dagger implementation, because createCategorySurface casts it to that class, and any other
     * implementation fails there with ClassCastException.
     */
    constructor(component: ICCategorySurfaceFeatureFactory.Component) :
        this(KIND_CATEGORY_SURFACE, component, R.layout.ic__category_surface_screen)

    /**
     * Pairs the pickup kind with the pickup layout. As with the other constructor,
     * createPickupLocation later casts the component to its generated Dagger class.
     */
    constructor(component: ICPickupLocationChooserFactory.Component) :
        this(KIND_PICKUP_LOCATION, component, R.layout.ic__pickup_location_screen)

    /**
     * Only the two constructors set kind, so it is either 0 or 1; any value other than
     * KIND_CATEGORY_SURFACE takes the pickup path.
     */
    override fun ViewInstance.create(): FeatureView<ICCategorySurfaceRenderModel> {
        return when (kind) {
            KIND_CATEGORY_SURFACE -> createCategorySurface()
            else -> createPickupLocation()
        }
    }

    private fun ViewInstance.createCategorySurface(): FeatureView<ICCategorySurfaceRenderModel> {
        // view is the root inflated from the layout id given to the superclass, so the ids below
        // must exist in that layout.
        val root = view
        // missingView returns Nothing, so the elvis branch never yields a value and list is
        // non-null from here on.
        val list = ViewBindings.findChildViewById<RecyclerView>(root, R.id.ic__category_surface_screen_list)
            ?: missingView(root, R.id.ic__category_surface_screen_list)
        // The layout's root must be an ICTopNavigationLayout, or this cast throws
        // ClassCastException.
        val layout = root as ICTopNavigationLayout
        // The root layout fills two of the binding's view slots, with the list between them.
        val binding = IcScreenReferralBinding(layout, list, layout, 2)

        // Unchecked downcast: the dependencies accessor exists only on the generated component
        // class.
        val daggerComponent = component as DaggerICCategorySurfaceFeatureFactory_Component
        // Each dependency goes through requireNonNull, so a null from the component throws with
        // the shared message instead of reaching the adapter factory.
        val pillsFlexLayoutDelegateFactory: ICPillsFlexLayoutDelegateFactory = Objects.requireNonNull(
            daggerComponent.dependencies.pillsFlexLayoutDelegateFactory(), NON_NULL_COMPONENT_METHOD
        )
        val loadingRetailerRowDelegateFactory: ICLoadingRetailerRowDelegateFactory = Objects.requireNonNull(
            daggerComponent.dependencies.loadingRetailerRowDelegateFactory(), NON_NULL_COMPONENT_METHOD
        )
        val loadingCardCarouselRowDelegateFactory: ICLoadingCardCarouselRowDelegateFactory = Objects.requireNonNull(
            daggerComponent.dependencies.loadingCardCarouselRowDelegateFactory(), NON_NULL_COMPONENT_METHOD
        )
        val loadingRetailerCollectionsRowDelegateFactory: ICLoadingRetailerCollectionsRowDelegateFactory = Objects.requireNonNull(
            daggerComponent.dependencies.loadingRetailerCollectionsRowDelegateFactory(), NON_NULL_COMPONENT_METHOD
        )
        val trackableRowDelegateFactory: ICTrackableRowDelegateFactory = Objects.requireNonNull(
            daggerComponent.dependencies.trackableRowDelegateFactory(), NON_NULL_COMPONENT_METHOD
        )
        val retailerCollectionCarouselDelegateFactory: ICRetailerCollectionCarouselDelegateFactory = Objects.requireNonNull(
            daggerComponent.dependencies.retailerCollectionCarouselDelegateFactory(), NON_NULL_COMPONENT_METHOD
        )
        val expressCreditBackDelegateFactory: ICExpressCreditBackAdapterDelegateFactory = Objects.requireNonNull(
            daggerComponent.dependencies.expressCreditBackDelegateFactory(), NON_NULL_COMPONENT_METHOD
        )
        // The seven factories are passed by position, so this order must match the parameter order
        // of ICCategorySurfaceAdapterFactory.
        val adapterFactory = ICCategorySurfaceAdapterFactory(
            pillsFlexLayoutDelegateFactory,
            loadingRetailerRowDelegateFactory,
            loadingCardCarouselRowDelegateFactory,
            loadingRetailerCollectionsRowDelegateFactory,
            trackableRowDelegateFactory,
            retailerCollectionCarouselDelegateFactory,
            expressCreditBackDelegateFactory
        )
        return featureView(ICCategorySurfaceScreen(binding, adapterFactory))
    }

    /**
     * Lookups follow the layout's nesting: toolbar, list, map, status overlay and status views
     * under the root, and the near-address views under their own container.
     */
    private fun ViewInstance.createPickupLocation(): FeatureView<ICCategorySurfaceRenderModel> {
        val root = view
        // The toolbar is found as a plain View and then cast, so a view with this id that is not a
        // Toolbar throws ClassCastException rather than hitting missingView.
        val toolbar = ViewBindings.findChildViewById<View>(root, R.id.ic__core_toolbar)
            ?: missingView(root, R.id.ic__core_toolbar)
        val toolbarView = toolbar as Toolbar
        // The toolbar fills both the root and the toolbar slot of its binding.
        val toolbarBinding = IcCoreViewToolbarBinding(toolbarView, toolbarView)
        val addressRecycler = ViewBindings.findChildViewById<RecyclerView>(root, R.id.ic__pickup_address_recycler)
            ?: missingView(root, R.id.ic__pickup_address_recycler)
        val map = ViewBindings.findChildViewById<MapView>(root, R.id.ic__pickup_location_map)
            ?: missingView(root, R.id.ic__pickup_location_map)
        val statusBar = ViewBindings.findChildViewById<ICStatusBarOverlayView>(root, R.id.ic__pickup_map_status_bar)
            ?: missingView(root, R.id.ic__pickup_map_status_bar)
        // As with the toolbar, the status views container is cast to FrameLayout and then serves
        // as both root and child of its binding.
        val statusViews = ViewBindings.findChildViewById<View>(root, R.id.ic__pickup_map_status_views)
            ?: missingView(root, R.id.ic__pickup_map_status_views)
        val statusViewsLayout = statusViews as FrameLayout
        val statusViewsBinding = IcCoreViewStandardviewsBinding(statusViewsLayout, statusViewsLayout)
        val addressEntryContainer = ViewBindings.findChildViewById<View>(root, R.id.pickup_address_entry_container)
            ?: missingView(root, R.id.pickup_address_entry_container)

        // These three views are searched inside addressEntryContainer, not the screen root, so
        // they must be its descendants.
        val nearAddress = ViewBindings.findChildViewById<ICTextView>(addressEntryContainer, R.id.ic_pickup_near_address)
            ?: missingView(addressEntryContainer, R.id.ic_pickup_near_address)
        val rightCarrot = ViewBindings.findChildViewById<ImageView>(addressEntryContainer, R.id.ic_pickup_near_address_right_carrot)
            ?: missingView(addressEntryContainer, R.id.ic_pickup_near_address_right_carrot)
        val nearContainer = ViewBindings.findChildViewById<ILForegroundConstraintLayout>(addressEntryContainer, R.id.ic_pickup_near_container)
            ?: missingView(addressEntryContainer, R.id.ic_pickup_near_container)
        // The container itself must be an ICCardView, because it is the root of the near-address
        // binding.
        val card = addressEntryContainer as ICCardView
        val nearAddressBinding = PickupNearAddressCardBinding(card, nearAddress, rightCarrot, nearContainer)

        val layout = root as ConstraintLayout
        // The screen binding gathers the root and every sub-binding found above.
        val binding = IcImageRecipeCardLockupBinding(
            layout,
            toolbarBinding,
            addressRecycler,
            map,
            statusBar,
            statusViewsBinding,
            nearAddressBinding
        )

        val daggerComponent = component as DaggerICPickupLocationChooserFactory_Component
        val pickupMapComponentFactory: ICPickupMapComponentFactory = Objects.requireNonNull(
            daggerComponent.dependencies.pickupMapComponentFactory(), NON_NULL_COMPONENT_METHOD
        )
        // The pickup screen needs only the map component factory besides the binding.
        val screen = ICPickupScreen(binding, pickupMapComponentFactory)
        // The pickup screen renders its own model; this factory shares one type parameter for both screens.
        @Suppress("UNCHECKED_CAST")
        return featureView(screen, screen) as FeatureView<ICCategorySurfaceRenderModel>
    }

    /**
     * Used as the fallback for every required lookup. getResourceName turns the numeric id into
     * its full resource name for the message; an id unknown to the resources makes that call throw
     * instead.
     */
    private fun missingView(root: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /**
     * The kind values are only compared against each other. The message is shared by every
     * requireNonNull check on component methods.
     */
    private companion object {
        const val KIND_CATEGORY_SURFACE = 0
        const val KIND_PICKUP_LOCATION = 1
        const val NON_NULL_COMPONENT_METHOD = "Cannot return null from a non-@Nullable component method"
    }
}
