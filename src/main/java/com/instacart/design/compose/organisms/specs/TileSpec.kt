/*
 * Groups tile specs under one namespace object. A is an immutable title, image and click triple, B
 * adds subtext to the same fields, and C pairs an icon with a padding choice and a click handler.
 */
package com.instacart.design.compose.organisms.specs

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec

object TileSpec {

    /**
     * As a data class, equality also compares onClick, and it does so by reference.
     */
    data class A(
        val title: TextSpec,
        val image: ContentSlot,
        val onClick: () -> Unit
    )

    class B {
        val title: TextSpec get() = throw NullPointerException()
        val subtext: TextSpec get() = throw NullPointerException()
        val image: ContentSlot get() = throw NullPointerException()
        val onClick: () -> Unit get() = throw NullPointerException()
    }

    class C {

        val icon: IconSlot get() = throw NullPointerException()

        val iconPadding: IconPadding get() = throw NullPointerException()

        val onClick: () -> Unit get() = throw NullPointerException()

        /**
         * Only two cases exist, so a when over IconPadding needs no else branch.
         */
        enum class IconPadding {
            Icon,
            Image
        }
    }
}
