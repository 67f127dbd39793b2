/*
 * Binds the section header layout: inflate adds the layout to a caller's parent, then finds eleven
 * views by ID one at a time inside a labeled block. The first lookup that returns null breaks out
 * of the block. The ID recorded just before that lookup is turned into its resource name for a
 * NullPointerException message. When every view is found, the parent becomes the root and the
 * views go to the constructor in lookup order.
 */
package com.instacart.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.starmarket.R;
import com.instacart.design.molecules.IconButton;

public final class DsInternalSectionBinding implements ViewBinding {
  @NonNull
  public final TextView dsSectionAction;

  @NonNull
  public final IconButton dsSectionActionIconButton;

  @NonNull
  public final TextView dsSectionSubtitle;

  @NonNull
  public final ImageView dsSectionSubtitleIcon;

  @NonNull
  public final TextView dsSectionTitle;

  @NonNull
  public final TextView dsSectionTrailing;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Takes the views in the same order inflate finds them. It does no null checks, so a caller
   * using it directly must supply real views.
   */
  public DsInternalSectionBinding(@NonNull View rootView, @NonNull TextView dsSectionAction,
      @NonNull IconButton dsSectionActionIconButton, @NonNull TextView dsSectionSubtitle,
      @NonNull ImageView dsSectionSubtitleIcon, @NonNull TextView dsSectionTitle,
      @NonNull TextView dsSectionTrailing, @NonNull Barrier dsTrailingBarrier,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop) {
    this.rootView = rootView;
    this.dsSectionAction = dsSectionAction;
    this.dsSectionActionIconButton = dsSectionActionIconButton;
    this.dsSectionSubtitle = dsSectionSubtitle;
    this.dsSectionSubtitleIcon = dsSectionSubtitleIcon;
    this.dsSectionTitle = dsSectionTitle;
    this.dsSectionTrailing = dsSectionTrailing;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null. Calling this twice on the same parent adds a second copy of the
   * layout, and findViewById then returns the first match it reaches, which may belong to the
   * earlier copy.
   */
  @NonNull
  public static DsInternalSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Attaches the inflated views under parent, so the lookups below search parent and everything
    // it already held.
    inflater.inflate(R.layout.ds_internal_section, parent);
    // Set to each ID just before its lookup, so after a break it names the view that was not
    // found.
    int id;
    // A labeled block used as a single exit: any break skips the return and falls through to one
    // shared throw below.
    missingId: {
      id = R.id.ds_section_action;
      TextView dsSectionAction = parent.findViewById(R.id.ds_section_action);
      if (dsSectionAction == null) {
        break missingId;
      }

      id = R.id.ds_section_action_icon_button;
      IconButton dsSectionActionIconButton = parent.findViewById(R.id.ds_section_action_icon_button);
      if (dsSectionActionIconButton == null) {
        break missingId;
      }

      // Example: if the action and icon button are found but this lookup returns null, id still
      // equals R.id.ds_section_subtitle at the break, and the message names that resource.
      id = R.id.ds_section_subtitle;
      TextView dsSectionSubtitle = parent.findViewById(R.id.ds_section_subtitle);
      if (dsSectionSubtitle == null) {
        break missingId;
      }

      id = R.id.ds_section_subtitle_icon;
      ImageView dsSectionSubtitleIcon = parent.findViewById(R.id.ds_section_subtitle_icon);
      if (dsSectionSubtitleIcon == null) {
        break missingId;
      }

      id = R.id.ds_section_title;
      TextView dsSectionTitle = parent.findViewById(R.id.ds_section_title);
      if (dsSectionTitle == null) {
        break missingId;
      }

      id = R.id.ds_section_trailing;
      TextView dsSectionTrailing = parent.findViewById(R.id.ds_section_trailing);
      if (dsSectionTrailing == null) {
        break missingId;
      }

      id = R.id.ds_trailing_barrier;
      Barrier dsTrailingBarrier = parent.findViewById(R.id.ds_trailing_barrier);
      if (dsTrailingBarrier == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = parent.findViewById(R.id.guideline_bottom);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = parent.findViewById(R.id.guideline_end);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = parent.findViewById(R.id.guideline_start);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = parent.findViewById(R.id.guideline_top);
      if (guidelineTop == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return non-null; parent, not a view from the layout,
      // becomes the binding's root.
      return new DsInternalSectionBinding(parent, dsSectionAction, dsSectionActionIconButton,
          dsSectionSubtitle, dsSectionSubtitleIcon, dsSectionTitle, dsSectionTrailing,
          dsTrailingBarrier, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public final View rootView;
}
