/*
 * Stores views for seven variants of a promo-code screen layout in eight Object fields, with
 * classId from 0 to 6 telling which runtime type each field holds. Each of the seven constructors
 * fixes one classId and assigns its views to the shared names. So recycler holds a RecyclerView
 * for ids 0, 2 and 5, an ICTextView for 1 and 6, and an ImageView for 3 and 4. bind$2 looks up the
 * children of an inflated view and builds the classId 2 variant. getRoot and getRoot_2 switch on
 * classId to pick and cast the root field.
 */
package com.instacart.client.promocode.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICTextView;
import com.instacart.client.core.widgets.ICItemImageViewerOverlay;
import com.instacart.client.express.databinding.IcExpressScreenBinding;
import com.instacart.client.starmarket.R;
import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.ICTopNavigationLayout;
import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.library.animation.ILHeroImageAnimationView;
import com.instacart.snacks.button.PrimaryButton;

public final class IcPromocodeScreenBinding implements ViewBinding {
  /**
   * Selects which of the merged layouts this binding was created for.
   */
  public final int classId;

  public final Object leftMargin;

  /**
   * The root view of this binding for most of the merged layouts.
   */
  public final Object rootView;

  public final Object icPromocodeScreen;

  public final Object content;

  public final Object rightMargin;

  public final Object recycler;

  public final Object redeemButton;

  public final Object viewContent;

  /**
   * With classId 6, getRoot falls to its default branch and returns leftMargin, the first
   * argument, as the root view.
   */
  public IcPromocodeScreenBinding(View leftMargin, ImageView rootView, Barrier icPromocodeScreen,
      ImageButton content, AppCompatTextView rightMargin, ICTextView recycler,
      ImageView redeemButton, TextView viewContent) {
    classId = 6;
    this.leftMargin = leftMargin;
    this.rootView = rootView;
    this.icPromocodeScreen = icPromocodeScreen;
    this.content = content;
    this.rightMargin = rightMargin;
    this.recycler = recycler;
    this.redeemButton = redeemButton;
    this.viewContent = viewContent;
  }

