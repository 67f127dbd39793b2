/*
 * Builds render models for checkout rows from plain arguments. simpleListItem maps a flat
 * parameter list onto an ICCheckoutSimpleListItemAdapterDelegate.RenderModel. The two button
 * helpers each put one BarButton into an ICCheckoutButtonBarAdapterDelegate.RenderModel. Every
 * helper adds a fixed suffix to the caller's id, so a list item and a button bar built from the
 * same id get different ids. Flags such as button visibility are derived from which arguments are
 * set rather than passed in directly.
 */
package com.instacart.client.checkout.ui

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.ResourceColor
import com.pelvora.lce.Type
import com.pelvora.lce.UC

object ICCheckoutHelper {

  fun simpleListItem(
    id: String,
    title: String = "",
    subtitle: CharSequence = "",
    description: CharSequence = "",
    buttonText: String = "",
    infoText: UC<String> = Type.Content(""),
    infoTextColor: Color = ResourceColor(R.color.ds_pepper_0),
    iconResId: Int = -1,
    image: ICImageModel? = null,
    multiSelect: Boolean = false,
    isEnabled: Boolean = true,
    isSelected: Boolean = false,
    chip: Pair<String, Int>? = null,
    onClick: (() -> Unit)? = null,
    onInfoClick: (() -> Unit)? = null,
    analyticsId: String? = null
  ): Any {
    // The id becomes "$id / aligned", so "payment" gives "payment / aligned". The choose button
    // shows only when buttonText is non-empty, and the edit button only when onInfoClick is
    // non-null. A chip pair maps first to text and second to color, and a null chip stays null.
    // multiSelect true selects MULTI, otherwise SINGLE. analyticsId is carried as tag.
    return ICCheckoutSimpleListItemAdapterDelegate.RenderModel(
      id = "$id / aligned",
      title = title,
      subtitle = subtitle,
      description = description,
      buttonText = buttonText,
      infoText = infoText,
      infoTextColor = infoTextColor,
      endDrawableResId = iconResId,
      endImageSmall = image,
      isEnabled = isEnabled,
      isSelected = isSelected,
      showChooseButton = buttonText.isNotEmpty(),
      showEditButton = onInfoClick != null,
      chip = chip?.let { ICCheckoutSimpleListItemAdapterDelegate.Chip(text = it.first, color = it.second) },
      functions = ICCheckoutSimpleListItemAdapterDelegate.Functions(onConfirm = onClick, onEdit = onInfoClick),
      selectionType = if (multiSelect) {
        ICCheckoutSimpleListItemAdapterDelegate.SelectionType.MULTI
      } else {
        ICCheckoutSimpleListItemAdapterDelegate.SelectionType.SINGLE
      },
      tag = analyticsId
    )
  }

  /**
   * Fills only the negativeButton slot, as a non-prominent button with id "$id / full width".
   * label.toString() turns the CharSequence into a plain String, so any spans on it are lost.
   */
  fun singleNegativeButton(
    id: String,
    label: CharSequence,
    isEnabled: Boolean = true,
    onTap: () -> Unit
  ): ICCheckoutButtonBarAdapterDelegate.RenderModel {
    return ICCheckoutButtonBarAdapterDelegate.RenderModel(
      id = "$id / full width",
      negativeButton = ICCheckoutButtonBarAdapterDelegate.BarButton(
        text = label.toString(),
        isProminent = false,
        isEnabled = isEnabled,
        functions = ICCheckoutButtonBarAdapterDelegate.Functions(onClick = { onTap() })
      )
    )
  }

  /**
   * Mirrors singleNegativeButton but fills positiveButton with isProminent true, and isEnabled has
   * no default, so callers must pass it.
   */
  fun singlePrimaryButton(
    id: String,
    label: CharSequence,
    isEnabled: Boolean,
    onTap: () -> Unit
  ): Any {
    return ICCheckoutButtonBarAdapterDelegate.RenderModel(
      id = "$id / full width",
      positiveButton = ICCheckoutButtonBarAdapterDelegate.BarButton(
        text = label.toString(),
        isProminent = true,
        isEnabled = isEnabled,
        functions = ICCheckoutButtonBarAdapterDelegate.Functions(onClick = { onTap() })
      )
    )
  }
}
