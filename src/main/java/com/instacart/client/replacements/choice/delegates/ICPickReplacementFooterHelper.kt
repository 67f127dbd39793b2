/*
 * Wraps a SecondaryButton for footer rows. The constructor installs the click listener and fixed
 * tints once. After that, bind changes only the label and the model the listener reads, so a
 * recycled button acts for the footer bound last.
 */
package com.instacart.client.replacements.choice.delegates

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.starmarket.R
import com.instacart.snacks.button.SecondaryButton

class ICPickReplacementFooterHelper(val button: SecondaryButton) {

    /**
     * Null until the first bind, so clicks before then do nothing.
     */
    var model: ICPickReplacementFooter? = null

    init {
        val context = button.context
        button.setOnClickListener {
            // Hands the bound footer to its own action
            model?.let { footer -> footer.action(footer) }
        }
        val colors = ICAppStylingConfigProvider.getStyle(context)
        button.iconTint = ColorStateList.valueOf( colors.primaryActionColor)
        button.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ic__surface))
    }

    fun bind(model: ICPickReplacementFooter) {
        this.model = model
        button.text = model.text
    }
}
