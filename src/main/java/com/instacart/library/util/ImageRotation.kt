/*
 * Names the four quarter-turn rotations, each carrying its angle in degrees.
 */
package com.instacart.library.util

enum class ImageRotation(
    val angle: Float
) {
    NORMAL(
        angle = 0f
    ),
    ROTATION_90(
        angle = 90f
    ),
    ROTATION_180(
        angle = 180f
    ),
    ROTATION_270(
        angle = 270f
    )
}
