/*
 * Hosts an inflated lockup layout and exposes only a way to colour its loadingText child.
 */
package com.instacart.design.molecules.button

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.instacart.client.starmarket.R
import com.instacart.design.databinding.DsInternalButtonLockupBinding

internal class LockupView(context: Context): FrameLayout(context) {

    private var binding: DsInternalButtonLockupBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.ds_internal_button_lockup, this)
        // Binding must follow inflation into this view, since it looks up the inflated children.
        binding = DsInternalButtonLockupBinding.bind(this)
    }

    fun setTextColor(color: Int) {
        binding.loadingText.setColor(color)
    }
}
