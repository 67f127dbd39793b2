/*
 * Holds the texts and flags a comments view shows, plus callbacks for saving and for edits. equals
 * and hashCode cover every field, functions included, so two models with the same texts count as
 * different when their Functions do not compare equal.
 */
package com.instacart.client.rate.order

import com.instacart.client.core.ICIdentical

class ICCommentsRenderModel(
    val toolbarTitle: CharSequence,
    val title: CharSequence,
    val subtitle: CharSequence,
    val value: CharSequence,
    val placeholder: CharSequence,
    val doneLabel: CharSequence,
    val isEditable: Boolean,
    val isFooterEnabled: Boolean,
    val functions: Functions
) {
    class Functions(
        val onSaveComments: (String) -> Unit,
        val onCommentsChanged: (String) -> Unit
    ) : ICIdentical()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ICCommentsRenderModel) return false
        /**
         * CharSequence fields compare with the concrete type's equals, so a String and a styled
         * sequence with the same characters may not compare equal.
         */
        if (toolbarTitle != other.toolbarTitle) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (value != other.value) return false
        if (placeholder != other.placeholder) return false
        if (doneLabel != other.doneLabel) return false
        if (isEditable != other.isEditable) return false
        if (isFooterEnabled != other.isFooterEnabled) return false
        /**
         * Functions extends ICIdentical; its equality decides whether callbacks alone make two
         * models differ.
         */
        if (functions != other.functions) return false
        return true
    }

    override fun hashCode(): Int {
        var result = toolbarTitle.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + doneLabel.hashCode()
        // Booleans add 1 or 0. For example, isEditable true and isFooterEnabled false add 1 and
        // then 0 after each multiply by 31.
        result = 31 * result + (if (isEditable) 1 else 0)
        result = 31 * result + (if (isFooterEnabled) 1 else 0)
        result = 31 * result + functions.hashCode()
        return result
    }

    override fun toString(): String {
        return "ICCommentsRenderModel(toolbarTitle=$toolbarTitle, title=$title, subtitle=$subtitle, value=$value, placeholder=$placeholder," +
                " doneLabel=$doneLabel, isEditable=$isEditable, isFooterEnabled=$isFooterEnabled, functions=$functions)"
    }
}
