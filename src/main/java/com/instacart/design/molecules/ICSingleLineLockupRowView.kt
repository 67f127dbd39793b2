/*
 * Builds a row inside a shimmer frame from a layout with four required children: two LoadingText
 * lines and two plain views. A missing child aborts construction with its resource name. The
 * children are held in a binding that the icon setters use. Each icon is painted as its view's
 * background rather than as an image. The two setters treat a null icon differently: the leading
 * view stays in the layout, while the trailing view collapses.
 */
package com.instacart.design.molecules

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBindings
import com.instacart.client.infotray.databinding.IcModuleRowInfoTrayCtaBinding
import com.instacart.client.starmarket.R
import com.instacart.design.icon.IconResource
import com.instacart.design.organisms.loading.LoadingText
import com.instacart.design.organisms.loading.ShimmerFrameLayout

class ICSingleLineLockupRowView(context: Context) : ShimmerFrameLayout(context) {
    /**
     * lateinit is safe to read only after the end of init, where it is assigned. Reading it before
     * then throws.
     */
    lateinit var binding: IcModuleRowInfoTrayCtaBinding

    init {
        // Passing this as the root attaches the inflated children here, so the lookups below
        // search this view.
        LayoutInflater.from(context).inflate(R.layout.ic__single_line_lockup_row, this)
        val rowFirstLine = ViewBindings.findChildViewById<LoadingText>(this, R.id.row_first_line)
        if (rowFirstLine == null) {
            val resourceName = resources.getResourceName(R.id.row_first_line)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        // Both icon children are looked up as plain Views because the setters only change their
        // visibility and background.
        val rowIcon = ViewBindings.findChildViewById<View>(this, R.id.row_icon)
        if (rowIcon == null) {
            val resourceName = resources.getResourceName(R.id.row_icon)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val rowTrailingIcon = ViewBindings.findChildViewById<View>(this, R.id.row_trailing_icon)
        if (rowTrailingIcon == null) {
            val resourceName = resources.getResourceName(R.id.row_trailing_icon)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val rowTrailingLine = ViewBindings.findChildViewById<LoadingText>(this, R.id.row_trailing_line)
        if (rowTrailingLine == null) {
            val resourceName = resources.getResourceName(R.id.row_trailing_line)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        binding = IcModuleRowInfoTrayCtaBinding(this, rowFirstLine, rowIcon, rowTrailingIcon, rowTrailingLine)
    }

    fun setLeadingIcon(icon: IconResource?) {
        // A non-null icon makes the view visible and sets the drawable as its background. A null
        // icon makes it INVISIBLE, so it keeps its space, and its background is left as it was.
        if (icon != null) {
            (binding.title as View).visibility = View.VISIBLE
            (binding.title as View).background = icon.toDrawable(context)
        } else {
            (binding.title as View).visibility = View.INVISIBLE
        }
    }

    /**
     * A null icon makes the view GONE and removes its space. icon?.toDrawable also yields null, so
     * the background is cleared.
     */
    fun setTrailingIcon(icon: IconResource?) {
        (binding.primaryCta as View).visibility = if (icon != null) View.VISIBLE else View.GONE
        (binding.primaryCta as View).background = icon?.toDrawable(context)
    }
}
