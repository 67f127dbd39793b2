/*
 * Gives typed access to the order satisfaction highlights screen, whose root view must be an
 * ICTopNavigationLayout holding the content scroll view, footer button, text input, pills
 * container, write-note row and title section. The layout is inflated elsewhere and its root is
 * passed to bind. bind resolves each child id against that root through ICBindingViews.require and
 * passes the results to the constructor by position. getRoot then returns the same navigation
 * layout, so the binding's fields and its root always come from one view tree.
 */
package com.instacart.client.ordersatisfaction.highlights.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import com.instacart.design.inputs.Input;
import com.instacart.design.molecules.SectionView;
import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.ICTopNavigationLayout;
import com.instacart.design.row.RowView;

public final class IcOrderSatisfactionHighlightsScreenBinding implements ViewBinding {
  /**
   * The view passed to bind. getRoot returns it, and bind also passes this same object as the
   * constructor's icTopNavigationLayout argument.
   */
  public final ICTopNavigationLayout rootView;

  public final NestedScrollView content;

  public final FooterButton footer;

  public final Input input;

  public final LinearLayout pillsContainer;

  public final RowView rowWriteNote;

  public final SectionView titleSection;

  /**
   * Arguments are matched by position. rootView and icTopNavigationLayout share a type, so the
   * compiler would not catch those two being swapped; bind passes the same view for both.
   */
  public IcOrderSatisfactionHighlightsScreenBinding(ICTopNavigationLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout constraintLayout,
      @NonNull NestedScrollView content, @NonNull FooterButton footer,
      @NonNull ICTopNavigationLayout icTopNavigationLayout, @NonNull Input input,
      @NonNull LinearLayout pillsContainer, @NonNull RowView rowWriteNote,
      @NonNull SectionView titleSection) {
    this.rootView = rootView;
    this.content = content;
    this.footer = footer;
    this.input = input;
    this.pillsContainer = pillsContainer;
    this.rowWriteNote = rowWriteNote;
    this.titleSection = titleSection;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the outer navigation layout, not the inner content scroll view.
    return rootView;
  }

  /**
   * Binds an inflated ic__order_satisfaction__highlights_screen layout; a missing view throws,
   * naming its id.
   */
  @NonNull
  public static IcOrderSatisfactionHighlightsScreenBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the root is any other view type, and it runs before
    // any child lookup.
    ICTopNavigationLayout root = (ICTopNavigationLayout) rootView;
    // Arguments are evaluated left to right, so the ids are looked up in the constructor's
    // parameter order, starting with the barrier.
    return new IcOrderSatisfactionHighlightsScreenBinding(
        root,
        ICBindingViews.<Barrier>require(rootView, R.id.barrier),
        ICBindingViews.<ConstraintLayout>require(rootView, R.id.constraint_layout),
        ICBindingViews.<NestedScrollView>require(rootView, R.id.content),
        ICBindingViews.<FooterButton>require(rootView, R.id.footer),
        root,
        ICBindingViews.<Input>require(rootView, R.id.input),
        ICBindingViews.<LinearLayout>require(rootView, R.id.pills_container),
        ICBindingViews.<RowView>require(rootView, R.id.row_write_note),
        ICBindingViews.<SectionView>require(rootView, R.id.title_section));
  }
}
