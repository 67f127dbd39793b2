/*
 * Turns a typed service type action into a pill whose name is the label lowercased with its first
 * letter capitalized, selected when the type is "active", and which passes its action to the
 * handler when chosen.
 */
package com.instacart.client.storefront.header.servicetype

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICTypedAction
import com.instacart.client.core.func.into
import com.instacart.design.selectors.Pill
import java.util.Locale

class ICServiceTypeIntegration {
    fun createServiceTypePill(type: ICTypedAction, handleAction: (ICAction) -> Unit): Pill.RenderModel {
        return Pill.RenderModel(
            name = type.labeledAction.label
                .lowercase(Locale.getDefault())
                .replaceFirstChar {
                    // Title-cases the first letter, using the locale's upper case where title and upper case agree
                    if (it.isLowerCase()) {
                        val titleChar = it.titlecaseChar()
                        // A digraph such as ǆ takes its title form ǅ, while other letters use
                        // locale upper-casing, which may give more than one char, as ß gives "SS".
                        if (titleChar != it.uppercaseChar()) titleChar.toString() else it.toString().uppercase(Locale.getDefault())
                    } else {
                        it.toString()
                    }
                },
            isSelected = type.type == "active",
            onPillSelected = type.labeledAction.action.into(handleAction)
        )
    }
}
