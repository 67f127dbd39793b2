/*
 * Combines an item id, an enabled flag and a Unit value into path metrics input.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.items.saveforlater.ICItemDetailsPathMetricsFormula
import io.reactivex.rxjava3.functions.Function3

internal class ItemDetailsPathMetricsInputCombiner(private val formula: ICItemDetailContainerFormula) :
    Function3<String, Boolean, Unit, ICItemDetailsPathMetricsFormula.Input> {
    /**
     * The Unit argument is not read; the input shares the formula's imageLoadedStream relay, which
     * ContainerEventReducer feeds with image load results.
     */
    override fun apply(itemId: String, isSFLEnabled: Boolean, unit: Unit): ICItemDetailsPathMetricsFormula.Input {
        return ICItemDetailsPathMetricsFormula.Input(
            containerPath = itemId,
            enabled = isSFLEnabled,
            imageLoadedStream = formula.imageLoadedStream
        )
    }
}
