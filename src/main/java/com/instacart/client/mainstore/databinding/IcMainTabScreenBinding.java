/*
 * Holds typed references to the views of the main tab screen so callers skip repeated id lookups.
 * inflate() inflates ic__main_tab_screen and hands the root to bind(), which finds each child by
 * id, wraps the storefront loading overlay in its own nested binding and calls the classId 0
 * constructor. All three constructors fill the same eleven view fields, each from a different set
 * of view types, and getRoot() reads classId to choose which stored view is the root.
 */
package com.instacart.client.mainstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICTextView;
import com.instacart.client.mainstore.ICTabInsetFrameLayout;
import com.instacart.client.modules.cart.ICCartRetailerHeaderView;
import com.instacart.client.qualityguarantee.view.ICQualityGuaranteeInlineView;
import com.instacart.client.ui.ICProgressBar;
import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.BottomNavigationView;

/**
 * Shared binding for several layouts; {@code classId} selects which layout it holds.
 */
public final class IcMainTabScreenBinding implements ViewBinding {
    /**
     * Set by whichever constructor built the object: 0 for the FrameLayout-rooted constructor, 1
     * for the ICCartRetailerHeaderView one, 2 for the one taking divider first.
     */
    public final int classId;
    /**
     * Typed Object because its class depends on classId: an IcStorefrontLoadingOverlayBinding for
     * 0, an ICQualityGuaranteeInlineView for 1 and an ICTextView for 2, so callers must check
     * classId before casting; the other Object fields follow the same pattern.
     */
    public final Object storefrontLoadingOverlay;
    public final View divider;
    /**
     * A BottomNavigationView only when classId is 0; an ICTextView for 1 and 2.
     */
    public final Object bottomNavigation;
    public final Object icMaintabscontainerTabsContainer;
    public final ImageView icMaintabscontainerTooltipImage;
    public final Object mainTabRoot;
    public final Object homeViewTabContainer;
    public final Object icMaintabscontainerTooltip;
    public final Object tabsCardView;
    public final Object icMaintabscontainerTooltipContainer;
    /**
     * A FrameLayout for 0, an ICCartRetailerHeaderView for 1 and a Space for 2; getRoot() returns
     * it only for 0 and 1.
     */
    public final Object rootView;

    public IcMainTabScreenBinding(
        ICCartRetailerHeaderView rootView,
        Barrier mainTabRoot,
        ICTextView bottomNavigation,
        ImageView icMaintabscontainerTooltipImage,
        ICTextView homeViewTabContainer,
        View divider,
        ImageView icMaintabscontainerTabsContainer,
        ICTextView icMaintabscontainerTooltip,
        ICProgressBar icMaintabscontainerTooltipContainer,
        ICQualityGuaranteeInlineView storefrontLoadingOverlay,
        ICTextView tabsCardView
    ) {
        // With classId 1, getRoot() casts rootView to ICCartRetailerHeaderView.
        classId = 1;
        this.rootView = rootView;
        this.mainTabRoot = mainTabRoot;
        this.bottomNavigation = bottomNavigation;
        this.icMaintabscontainerTooltipImage = icMaintabscontainerTooltipImage;
        this.homeViewTabContainer = homeViewTabContainer;
        this.divider = divider;
        this.icMaintabscontainerTabsContainer = icMaintabscontainerTabsContainer;
        this.icMaintabscontainerTooltip = icMaintabscontainerTooltip;
        this.icMaintabscontainerTooltipContainer = icMaintabscontainerTooltipContainer;
        this.storefrontLoadingOverlay = storefrontLoadingOverlay;
        this.tabsCardView = tabsCardView;
    }

