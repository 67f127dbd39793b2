/*
 * A ConstraintLayout for orientation content, with nested types for its render model and
 * illustration aspect ratios.
 */
package com.instacart.design.organisms.orientations

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.design.databinding.DsInternalOrientationsBinding

class Orientations protected constructor(context: Context) : ConstraintLayout(context) {
    private lateinit var binding: DsInternalOrientationsBinding

    fun setConfiguration(renderModel: RenderModel) {
        binding.apply { }
    }

    class Orientation

    class RenderModel

    /**
     * Each value is a ConstraintLayout dimension-ratio string; the H prefix derives height from
     * width, so 16:9 at width 320 gives height 180.
     */
    enum class IllustrationRatio(val value: String) {
        RATIO_16_9("H,16:9"),
        RATIO_4_3("H,4:3"),
        RATIO_1_1("H,1:1")
    }

}