  /**
   * Builds the classId 2 variant from an inflated view. The view itself must be a FrameLayout,
   * because it is cast to one and stored as icPromocodeScreen, which getRoot returns for classId
   * 2.
   */
  public static IcPromocodeScreenBinding bind$2(View view) {
    // id is updated before each lookup, and the lookups nest, so the search stops at the first
    // missing child and id still holds that child's ID when control reaches the throw.
    int id = R.id.footerContainer;
    FrameLayout footerContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.footerContainer);
    if (footerContainer != null) {
      id = R.id.footerContainerOuter;
      FrameLayout footerContainerOuter =
          (FrameLayout) ViewBindings.findChildViewById(view, R.id.footerContainerOuter);
      if (footerContainerOuter != null) {
        id = R.id.launchOverlay;
        ILHeroImageAnimationView launchOverlay =
            (ILHeroImageAnimationView) ViewBindings.findChildViewById(view, R.id.launchOverlay);
        if (launchOverlay != null) {
          id = R.id.list_view;
          RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list_view);
          if (listView != null) {
            id = R.id.outerContainer;
            ConstraintLayout outerContainer =
                (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.outerContainer);
            if (outerContainer != null) {
              id = R.id.overlay;
              ICItemImageViewerOverlay overlay =
                  (ICItemImageViewerOverlay) ViewBindings.findChildViewById(view, R.id.overlay);
              if (overlay != null) {
                id = R.id.topNav;
                ICTopNavigationLayout topNav =
                    (ICTopNavigationLayout) ViewBindings.findChildViewById(view, R.id.topNav);
                if (topNav != null) {
                  // Arguments land by position, not by name: the bound view becomes
                  // icPromocodeScreen, footerContainer goes to content, footerContainerOuter to
                  // leftMargin, launchOverlay to rightMargin, listView to recycler, outerContainer
                  // to redeemButton, overlay to viewContent and topNav to rootView.
                  return new IcPromocodeScreenBinding((FrameLayout) view, footerContainer,
                      footerContainerOuter, launchOverlay, listView, outerContainer, overlay, topNav);
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. For example, if list_view is absent, id is
    // R.id.list_view and the message ends with that resource's full name.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public View getRoot() {
    // The root field depends on the id. Ids 0, 1 and 5 read rootView as ICTopNavigationLayout
    // through getRoot_2. Id 2 reads icPromocodeScreen, the bound FrameLayout, since rootView holds
    // topNav there. Id 3 reads rootView as ConstraintLayout, id 4 reads content as
    // NestedScrollView, and id 6 reads leftMargin as a plain View.
    switch (classId) {
      case 0:
        return getRoot_2();
      case 1:
        return getRoot_2();
      case 2:
        return (FrameLayout) icPromocodeScreen;
      case 3:
        return (ConstraintLayout) rootView;
      case 4:
        return (NestedScrollView) content;
      case 5:
        return getRoot_2();
      default:
        return (View) leftMargin;
    }
  }

  /**
   * Each branch makes the same cast, so this returns rootView as ICTopNavigationLayout for ids
   * whose constructors store one there. These are 0, 1 and 5, and also 2, where rootView is the
   * topNav child rather than the screen root.
   */
  public ICTopNavigationLayout getRoot_2() {
    switch (classId) {
      case 0:
        return (ICTopNavigationLayout) rootView;
      case 1:
        return (ICTopNavigationLayout) rootView;
      default:
        return (ICTopNavigationLayout) rootView;
    }
  }

  /**
   * classId 3 keeps its root in rootView, which getRoot returns as a ConstraintLayout.
   */
  public IcPromocodeScreenBinding(ConstraintLayout rootView, TextView icPromocodeScreen,
      FrameLayout content, TextView leftMargin, ConstraintLayout rightMargin, ImageView recycler,
      ProgressBar redeemButton, TextView viewContent) {
    classId = 3;
    this.rootView = rootView;
    this.icPromocodeScreen = icPromocodeScreen;
    this.content = content;
    this.leftMargin = leftMargin;
    this.rightMargin = rightMargin;
    this.recycler = recycler;
    this.redeemButton = redeemButton;
    this.viewContent = viewContent;
  }

  /**
   * classId 0 takes its ICTopNavigationLayout root first; icPromocodeScreen receives a second
   * ICTopNavigationLayout, which getRoot does not read for this id.
   */
  public IcPromocodeScreenBinding(ICTopNavigationLayout rootView, NestedScrollView content,
      ICTopNavigationLayout icPromocodeScreen, View leftMargin, RecyclerView recycler,
      PrimaryButton redeemButton, View rightMargin, LinearLayout viewContent) {
    classId = 0;
    this.rootView = rootView;
    this.content = content;
    this.icPromocodeScreen = icPromocodeScreen;
    this.leftMargin = leftMargin;
    this.recycler = recycler;
    this.redeemButton = redeemButton;
    this.rightMargin = rightMargin;
    this.viewContent = viewContent;
  }

  /**
   * Used by bind$2. The first parameter is the screen root, and the trailing rootView parameter
   * holds only the topNav child.
   */
  public IcPromocodeScreenBinding(FrameLayout icPromocodeScreen, FrameLayout content,
      FrameLayout leftMargin, ILHeroImageAnimationView rightMargin, RecyclerView recycler,
      ConstraintLayout redeemButton, ICItemImageViewerOverlay viewContent,
      ICTopNavigationLayout rootView) {
    classId = 2;
    this.icPromocodeScreen = icPromocodeScreen;
    this.content = content;
    this.leftMargin = leftMargin;
    this.rightMargin = rightMargin;
    this.recycler = recycler;
    this.redeemButton = redeemButton;
    this.viewContent = viewContent;
    this.rootView = rootView;
  }

  /**
   * classId 4 puts a Group in rootView and roots the screen at content, a NestedScrollView.
   * leftMargin here holds a nested IcExpressScreenBinding rather than a View.
   */
  public IcPromocodeScreenBinding(NestedScrollView content, Group rootView,
      ICNonActionTextView icPromocodeScreen, IcExpressScreenBinding leftMargin,
      NestedScrollView rightMargin, ImageView recycler, GenericLoading redeemButton,
      Button viewContent) {
    classId = 4;
    this.content = content;
    this.rootView = rootView;
    this.icPromocodeScreen = icPromocodeScreen;
    this.leftMargin = leftMargin;
    this.rightMargin = rightMargin;
    this.recycler = recycler;
    this.redeemButton = redeemButton;
    this.viewContent = viewContent;
  }

  /**
   * classId 1 roots at rootView through getRoot_2. Here content is a ConstraintLayout and
   * viewContent a Space.
   */
  public IcPromocodeScreenBinding(ICTopNavigationLayout rootView, ConstraintLayout content,
      Button leftMargin, ICTopNavigationLayout icPromocodeScreen, ImageView rightMargin,
      ICTextView recycler, ICTextView redeemButton, Space viewContent) {
    classId = 1;
    this.rootView = rootView;
    this.content = content;
    this.leftMargin = leftMargin;
    this.icPromocodeScreen = icPromocodeScreen;
    this.rightMargin = rightMargin;
    this.recycler = recycler;
    this.redeemButton = redeemButton;
    this.viewContent = viewContent;
  }

  /**
   * classId 5 also roots at rootView through getRoot_2. Here recycler is the RecyclerView and
   * viewContent a SwipeRefreshLayout.
   */
  public IcPromocodeScreenBinding(ICTopNavigationLayout rootView,
      ICTopNavigationLayout icPromocodeScreen, RecyclerView recycler, AppCompatImageView content,
      ConstraintLayout leftMargin, AppCompatTextView rightMargin, AppCompatTextView redeemButton,
      SwipeRefreshLayout viewContent) {
    classId = 5;
    this.rootView = rootView;
    this.icPromocodeScreen = icPromocodeScreen;
    this.recycler = recycler;
    this.content = content;
    this.leftMargin = leftMargin;
    this.rightMargin = rightMargin;
    this.redeemButton = redeemButton;
    this.viewContent = viewContent;
  }

}
