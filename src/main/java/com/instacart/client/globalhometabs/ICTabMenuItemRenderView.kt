/*
 * Applies one tab's render model to a bottom navigation menu item, setting its title, content
 * description, icon and badge.
 */
package com.instacart.client.globalhometabs

import android.view.MenuItem
import androidx.core.view.MenuItemCompat
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

class ICTabMenuItemRenderView(
    val bottomNavigationView: BottomNavigationView,
    val menuItem: MenuItem
) : RenderView<ICTabRenderModel> {

    private var badge: BadgeDrawable? = null
    /**
     * This is read by the navigation view to find the tab's onSelected callback. It is also used
     * here to skip rebuilding the icon.
     */
    var lastModel: ICTabRenderModel? = null

    override val render: Renderer<ICTabRenderModel> = Renderer { model ->
        menuItem.title = model.name
        MenuItemCompat.setContentDescription(menuItem, model.contentDescription)

        // The drawable is rebuilt only when the icon differs from the previous render's icon. With
        // no previous model, the comparison is against null.
        if (lastModel?.icon != model.icon) {
            menuItem.icon = model.icon.toDrawable(bottomNavigationView.context)
        }

        val badgeModel = model.badge
        if (badgeModel != null) {
            // The badge is created on the first render that has a badge model and is reused
            // afterwards. A later render without a badge model hides the badge rather than
            // removing it.
            val badgeDrawable = badge ?: run {
                badge = bottomNavigationView.getOrCreateBadge(menuItem.itemId)
                badge!!
            }
            badgeDrawable.isVisible = true
            when (badgeModel) {
                is ICTabRenderModel.Badge.Dot -> badgeDrawable.clearNumber()
                is ICTabRenderModel.Badge.Count -> badgeDrawable.number = badgeModel.count
            }
        } else {
            badge?.isVisible = false
        }

        lastModel = model
    }
}
