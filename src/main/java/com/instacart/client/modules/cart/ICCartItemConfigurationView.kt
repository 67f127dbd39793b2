/*
 * Shows one configured cart item: a formatted ingredient list, an optional title, and modify,
 * remove and duplicate buttons. onFinishInflate styles the buttons once after inflation, and bind
 * fills the view for each render model. A button appears only when the model carries its action,
 * and every click goes to the model's single onUnitConfigurationAction callback.
 */
package com.instacart.client.modules.cart

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICTitledAction
import com.instacart.client.cart.drawer.ICCartConfigurationItemAdapterDelegate
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.bindView
import com.instacart.client.core.func.into
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.text.addStartDrawable
import com.instacart.client.core.views.util.getColor
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.icon.ICIcon
import com.instacart.client.starmarket.R
import com.instacart.snacks.SnacksStyle
import com.instacart.snacks.button.FlatButton

class ICCartItemConfigurationView : ConstraintLayout {
    private val modifyButton by bindView<FlatButton>(R.id.ic__cart_configuration_item_button_modify)
    private val removeButton by bindView<FlatButton>(R.id.ic__cart_configuration_item_button_remove)
    private val duplicateButton by bindView<FlatButton>(R.id.ic__cart_configuration_item_button_duplicate)
    private val configurationTexts by bindView<TextView>(R.id.ic__cart_configuration_text)
    private val configurationTitle by bindView<TextView>(R.id.ic__cart_configuration_title)

    /**
     * Created when the view is constructed, using the subtitle text color as the brand color, so
     * all three buttons share one muted style.
     */
    private val buttonStyle = SnacksStyle(brandColor = getColor(R.color.ic__text_subtitle), isAccessibilityEnabled = false)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    override fun onFinishInflate() {
        super.onFinishInflate()

        // In the layout editor the method stops here, so the buttons keep their default style and
        // no ripple foreground is set.
        if (isInEditMode) {
            return
        }

        modifyButton.setStyle(buttonStyle)
        duplicateButton.setStyle(buttonStyle)
        removeButton.setStyle(buttonStyle)

        // View.setForeground is available only from API 23, so older devices get no rounded
        // ripple.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = ICRippleUtils.rounded(this)
        }
    }

    fun bind(item: ICCartConfigurationItemAdapterDelegate.RenderModel) {
        configurationTexts.setFormattedText(item.ingredientList)

        configurationTitle.text = item.title
        configurationTitle.isVisible = item.title != null

        // Each button is shown only when its action is present, and only then does it get text, an
        // icon and click handling.
        removeButton.isVisible = item.removeAction != null
        item.removeAction?.let {
            attachActionToButton(item.onUnitConfigurationAction, it, removeButton)
        }

        modifyButton.isVisible = item.editAction != null
        item.editAction?.let {
            attachActionToButton(item.onUnitConfigurationAction, it, modifyButton)
        }

        duplicateButton.isVisible = item.duplicateAction != null
        item.duplicateAction?.let {
            attachActionToButton(item.onUnitConfigurationAction, it, duplicateButton)
        }
    }

    /**
     * Adds a start icon only when ICIcon.fromSnacks maps the action's icon to one. The click
     * listener is built from the inner ICAction and onAction.
     */
    fun attachActionToButton(
        onAction: (ICAction) -> Unit,
        action: ICTitledAction,
        button: FlatButton
    ) {
        button.setText(action.title)

        ICIcon.fromSnacks(action.icon, false)?.let {
            button.addStartDrawable(it)
        }

        button.setOnClickListener(action.action.into(onAction))
    }
}
