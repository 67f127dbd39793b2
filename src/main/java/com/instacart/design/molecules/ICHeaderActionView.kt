/*
 * Builds a header action from a layout of one image child and one text child inside a
 * ConstraintLayout. Construction fails with a NullPointerException naming the missing ID if either
 * child is absent. The two children are wrapped in an IcHomeScreenBinding, and every setter reads
 * its view from that binding. The text child is reported to accessibility services as a button,
 * and the layout gets padding scaled by screen density.
 */
package com.instacart.design.molecules

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.viewbinding.ViewBindings
import com.instacart.client.home.databinding.IcHomeScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.design.icon.IconResource
import com.instacart.design.view.setOnClick
import com.instacart.design.view.setOnLongClick
import com.instacart.design.view.setTintList
import kotlin.math.roundToInt

class ICHeaderActionView(context: Context) : ConstraintLayout(context) {
    val binding: IcHomeScreenBinding

    init {
        // Inflating with this as the root attaches the layout's children directly to this view,
        // which is why the lookups below search this.
        LayoutInflater.from(getContext()).inflate(R.layout.ic__header_action_view, this)
        val actionIcon = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.action_icon)
        // A missing child stops construction at once, with a message holding the ID's full
        // resource name, rather than failing later inside a setter.
        if (actionIcon == null) {
            val resourceName = resources.getResourceName(R.id.action_icon)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val actionView = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.action_view)
        if (actionView == null) {
            val resourceName = resources.getResourceName(R.id.action_view)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val newBinding = IcHomeScreenBinding(this, actionIcon, actionView)
        // Announce the action text as a button to accessibility services
        ViewCompat.setAccessibilityDelegate(actionView, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onInitializeAccessibilityEvent(host, event)
                event?.className = "android.widget.Button"
            }

            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info?.className = "android.widget.Button"
            }
        })
        binding = newBinding
        // 12dp across and 9dp down. At density 2.0 this gives 24px and 18px; at 1.5, 9 × 1.5 =
        // 13.5 rounds to 14px.
        val hPadding = (12 * getContext().resources.displayMetrics.density).roundToInt()
        val vPadding = (9 * getContext().resources.displayMetrics.density).roundToInt()
        setPadding(hPadding, vPadding, hPadding, vPadding)
    }

    fun setActionIcon(resource: IconResource?) {
        // A null resource yields a null drawable, which clears the image.
        val icon = resource?.toDrawable(context, 16)
        (binding.icHomeScreenContent as AppCompatImageView).setImageDrawable(icon)
    }

    /**
     * valueOf gives the same color in every state.
     */
    fun setActionIconTint(color: Int) {
        (binding.icHomeScreenContent as AppCompatImageView).setTintList(ColorStateList.valueOf(color))
    }

    fun setActionViewText(text: CharSequence?) {
        (binding.listView as AppCompatTextView).text = text
    }

    fun setActionViewTextColor(color: Int) {
        (binding.listView as AppCompatTextView).setTextColor(color)
    }

    /**
     * Click and long-click handlers attach to the binding root rather than to the text child that
     * carries the button role.
     */
    fun setOnActionViewClicked(func: () -> Unit) {
        binding.root.setOnClick(func)
    }

    fun setOnActionViewLongClicked(func: () -> Unit) {
        binding.root.setOnLongClick(func)
    }
}
