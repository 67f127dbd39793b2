/*
 * Bundles an Orientations view, its view binding and a render model into one no-argument function
 * object for a configuration step.
 */
package com.instacart.design.organisms.orientations

import com.instacart.design.databinding.DsInternalOrientationsBinding

internal class OrientationsSetConfigurationAction(
    val binding: DsInternalOrientationsBinding,
    val orientations: Orientations,
    val model: Orientations.RenderModel
) : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
