/*
 * Looks up the item dialog's views once from a root view, tints its three action buttons and
 * exposes a renderer that decides which pane is visible. The fragment calls renderLce with either
 * a loading value or a ContentType. For content, exactly one of the item-details and
 * special-instructions views is shown, and the keyboard follows that choice.
 */
package com.instacart.client.itemdetail.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.dialog.ICEditTextDialogView
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.itemdetails.footer.ICItemDetailFooterView
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.Renderer
import com.instacart.library.util.ILKeyboardUtils
import com.pelvora.lce.UCT

class ICItemDetailsDialogViewComponent(
    override val rootView: View,
    val activity: Activity
) :
    ICViewProvider {
    /**
     * Each findViewById runs when the component is constructed, so rootView must already contain
     * these ids; the fragment builds the component in onViewCreated.
     */
    val closeButton: ImageButton = rootView.findViewById(R.id.ic__itemdetail_button_dialogclose)
    val removeItemButton: ImageButton = rootView.findViewById(R.id.ic__itemdetail_button_removeitem)
    val specialInstructionsButton: ImageButton =
        rootView.findViewById(R.id.ic__itemdetail_button_specialinstructions)
    val pseudoToolbar: View = rootView.findViewById(R.id.ic__itemdetail_view_pseudo_toolbar)
    val itemDetailFooterView: ICItemDetailFooterView =
        rootView.findViewById(R.id.ic__itemdetail_view_footercontainer)
    val imageView: ImageView = rootView.findViewById(R.id.ic__itemdetail_image_item)
    val displayNameView: TextView = rootView.findViewById(R.id.ic__itemdetail_text_displayname)
    val itemDetailsView: View = rootView.findViewById(R.id.ic__itemdetail_view_itemdetails)
    val progressViewContainer: View = rootView.findViewById(R.id.ic__itemdetail_view_progress)
    val specialInstructionsView: ICEditTextDialogView =
        rootView.findViewById(R.id.ic__itemdetail_view_specialinstructions)
    /**
     * Built from a loading/error screen on the root's parent, a loading callback and a content
     * callback; the fragment feeds it Type.Loading.UnitType or Type.Content(contentType).
     */
    val renderLce: Renderer<UCT<ContentType>> = ICLceRenderer.Builder(
        ICLoadingErrorScreen(rootView.toViewParent()),
        { isLoading: Boolean ->
            progressViewContainer.visibility = if (isLoading) View.GONE else View.VISIBLE
            if (!isLoading) {
                itemDetailsView.visibility = View.GONE
                specialInstructionsView.visibility = View.GONE
            }
        }
    ).build { nextContentType: ContentType ->
        itemDetailsView.visibility =
            if (nextContentType == ContentType.ITEM_DETAILS) View.VISIBLE else View.GONE
        specialInstructionsView.visibility =
            if (nextContentType == ContentType.SPECIAL_INSTRUCTIONS) View.VISIBLE else View.GONE

        // On details, the keyboard is hidden through both the activity and the editor view. On
        // instructions, the keyboard is shown and focus moves to the input, so typing can start at
        // once. The when covers both enum values.
        when (nextContentType) {
            ContentType.ITEM_DETAILS -> {
                ILKeyboardUtils.hideKeyboard(activity)
                ILKeyboardUtils.hideKeyboard(specialInstructionsView)
            }
            ContentType.SPECIAL_INSTRUCTIONS -> {
                ILKeyboardUtils.showKeyboard(activity)
                specialInstructionsView.inputView.requestFocus()
            }
        }
    }

    /**
     * Each button gets a ripple background and an icon tinted with the primary action color, which
     * is read once from the root view's context.
     */
    init {
        ICAppStyleManager.applyRippleDrawable(closeButton)
        ICAppStyleManager.applyRippleDrawable(removeItemButton)
        ICAppStyleManager.applyRippleDrawable(specialInstructionsButton)

        val primaryAction = ICAppStyleManager.getPrimaryActionColor(rootView.context)

        closeButton.setImageDrawable(
            ICContexts.getDrawableCompatTintInt(
                rootView.context,
                R.drawable.snacks_x,
                primaryAction
            )
        )

        removeItemButton.setImageDrawable(
            ICContexts.getDrawableCompatTintInt(
                rootView.context,
                R.drawable.snacks_delete,
                primaryAction
            )
        )

        specialInstructionsButton.setImageDrawable(
            ICContexts.getDrawableCompatTintInt(
                rootView.context,
                R.drawable.snacks_pencil,
                primaryAction
            )
        )
    }

    /**
     * The fragment stores this in its saved state; enums are Serializable, so the value survives
     * recreation without extra code.
     */
    enum class ContentType {
        ITEM_DETAILS, SPECIAL_INSTRUCTIONS
    }
}
