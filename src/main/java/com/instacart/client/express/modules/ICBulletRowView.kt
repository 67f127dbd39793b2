/*
 * Binds one bullet row: an icon or a drawn dot beside a text block. The icon's size and right
 * spacing come from the row's icon when it has one, and otherwise from the dp defaults below. The
 * text's minimum height is tied to the icon size.
 */
package com.instacart.client.express.modules

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.load
import com.instacart.client.api.express.modules.ICBulletRowV3
import com.instacart.client.core.bindView
import com.instacart.client.core.views.util.updateMargins
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICBindableView
import com.instacart.library.views.shapes.ILColorCircle
import com.instacart.snacks.utils.dpToPx

class ICBulletRowView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet, 0), ICBindableView<ICBulletRowV3> {
    private val iconView: ImageView by bindView(R.id.ic__bullet_item_image_icon)
    private val contentView: TextView by bindView(R.id.ic__bullet_item_text_content)

    /**
     * Fallback values in dp. With no icon, the row gets a 16 dp gap to the right of a 4 dp square
     * dot.
     */
    private val defaultBulletPaddingDp = 16
    private val defaultBulletImageSize = 4
    /**
     * One circle drawable per view, reused on every bind that has no icon. Its intrinsic width and
     * height are set so it keeps a 4 dp size when set as the image.
     */
    private val bulletDrawable = ShapeDrawable(
        ILColorCircle(ContextCompat.getColor(context, R.color.ic__bullet_list_bg_bullet))
    ).apply {
        val bulletShapeSize = defaultBulletImageSize.dpToPx()
        intrinsicHeight = bulletShapeSize
        intrinsicWidth = bulletShapeSize
    }

    override fun bind(renderModel: ICBulletRowV3) {
        val icon = renderModel.icon
        val padding = icon?.paddingPt ?: defaultBulletPaddingDp
        iconView.updateMargins(rightMargin = padding.dpToPx(iconView.context))
        val size = (icon?.sizePt ?: defaultBulletImageSize).dpToPx(iconView.context)
        // Casts the params to margin layout params. Assigning them back makes the new width and
        // height take effect.
        val params = iconView.layoutParams as ViewGroup.MarginLayoutParams
        params.width = size
        params.height = size
        iconView.layoutParams = params
        // Without an icon the row shows a plain drawn bullet
        if (icon != null) {
            iconView.load(icon.url)
        } else {
            iconView.setImageDrawable(bulletDrawable)
        }

        contentView.showTextObject(renderModel)
        val iconSize = renderModel.icon?.sizePt
        // With an icon size, the text is at least as tall as the icon so short text does not clip
        // it; without one, minHeight is cleared.
        if (iconSize != null) {
            contentView.minHeight = iconSize.toInt().dpToPx(context)
        } else {
            // Clearing the value matters because rows are rebound in a recycler. Otherwise a
            // minimum height left by an earlier row with an icon would remain.
            contentView.minHeight = 0
        }
    }
}
