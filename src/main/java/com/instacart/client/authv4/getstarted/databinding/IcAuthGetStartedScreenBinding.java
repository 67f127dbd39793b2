package com.instacart.client.authv4.getstarted.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.ICStatusBarOverlayView;

/**
 * The views of ic__auth_get_started_screen, in the order ICAuthGetStartedViewFactory finds them:
 * the bottom sheet (content) inside its coordinator, the sheet's list and the status bar; the root
 * fills two fields.
 */
public final class IcAuthGetStartedScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ConstraintLayout content;
  public final CoordinatorLayout coordinator;
  public final ConstraintLayout container;
  public final RecyclerView list;
  public final ICStatusBarOverlayView statusBar;

  public IcAuthGetStartedScreenBinding(ConstraintLayout rootView, ConstraintLayout content,
      CoordinatorLayout coordinator, ConstraintLayout container, RecyclerView list,
      ICStatusBarOverlayView statusBar) {
    this.rootView = rootView;
    this.content = content;
    this.coordinator = coordinator;
    this.container = container;
    this.list = list;
    this.statusBar = statusBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
