/*
 * Hosts one item card layout at a time and swaps it according to the ItemCard subtype passed to
 * setConfiguration. Each branch reuses the component in currentComponent when it already matches
 * the model's subtype. Otherwise it clears the children, inflates that subtype's binding into this
 * view, sets the bottom padding and stores a new component. The model is then handed to the
 * component, so repeated calls with the same subtype only rebind data.
 */
package com.instacart.design.itemcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.instacart.client.starmarket.R
import com.instacart.design.databinding.DsInternalItemCardAbBinding
import com.instacart.design.databinding.DsInternalItemCardCBinding
import com.instacart.design.databinding.DsInternalItemCardEBinding
import com.instacart.design.databinding.DsInternalItemCardPaBinding
import com.instacart.design.databinding.DsInternalItemCardXlBinding

class ItemCardView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Component for the layout currently inflated here; null until the first setConfiguration
     * call, and replaced whenever a model of another subtype arrives.
     */
    @JvmField
    var currentComponent: ItemCardType? = null

    /**
     * Read once at construction, after the superclass constructor has applied any padding from
     * attrs, so branches can restore it after another branch overrode it.
     */
    private val initialPaddingBottom = paddingBottom

    /**
     * Example: an ItemCard.C followed by an ItemCard.A makes the cast to ItemCardComponentA fail,
     * so the C layout is removed, the Ab layout inflated, bottom padding reset to
     * initialPaddingBottom and the new component kept; a second A skips straight to binding.
     */
    fun setConfiguration(model: ItemCard) {
        when (model) {
            is ItemCard.B -> {
                // The safe cast yields null for a null or different component, which triggers the
                // rebuild in run.
                val component = currentComponent as? ItemCardComponentB ?: run {
                    // Clearing first keeps the previous layout's views from remaining under the
                    // new one.
                    removeAllViews()
                    DsInternalItemCardAbBinding.inflate(LayoutInflater.from(context), this).run {
                        // Inside run these padding getters resolve to this view, so only the
                        // bottom edge changes; restoring it undoes the value set by the C and PA
                        // branches.
                        setPaddingRelative(paddingStart, paddingTop, paddingEnd, initialPaddingBottom)
                        ItemCardComponentB(this)
                            .also {
                                currentComponent = it
                            }
                    }
                }
                component.setConfiguration(model)
            }
            is ItemCard.C -> {
                val component = currentComponent as? ItemCardComponentC ?: run {
                    removeAllViews()
                    DsInternalItemCardCBinding.inflate(LayoutInflater.from(context), this).run {
                        // C and PA take their bottom padding from a dimension resource instead of
                        // the initial value.
                        val pixelSize = context.resources.getDimensionPixelSize(R.dimen.ds_item_c_vertical_padding)
                        setPaddingRelative(paddingStart, paddingTop, paddingEnd, pixelSize)
                        ItemCardComponentC(this)
                            .also {
                                currentComponent = it
                            }
                    }
                }
                component.setConfiguration(model)
            }
            is ItemCard.E -> {
                val component = currentComponent as? ItemCardComponentE ?: run {
                    removeAllViews()
                    DsInternalItemCardEBinding.inflate(LayoutInflater.from(context), this).run {
                        setPaddingRelative(paddingStart, paddingTop, paddingEnd, initialPaddingBottom)
                        ItemCardComponentE(this)
                            .also {
                                currentComponent = it
                            }
                    }
                }
                component.setConfiguration(model)
            }
            is ItemCard.XL -> {
                val component = currentComponent as? ItemCardComponentXL ?: run {
                    removeAllViews()
                    DsInternalItemCardXlBinding.inflate(LayoutInflater.from(context), this).run {
                        setPaddingRelative(paddingStart, paddingTop, paddingEnd, initialPaddingBottom)
                        ItemCardComponentXL(this)
                            .also {
                                currentComponent = it
                            }
                    }
                }
                component.setConfiguration(model)
            }
            is ItemCard.A -> {
                val component = currentComponent as? ItemCardComponentA ?: run {
                    removeAllViews()
                    // A shares the Ab binding with B, but the cast still tells ItemCardComponentA
                    // from ItemCardComponentB, so switching between them reinflates.
                    DsInternalItemCardAbBinding.inflate(LayoutInflater.from(context), this).run {
                        setPaddingRelative(paddingStart, paddingTop, paddingEnd, initialPaddingBottom)
                        ItemCardComponentA(this)
                            .also {
                                currentComponent = it
                            }
                    }
                }
                component.setConfiguration(model)
            }
            is ItemCard.PA -> {
                val component = currentComponent as? ItemCardComponentPA ?: run {
                    removeAllViews()
                    DsInternalItemCardPaBinding.inflate(LayoutInflater.from(context), this).run {
                        val pixelSize = context.resources.getDimensionPixelSize(R.dimen.ds_item_c_vertical_padding)
                        setPaddingRelative(paddingStart, paddingTop, paddingEnd, pixelSize)
                        ItemCardComponentPA(this)
                            .also {
                                currentComponent = it
                            }
                    }
                }
                component.setConfiguration(model)
            }
        }
    }
}
