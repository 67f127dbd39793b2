/*
 * Holds the pickup screen's views in one of two shapes, told apart by classId. The bind method
 * only builds the coordinator form (classId 0) by finding each required child by id, while the
 * top-navigation form (classId 1) is built only through its constructor. getRoot casts the stored
 * root back according to classId, and callers must do the same for every Object field. The
 * required helper does each lookup and turns a missing id into a NullPointerException that names
 * the resource.
 */
package com.instacart.client.pickupv4.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.MapView;
import com.instacart.client.core.views.ICCardView;
import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICTextView;
import com.instacart.client.infotray.databinding.IcModuleRowInfoTrayHeroImageBinding;
import com.instacart.client.ui.databinding.IcCoreViewStandardviewsBinding;
import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.CartButtonActionView;
import com.instacart.design.organisms.ICTopNavigationLayout;
import com.instacart.design.row.RowView;

/**
 * One binding class serves two unrelated layouts, so most fields are typed Object and their real
 * type depends on classId; cast them only after checking it.
 */
public final class IcPickupV4ScreenBinding implements ViewBinding {

  // Selects the layout this binding holds: 0 for the coordinator layout, otherwise the top navigation layout.
  public final int classId;

  /**
   * A CoordinatorLayout when classId is 0, and an ICTopNavigationLayout otherwise.
   */
  @NonNull
  public final Object rootView;

  @NonNull
  public final Object address;

  @NonNull
  public final Object addressCard;

  /**
   * Typed directly because both constructors pass a ConstraintLayout here, so no classId check is
   * needed before use.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final Object carousel;

  @NonNull
  public final Object carouselBack;

  @NonNull
  public final Object carouselLayout;

  @NonNull
  public final Object cartBadge;

  /**
   * In the coordinator form bind passes the root itself, so this is the same object as rootView.
   * In the top-navigation form it is an ICTextView.
   */
  @NonNull
  public final Object icPickupV4ScreenRoot;

  /**
   * Both forms pass an ImageView, so this field needs no cast.
   */
  @NonNull
  public final ImageView icon;

  /**
   * A MapView in the coordinator form.
   */
  @NonNull
  public final Object map;

  /**
   * Both forms pass a Group.
   */
  @NonNull
  public final Group noRetailersGroup;

  @NonNull
  public final Object noRetailersSubtitle;

  @NonNull
  public final Object noRetailersTitle;

  @NonNull
  public final Object retailerList;

  @NonNull
  public final Object rootContainer;

  /**
   * Holds a binding object, not a view: an IcCoreViewStandardviewsBinding in form 0 and an
   * IcModuleRowInfoTrayHeroImageBinding in form 1.
   */
  @NonNull
  public final Object standardViews;

  /**
   * An IcCoreViewStandardviewsBinding in form 0 and an ICTextView in form 1, so even its kind,
   * binding or view, depends on classId.
   */
  @NonNull
  public final Object statusViews;

