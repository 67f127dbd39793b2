/*
 * Models a row as immutable data: a required leading side and an optional trailing side. Each side
 * has up to three labels, an optional option control and a content description. Each side's
 * onClick comes from its option. The Switch, Radio and Checkbox options build theirs with
 * createOnClickFun from isChecked and onChecked.
 */
package com.instacart.design.compose.molecules.specs.row

import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.internal.createOnClickFun

/**
 * id is typed Any, so any value may identify a row.
 */
data class DsRowSpec(
    val id: Any,
    val leading: Leading,
    val trailing: Trailing?,
) {

    data class Label(
        val text: RichTextSpec,
        val textStyle: TextStyleSpec,
        val textColor: ColorSpec,
        val maxLines: Int?,
    )

    data class Leading(
        val label: Label,
        val label2: Label? = null,
        val label3: Label? = null,
        val leadingOption: LeadingOption? = null,
        val contentDescription: TextSpec? = null,
        val paddingStart: Dp? = null,
    ) {
        /**
         * Body property: it is set once from leadingOption and is null when there is no option. It
         * is left out of equals, hashCode and copy.
         */
        val onClick: (() -> Unit)? = leadingOption?.onClick
    }

    data class Trailing(
        val label: Label?,
        val label2: Label? = null,
        val label3: Label? = null,
        val trailingOption: TrailingOption? = null,
        val contentDescription: TextSpec? = null,
    ) {
        /**
         * Derived like Leading.onClick; here the first label may also be null.
         */
        val onClick: (() -> Unit)? = trailingOption?.onClick
    }

    sealed class TrailingOption {
        abstract val onClick: (() -> Unit)?

        data class Icon(
            val icon: IconSlot,
            override val onClick: (() -> Unit)? = null,
        ) : TrailingOption()

        data class Switch(
            override val isChecked: Boolean,
            override val onChecked: ((Boolean) -> Unit)?,
        ) : TrailingOption(), CheckableOption {
            // Captures isChecked and onChecked at construction, so a changed checked state needs a
            // new Switch.
            override val onClick = createOnClickFun(isChecked, onChecked)
        }
    }

    sealed class LeadingOption {
        abstract val onClick: (() -> Unit)?

        data class Radio(
            override val isChecked: Boolean,
            override val onChecked: ((Boolean) -> Unit)?,
        ) : LeadingOption(), CheckableOption {
            // Same derivation as Switch.onClick, fixed at construction.
            override val onClick = createOnClickFun(isChecked, onChecked)
        }

        data class Image(
            val image: ContentSlot,
            override val onClick: (() -> Unit)?,
        ) : LeadingOption()

        data class Checkbox(
            override val isChecked: Boolean,
            override val onChecked: ((Boolean) -> Unit)?,
        ) : LeadingOption(), CheckableOption {
            /**
             * Same derivation as Switch.onClick, fixed at construction.
             */
            override val onClick = createOnClickFun(isChecked, onChecked)
        }

        data class Icon(
            val icon: IconSlot,
            override val onClick: (() -> Unit)?,
        ) : LeadingOption()

        /**
         * Carries only a click action, with no icon or image.
         */
        data class Clickable(
            override val onClick: (() -> Unit)?,
        ) : LeadingOption()
    }
}
