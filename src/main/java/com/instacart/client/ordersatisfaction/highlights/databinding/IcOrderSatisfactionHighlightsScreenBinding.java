package com.instacart.client.ordersatisfaction.highlights.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;
import com.instacart.design.molecules.SectionView;
import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.ICTopNavigationLayout;
import com.instacart.design.row.RowView;

/**
 * Binding for the order satisfaction highlights screen. The root is the top navigation layout, so
 * getRoot returns that layout rather than the scrolling content.
 */
public final class IcOrderSatisfactionHighlightsScreenBinding implements ViewBinding {
  public final ICTopNavigationLayout rootView;

  public final NestedScrollView content;

  public final FooterButton footer;

  public final Input input;

  public final LinearLayout pillsContainer;

  public final RowView rowWriteNote;

  public final SectionView titleSection;

  /**
   * Takes views that are already inflated. The fields are final, so each binding keeps the same
   * view instances for as long as it exists.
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
    return rootView;
  }
}