  /**
   * Coordinator layout form, which sets classId to 0. The view parameter is accepted but never
   * stored.
   */
  public IcPickupV4ScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView address,
      @NonNull ICCardView addressCard, @NonNull ConstraintLayout bottomSheet,
      @NonNull ViewPager2 carousel, @NonNull ImageButton carouselBack,
      @NonNull LinearLayout carouselLayout, @NonNull CartButtonActionView cartBadge,
      @NonNull View view,
      @NonNull CoordinatorLayout icPickupV4ScreenRoot, @NonNull ImageView icon, @NonNull MapView map,
      @NonNull Group noRetailersGroup, @NonNull TextView noRetailersSubtitle,
      @NonNull TextView noRetailersTitle, @NonNull RecyclerView retailerList,
      @NonNull ConstraintLayout rootContainer, @NonNull IcCoreViewStandardviewsBinding standardViews,
      @NonNull IcCoreViewStandardviewsBinding statusViews) {
    classId = 0;
    this.rootView = rootView;
    this.address = address;
    this.addressCard = addressCard;
    this.bottomSheet = bottomSheet;
    this.carousel = carousel;
    this.carouselBack = carouselBack;
    this.carouselLayout = carouselLayout;
    this.cartBadge = cartBadge;
    this.icPickupV4ScreenRoot = icPickupV4ScreenRoot;
    this.icon = icon;
    this.map = map;
    this.noRetailersGroup = noRetailersGroup;
    this.noRetailersSubtitle = noRetailersSubtitle;
    this.noRetailersTitle = noRetailersTitle;
    this.retailerList = retailerList;
    this.rootContainer = rootContainer;
    this.standardViews = standardViews;
    this.statusViews = statusViews;
  }

  /**
   * Top navigation form, which sets classId to 1. Field names do not match the views they hold
   * here: map holds an ICNonActionTextView and rootContainer holds a Button. The view parameter is
   * not stored.
   */
  public IcPickupV4ScreenBinding(@NonNull ICTopNavigationLayout rootView,
      @NonNull ICTextView icPickupV4ScreenRoot, @NonNull ICTextView address,
      @NonNull NestedScrollView noRetailersSubtitle, @NonNull ICTextView noRetailersTitle,
      @NonNull View view, @NonNull Group noRetailersGroup,
      @NonNull ICTopNavigationLayout addressCard, @NonNull Button rootContainer,
      @NonNull ConstraintLayout bottomSheet, @NonNull View carousel, @NonNull ImageView icon,
      @NonNull RowView carouselBack, @NonNull Barrier carouselLayout, @NonNull ImageView cartBadge,
      @NonNull ICNonActionTextView map, @NonNull ICTextView retailerList,
      @NonNull IcModuleRowInfoTrayHeroImageBinding standardViews, @NonNull ICTextView statusViews) {
    classId = 1;
    this.rootView = rootView;
    this.icPickupV4ScreenRoot = icPickupV4ScreenRoot;
    this.address = address;
    this.noRetailersSubtitle = noRetailersSubtitle;
    this.noRetailersTitle = noRetailersTitle;
    this.noRetailersGroup = noRetailersGroup;
    this.addressCard = addressCard;
    this.rootContainer = rootContainer;
    this.bottomSheet = bottomSheet;
    this.carousel = carousel;
    this.icon = icon;
    this.carouselBack = carouselBack;
    this.carouselLayout = carouselLayout;
    this.cartBadge = cartBadge;
    this.map = map;
    this.retailerList = retailerList;
    this.standardViews = standardViews;
    this.statusViews = statusViews;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Only 0 is tested, so any other classId takes the default branch. Each cast fails with
    // ClassCastException if rootView does not match the form.
    switch (classId) {
      case 0:
        return (CoordinatorLayout) rootView;
      default:
        return (ICTopNavigationLayout) rootView;
    }
  }

  /**
   * Binds the coordinator form of ic__pickup_v4_screen; a missing view fails as view binding does.
   */
  @NonNull
  public static IcPickupV4ScreenBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a CoordinatorLayout fails before any child lookup
    // runs.
    CoordinatorLayout root = (CoordinatorLayout) rootView;
    // These two lookups run before the constructor arguments, which Java evaluates left to right.
    // When several views are missing, the first one in that order is the one reported. Each
    // FrameLayout is passed twice to build its own standard views binding.
    android.widget.FrameLayout standardViews = required(rootView, com.instacart.client.starmarket.R.id.standard_views);
    android.widget.FrameLayout statusViews = required(rootView, com.instacart.client.starmarket.R.id.status_views);
    // rootView fills the view parameter, which is not stored, and root fills icPickupV4ScreenRoot.
    // The resulting binding always has classId 0.
    return new IcPickupV4ScreenBinding(root,
        required(rootView, com.instacart.client.starmarket.R.id.address),
        required(rootView, com.instacart.client.starmarket.R.id.address_card),
        required(rootView, com.instacart.client.starmarket.R.id.bottom_sheet),
        required(rootView, com.instacart.client.starmarket.R.id.carousel),
        required(rootView, com.instacart.client.starmarket.R.id.carousel_back),
        required(rootView, com.instacart.client.starmarket.R.id.carousel_layout),
        required(rootView, com.instacart.client.starmarket.R.id.cart_badge),
        rootView,
        root,
        required(rootView, com.instacart.client.starmarket.R.id.icon),
        required(rootView, com.instacart.client.starmarket.R.id.map),
        required(rootView, com.instacart.client.starmarket.R.id.no_retailers_group),
        required(rootView, com.instacart.client.starmarket.R.id.no_retailers_subtitle),
        required(rootView, com.instacart.client.starmarket.R.id.no_retailers_title),
        required(rootView, com.instacart.client.starmarket.R.id.retailer_list),
        required(rootView, com.instacart.client.starmarket.R.id.root_container),
        new IcCoreViewStandardviewsBinding(standardViews, standardViews),
        new IcCoreViewStandardviewsBinding(statusViews, statusViews));
  }

  /**
   * T is inferred from the parameter each call feeds. A view of the wrong class therefore surfaces
   * as ClassCastException in bind, not here.
   */
  @NonNull
  private static <T extends View> T required(@NonNull View rootView, int id) {
    T view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName gives the full package, type and entry name, so the message identifies the
      // exact id that was absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
