/*
 * One binding type serves three constructor shapes, each recording a classId of 0, 1 or 2. The
 * same field names hold differently typed views depending on which constructor ran, so most fields
 * are typed Object. bind always uses the first shape: it casts the root to ConstraintLayout and
 * looks up ten views by ID. getRoot switches on classId to choose which stored field to return.
 * Callers reading the Object fields must check classId before casting them.
 */
package com.instacart.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.client.starmarket.R;
import com.instacart.design.organisms.internal.RetailerLogoView;
import com.instacart.design.view.internal.FixedSizeImageView;

public final class DsTileBBinding implements ViewBinding {
  /**
   * Which of the three layouts this binding was built for; decides the view returned by
   * {@link #getRoot()}.
   */
  public final int classId;

  /**
   * Object so each constructor can store its own root type. When classId is 2, getRoot does not
   * read this field.
   */
  @NonNull
  public final Object rootView;

  /**
   * Typed concretely because every constructor passes an AppCompatTextView here; title is the
   * same.
   */
  @NonNull
  public final AppCompatTextView description;

  /**
   * Holds a ShapeableImageView for classId 0, a FixedSizeImageView for 1 and an AppCompatTextView
   * for 2, so cast it only after checking classId.
   */
  @NonNull
  public final Object gridImage1;

  @NonNull
  public final Object gridImage2;

  @NonNull
  public final Object gridImage3;

  @NonNull
  public final Object gridImage4;

  @NonNull
  public final Object image;

  /**
   * A Barrier for classId 0, a Guideline for 1 and an AppCompatTextView for 2.
   */
  @NonNull
  public final Object imageBarrier;

  /**
   * A ConstraintLayout for classId 0 and any View for 1 and 2. For classId 2 it is the view
   * getRoot returns.
   */
  @NonNull
  public final Object imageGrid;

  /**
   * A ConstraintLayout, an AppCompatTextView or a Flow for classId 0, 1 or 2.
   */
  @NonNull
  public final Object tileContent;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Shape 0, the only one bind uses. Its parameter order matches the ID order in bind.
   */
  public DsTileBBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView description,
      @NonNull ShapeableImageView gridImage1, @NonNull ShapeableImageView gridImage2,
      @NonNull AppCompatImageView gridImage3, @NonNull AppCompatImageView gridImage4,
      @NonNull ShapeableImageView image, @NonNull Barrier imageBarrier,
      @NonNull ConstraintLayout imageGrid, @NonNull ConstraintLayout tileContent,
      @NonNull AppCompatTextView title) {
    classId = 0;
    this.rootView = rootView;
    this.description = description;
    this.gridImage1 = gridImage1;
    this.gridImage2 = gridImage2;
    this.gridImage3 = gridImage3;
    this.gridImage4 = gridImage4;
    this.image = image;
    this.imageBarrier = imageBarrier;
    this.imageGrid = imageGrid;
    this.tileContent = tileContent;
    this.title = title;
  }

  /**
   * Shape 1: the parameters come in a different order from the fields they fill. For example, the
   * ninth, a Guideline, lands in gridImage3.
   */
  public DsTileBBinding(@NonNull View rootView, @NonNull View imageGrid,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tileContent, @NonNull FixedSizeImageView gridImage1,
      @NonNull View gridImage2, @NonNull View image, @NonNull Guideline gridImage3,
      @NonNull Guideline gridImage4, @NonNull Guideline imageBarrier) {
    classId = 1;
    this.rootView = rootView;
    this.imageGrid = imageGrid;
    this.description = description;
    this.title = title;
    this.tileContent = tileContent;
    this.gridImage1 = gridImage1;
    this.gridImage2 = gridImage2;
    this.image = image;
    this.gridImage3 = gridImage3;
    this.gridImage4 = gridImage4;
    this.imageBarrier = imageBarrier;
  }

  /**
   * Shape 2: rootView is the fifth parameter, while getRoot returns imageGrid, the first.
   */
  public DsTileBBinding(@NonNull View imageGrid, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView title, @NonNull Flow tileContent,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView gridImage3,
      @NonNull AppCompatTextView gridImage1, @NonNull AppCompatTextView gridImage2,
      @NonNull RetailerLogoView image, @NonNull AppCompatTextView gridImage4,
      @NonNull AppCompatTextView imageBarrier) {
    classId = 2;
    this.imageGrid = imageGrid;
    this.description = description;
    this.title = title;
    this.tileContent = tileContent;
    this.rootView = rootView;
    this.gridImage3 = gridImage3;
    this.gridImage1 = gridImage1;
    this.gridImage2 = gridImage2;
    this.image = image;
    this.gridImage4 = gridImage4;
    this.imageBarrier = imageBarrier;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Trace: a binding from bind has classId 0, so this returns its ConstraintLayout root. classId
    // 1 returns rootView. Any other value, which only the third constructor sets, returns
    // imageGrid.
    switch (classId) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (View) rootView;
      default:
        return (View) imageGrid;
    }
  }

  /**
   * Binds the views of an inflated layout; throws NullPointerException naming the first missing ID.
   */
  @NonNull
  public static DsTileBBinding bind(@NonNull View rootView) {
    // The cast runs first, so a non-ConstraintLayout root throws ClassCastException before any of
    // the ten lookups.
    return new DsTileBBinding(
        (ConstraintLayout) rootView,
        BindingViews.<AppCompatTextView>require(rootView, R.id.description),
        BindingViews.<ShapeableImageView>require(rootView, R.id.grid_image1),
        BindingViews.<ShapeableImageView>require(rootView, R.id.grid_image2),
        BindingViews.<AppCompatImageView>require(rootView, R.id.grid_image3),
        BindingViews.<AppCompatImageView>require(rootView, R.id.grid_image4),
        BindingViews.<ShapeableImageView>require(rootView, R.id.image),
        BindingViews.<Barrier>require(rootView, R.id.image_barrier),
        BindingViews.<ConstraintLayout>require(rootView, R.id.image_grid),
        BindingViews.<ConstraintLayout>require(rootView, R.id.tile_content),
        BindingViews.<AppCompatTextView>require(rootView, R.id.title));
  }
}
