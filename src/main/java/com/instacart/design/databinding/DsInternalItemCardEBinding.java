/*
 * Holds the views of either the ds_internal_item_card_e layout or a sheet view tree in one class,
 * with classId recording which constructor filled the fields. Every field except dynamicProperties
 * is typed Object so each constructor can store different view types in it, and code reading those
 * fields must cast them according to classId. inflate attaches the item card layout and uses the
 * classId 0 constructor. bindSheet binds an already inflated tree rooted at a NestedScrollView and
 * uses the classId 3 constructor. getRoot picks the field to return from classId.
 */
package com.instacart.design.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.client.starmarket.R;
import com.instacart.design.icon.InventoryIconView;
import com.instacart.design.molecules.Button;
import com.instacart.design.row.RowView;
import com.instacart.design.view.internal.FixedSizeImageView;

public final class DsInternalItemCardEBinding implements ViewBinding {
  // Selects which layout this shared binding class holds; each constructor sets its own value.
  public final int classId;

  public final Object rootView;

  public final Object barrier;

  /**
   * The only field with a view type, because every constructor takes an AppCompatTextView for it.
   */
  public final AppCompatTextView dynamicProperties;

  public final Object inventoryIcon;

  public final Object leftImage;

  public final Object rightImage;

  public final Object size;

  public final Object status;

  public final Object title;

  /**
   * classId 0: the item card layout, built by inflate with the parent as rootView.
   */
  public DsInternalItemCardEBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull AppCompatTextView dynamicProperties, @NonNull InventoryIconView inventoryIcon,
      @NonNull ShapeableImageView leftImage, @NonNull ShapeableImageView rightImage,
      @NonNull AppCompatTextView size, @NonNull AppCompatTextView status,
      @NonNull AppCompatTextView title) {
    classId = 0;
    this.rootView = rootView;
    this.barrier = barrier;
    this.dynamicProperties = dynamicProperties;
    this.inventoryIcon = inventoryIcon;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.size = size;
    this.status = status;
    this.title = title;
  }

  /**
   * classId 3, built by bindSheet, which passes the sheet's views in parameter order; getRoot
   * reaches rootView through getNestedScrollRoot.
   */
  public DsInternalItemCardEBinding(NestedScrollView rootView, AppCompatTextView dynamicProperties,
      AppCompatTextView size, AppCompatTextView status, Button barrier, Button inventoryIcon,
      ConstraintLayout leftImage, NestedScrollView rightImage, AppCompatTextView title) {
    classId = 3;
    this.rootView = rootView;
    this.dynamicProperties = dynamicProperties;
    this.size = size;
    this.status = status;
    this.barrier = barrier;
    this.inventoryIcon = inventoryIcon;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.title = title;
  }

  /**
   * classId 1: rootView and size both take a NestedScrollView, and getRoot returns rootView cast
   * to that type.
   */
  public DsInternalItemCardEBinding(NestedScrollView rootView, AppCompatTextView dynamicProperties,
      Button barrier, NestedScrollView size, RowView status, RowView title, RowView inventoryIcon,
      RowView leftImage, RowView rightImage) {
    classId = 1;
    this.rootView = rootView;
    this.dynamicProperties = dynamicProperties;
    this.barrier = barrier;
    this.size = size;
    this.status = status;
    this.title = title;
    this.inventoryIcon = inventoryIcon;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  /**
   * classId 2: getRoot returns the ConstraintLayout passed as the first argument and stored in
   * title, not the rootView argument.
   */
  public DsInternalItemCardEBinding(ConstraintLayout title, AppCompatTextView dynamicProperties,
      FixedSizeImageView inventoryIcon, AppCompatTextView size, View rootView, Barrier barrier,
      Barrier leftImage, Guideline rightImage, AppCompatTextView status) {
    classId = 2;
    this.title = title;
    this.dynamicProperties = dynamicProperties;
    this.inventoryIcon = inventoryIcon;
    this.size = size;
    this.rootView = rootView;
    this.barrier = barrier;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.status = status;
  }

  @NonNull
  public static DsInternalItemCardEBinding bindSheet(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description_view;
      AppCompatTextView descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.disclaimer_view;
      AppCompatTextView disclaimerView = rootView.findViewById(id);
      if (disclaimerView == null) {
        break missingId;
      }

      id = R.id.link_view;
      AppCompatTextView linkView = rootView.findViewById(id);
      if (linkView == null) {
        break missingId;
      }

      id = R.id.primary_action_view;
      Button primaryActionView = rootView.findViewById(id);
      if (primaryActionView == null) {
        break missingId;
      }

      id = R.id.secondary_action_view;
      Button secondaryActionView = rootView.findViewById(id);
      if (secondaryActionView == null) {
        break missingId;
      }

      id = R.id.sheet_container;
      ConstraintLayout sheetContainer = rootView.findViewById(id);
      if (sheetContainer == null) {
        break missingId;
      }

      // The sheet root itself must be a NestedScrollView, or this throws ClassCastException. The
      // cast comes after six lookups, so a missing earlier view is reported before a wrong root
      // type.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.title_view;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Fields keep the constructor's parameter names. On a sheet binding, dynamicProperties holds
      // the description, size the disclaimer, status the link, barrier and inventoryIcon the
      // primary and secondary actions, leftImage the sheet container, and both rootView and
      // rightImage the scroll view.
      return new DsInternalItemCardEBinding(scrollView, descriptionView, disclaimerView, linkView,
          primaryActionView, secondaryActionView, sheetContainer, scrollView, titleView);
    }
    // Reached only through a break, with id naming the first missing view; getResourceName
    // supplies its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Both branches cast rootView, so on a binding built by the classId 0 or 2 constructor this
   * throws ClassCastException unless that rootView is a NestedScrollView.
   */
  public NestedScrollView getNestedScrollRoot() {
    switch (classId) {
      case 1:
        return (NestedScrollView) rootView;
      default:
        return (NestedScrollView) rootView;
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    // Example: a sheet binding has classId 3, falls to default and returns the scroll view; an
    // inflated item card has classId 0 and returns the parent.
    switch (classId) {
      case 0:
        return (View) rootView;
      case 1:
        return getNestedScrollRoot();
      case 2:
        return (ConstraintLayout) title;
      default:
        return getNestedScrollRoot();
    }
  }

  /**
   * Inflates the layout into parent, which becomes the binding's root, and binds its views.
   */
  @NonNull
  public static DsInternalItemCardEBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.ds_internal_item_card_e, parent);
    View rootView = parent;
    // Arguments are evaluated left to right after the layout is attached to parent, so lookups run
    // in the listed order and the result has classId 0.
    return new DsInternalItemCardEBinding(
        rootView,
        BindingViews.<Barrier>require(rootView, R.id.barrier),
        BindingViews.<AppCompatTextView>require(rootView, R.id.dynamic_properties),
        BindingViews.<InventoryIconView>require(rootView, R.id.inventory_icon),
        BindingViews.<ShapeableImageView>require(rootView, R.id.left_image),
        BindingViews.<ShapeableImageView>require(rootView, R.id.right_image),
        BindingViews.<AppCompatTextView>require(rootView, R.id.size),
        BindingViews.<AppCompatTextView>require(rootView, R.id.status),
        BindingViews.<AppCompatTextView>require(rootView, R.id.title));
  }
}
