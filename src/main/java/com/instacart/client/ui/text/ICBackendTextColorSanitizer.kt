/*
 * Holds an enum of six text color levels, PRIMARY through SENARY.
 */
package com.instacart.client.ui.text

class ICBackendTextColorSanitizer {

    enum class TextColor {
        PRIMARY,
        SECONDARY,
        TERTIARY,
        QUATERNARY,
        QUINARY,
        SENARY
    }
}
