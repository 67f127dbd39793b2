/*
 * Styles the quick-add image button in rootView as an icon on a tinted circle, then widens its
 * touch area through a TouchDelegate on its parent. All of this runs in the constructor, so the
 * button must already be inflated and have a parent.
 */
package com.instacart.client.items.views

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.starmarket.R
import com.instacart.design.icon.IconResourceImpl
import com.instacart.design.icon.createDrawable
import com.instacart.library.util.ILDisplayUtils

class ICQuickAddButton(rootView: ViewGroup) {
    val button: ImageButton = rootView.findViewById(R.id.ic__itemview_view_quickadd)

    init {
        val shapeDrawable = ShapeDrawable(OvalShape())
        shapeDrawable.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(button.context, R.color.ic__backdrop), PorterDuff.Mode.SRC_IN)
        // mutate() gives the icon its own state, so the tint below does not reach other drawables
        // loaded from the same resource. The !! throws if no drawable is created.
        val icon = IconResourceImpl(R.drawable.ic__quick_add)
            .createDrawable(rootView.context, 24)!!
            .mutate()
        icon.colorFilter = PorterDuffColorFilter(ICAppStylingConfigProvider.getStyle(rootView.context).primaryActionColor, PorterDuff.Mode.SRC_IN)
        // LayerDrawable draws its layers in array order, so the oval sits behind the icon.
        button.setImageDrawable(LayerDrawable(arrayOf(shapeDrawable, icon)))

        // Enlarge the button's touch area on every side once the parent is laid out
        val width = ILDisplayUtils.dpToPx(24)
        val parent = button.parent as View
        // Posting waits for the parent's pending layout, so getHitRect reads laid-out bounds. For
        // example, if dpToPx(24) gives 48 and the hit rect is (10, 10, 50, 50), the delegate
        // covers (-38, -38, 98, 98).
        parent.post {
            val hitRect = Rect()
            button.getHitRect(hitRect)
            hitRect.top -= width
            hitRect.left -= width
            hitRect.bottom += width
            hitRect.right += width
            // A view holds one TouchDelegate, so this replaces any delegate already set on the
            // parent.
            parent.touchDelegate = TouchDelegate(hitRect, button)
        }
    }
}