    public IcMainTabScreenBinding(
        FrameLayout rootView,
        BottomNavigationView bottomNavigation,
        View divider,
        ICTabInsetFrameLayout homeViewTabContainer,
        ConstraintLayout icMaintabscontainerTabsContainer,
        ICNonActionTextView icMaintabscontainerTooltip,
        LinearLayout icMaintabscontainerTooltipContainer,
        ImageView icMaintabscontainerTooltipImage,
        FrameLayout mainTabRoot,
        IcStorefrontLoadingOverlayBinding storefrontLoadingOverlay,
        CardView tabsCardView
    ) {
        // bind() passes the same FrameLayout as both rootView and mainTabRoot to this constructor.
        classId = 0;
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.divider = divider;
        this.homeViewTabContainer = homeViewTabContainer;
        this.icMaintabscontainerTabsContainer = icMaintabscontainerTabsContainer;
        this.icMaintabscontainerTooltip = icMaintabscontainerTooltip;
        this.icMaintabscontainerTooltipContainer = icMaintabscontainerTooltipContainer;
        this.icMaintabscontainerTooltipImage = icMaintabscontainerTooltipImage;
        this.mainTabRoot = mainTabRoot;
        this.storefrontLoadingOverlay = storefrontLoadingOverlay;
        this.tabsCardView = tabsCardView;
    }

    public IcMainTabScreenBinding(
        View divider,
        Space rootView,
        Button mainTabRoot,
        ICTextView bottomNavigation,
        View homeViewTabContainer,
        ICTextView icMaintabscontainerTabsContainer,
        ImageView icMaintabscontainerTooltipImage,
        RecyclerView icMaintabscontainerTooltip,
        Button icMaintabscontainerTooltipContainer,
        ICTextView storefrontLoadingOverlay,
        ICTextView tabsCardView
    ) {
        // With classId 2, getRoot() takes its default branch and returns divider, not the Space
        // stored in rootView.
        classId = 2;
        this.divider = divider;
        this.rootView = rootView;
        this.mainTabRoot = mainTabRoot;
        this.bottomNavigation = bottomNavigation;
        this.homeViewTabContainer = homeViewTabContainer;
        this.icMaintabscontainerTabsContainer = icMaintabscontainerTabsContainer;
        this.icMaintabscontainerTooltipImage = icMaintabscontainerTooltipImage;
        this.icMaintabscontainerTooltip = icMaintabscontainerTooltip;
        this.icMaintabscontainerTooltipContainer = icMaintabscontainerTooltipContainer;
        this.storefrontLoadingOverlay = storefrontLoadingOverlay;
        this.tabsCardView = tabsCardView;
    }

    @Override
    public View getRoot() {
        // Example: an object from bind() has classId 0, so this returns the inflated FrameLayout;
        // any value other than 0 or 1 returns divider.
        switch (classId) {
            case 0:
                return (FrameLayout) rootView;
            case 1:
                return (ICCartRetailerHeaderView) rootView;
            default:
                return divider;
        }
    }

    @NonNull
    public static IcMainTabScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcMainTabScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced false so the inflater returns the inflated root itself, which
        // bind() needs, while a non-null parent still supplies layout params; attaching happens in
        // the next step.
        View root = inflater.inflate(R.layout.ic__main_tab_screen, parent, false);
        // attachToParent true needs a non-null parent; with null, addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a FrameLayout or the casts throw ClassCastException; each child is fetched
     * by id through ICBindingViews.require with the expected type as the type argument, and the
     * storefront_loading_overlay view is handed to IcStorefrontLoadingOverlayBinding.bind, which
     * casts it to FrameLayout as well.
     */
    @NonNull
    public static IcMainTabScreenBinding bind(@NonNull View rootView) {
        // ic__main_tab_screen is layout 0 (the FrameLayout root); the overlay is its included layout.
        return new IcMainTabScreenBinding(
                (FrameLayout) rootView,
                ICBindingViews.<BottomNavigationView>require(rootView, R.id.bottom_navigation),
                ICBindingViews.<View>require(rootView, R.id.divider),
                ICBindingViews.<ICTabInsetFrameLayout>require(rootView, R.id.home_view_tab_container),
                ICBindingViews.<ConstraintLayout>require(rootView, R.id.ic_maintabscontainer_tabs_container),
                ICBindingViews.<ICNonActionTextView>require(rootView, R.id.ic_maintabscontainer_tooltip),
                ICBindingViews.<LinearLayout>require(rootView, R.id.ic_maintabscontainer_tooltip_container),
                ICBindingViews.<ImageView>require(rootView, R.id.ic_maintabscontainer_tooltip_image),
                (FrameLayout) rootView,
                IcStorefrontLoadingOverlayBinding.bind(ICBindingViews.<View>require(rootView, R.id.storefront_loading_overlay)),
                ICBindingViews.<CardView>require(rootView, R.id.tabs_card_view));
    }
}
