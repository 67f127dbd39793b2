/*
 * Declares an icon resource paired with a nullable colour.
 */
package com.instacart.design.icon

import com.instacart.design.atoms.Color

interface ColorIcon {
    val icon: IconResource
    val color: Color?
}
