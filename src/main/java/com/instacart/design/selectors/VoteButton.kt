/*
 * A frame layout that inflates its own label layout and acts as a checkable toggle for the vote
 * selector. Its checked flag feeds the drawable state through onCreateDrawableState, so
 * backgrounds and tints keyed on state_checked follow it after each refreshDrawableState.
 * Accessibility services read the same flag through SetupForAccessibilityListener.
 */
package com.instacart.design.selectors

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.instacart.client.starmarket.R
import com.instacart.design.databinding.DsInternalVoteButtonBinding
import com.instacart.design.selectors.internal.SelectorsUtils
import com.instacart.design.selectors.internal.SetupForAccessibilityListener
import com.instacart.design.view.setAccessibilityNodeInfo

internal class VoteButton
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet,

) : FrameLayout(context, attrs), Checkable {
    // Backing store for Checkable; only setChecked and toggle change it.
    private var checked: Boolean = false
    private lateinit var binding: DsInternalVoteButtonBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.ds_internal_vote_button, this)
        // Bound after the inflate, because binding looks up children that the inflate has just
        // attached to this view.
        binding = DsInternalVoteButtonBinding.bind(this)!!
        setBackgroundResource(R.drawable.ds_selector_ripple)
        setAccessibilityNodeInfo(SetupForAccessibilityListener(this))
    }

    val label: AppCompatTextView
        get() = binding.label

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks super for one extra slot per entry in CHECKED_STATE_SET, which is one slot, so the
        // merge below has room.
        val drawableState = super.onCreateDrawableState(extraSpace + SelectorsUtils.CHECKED_STATE_SET.size)
        if (isChecked) {
            mergeDrawableStates(drawableState, SelectorsUtils.CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Skips redundant refreshes, and toggle always passes the opposite value, so every toggle
        // redraws.
        if (this.checked == checked) {
            return
        }
        this.checked = checked
        refreshDrawableState()
    }

    override fun toggle() {
        setChecked(!isChecked)
    }
}
