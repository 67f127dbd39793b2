/*
 * Collects a row's leading and trailing slots and assembles them into a DsRowSpec in build. Each
 * leading or trailing call replaces the stored slot rather than merging into it. The Label-based
 * leading calls also record whether the label carries an explicit color. build needs a prior
 * leading call; it picks a default leading label color from a Radio, Checkbox or Switch option's
 * state and makes an id when none is given.
 */
package com.instacart.design.compose.molecules.specs.row

import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.internal.RemainingLinesColor
import com.instacart.design.compose.molecules.internal.build
import com.instacart.design.compose.molecules.internal.buildLeading
import com.instacart.design.compose.molecules.internal.buildTrailing
import com.instacart.design.compose.molecules.specs.row.DsRowSpec.Leading
import com.instacart.design.compose.molecules.specs.row.DsRowSpec.LeadingOption.Checkbox
import com.instacart.design.compose.molecules.specs.row.DsRowSpec.LeadingOption.Radio
import com.instacart.design.compose.molecules.specs.row.DsRowSpec.Trailing
import com.instacart.design.compose.molecules.specs.row.DsRowSpec.TrailingOption.Switch

/**
 * Builds a [DsRowSpec] from a required leading slot and an optional trailing slot.
 */
class RowBuilder(
    val leadingLabelStyle: TextStyleSpec,
    val trailingLabelStyle: TextStyleSpec,
    val remainingLabelStyle: TextStyleSpec? = null) : RowBuilderCD, RowBuilderEF {

    /**
     * Describes one label to be built; a non-null textColor turns off the selector-based default
     * color.
     */
    class Label(
        val label: RichTextSpec,
        var textStyle: TextStyleSpec? = null,
        var maxLines: Int? = null,
        var textColor: ColorSpec? = null
    ) {
        /**
         * Wraps a plain string in ValueText so both label kinds share the primary constructor.
         */
        constructor(
            label: String,
            textStyle: TextStyleSpec? = null,
            maxLines: Int? = null,
            textColor: ColorSpec? = null
        ) : this(label = ValueText(label), textStyle, maxLines, textColor)
    }

    /**
     * Both slots stay null until set; build rejects a null leading slot, while a null trailing
     * slot gives a row with no trailing content.
     */
    private var leading: Leading? = null
    private var trailing: Trailing? = null

    /**
     * Starts true so a leading label without an explicit color gets the selector-state color in
     * build.
     */
    private var useDefaultLeadingLabelColor = true

    /**
     * Sets only the label, so the row has no leading option, content description or start padding.
     */
    fun leading(label: String) {
        leading = Leading(buildLeading(label = Label(label)))
    }

    fun leading(label: Label, leadingOption: DsRowSpec.LeadingOption?, contentDescription: TextSpec?, paddingStart: Dp?) {
        setUseDefaultLeadingLabelColor(label)
        leading = Leading(
            label = buildLeading(label = label),
            leadingOption = leadingOption,
            contentDescription = contentDescription,
            paddingStart = paddingStart
        )
    }

    // An explicit label color disables the selector-based default color.
    fun setUseDefaultLeadingLabelColor(label: Label) {
        useDefaultLeadingLabelColor = label.textColor == null
    }

    fun leading(label: Label, contentDescription: TextSpec?) {
        setUseDefaultLeadingLabelColor(label)
        leading = Leading(
            label = buildLeading(label = label),
            contentDescription = contentDescription
        )
    }

    /**
     * Both strings become Labels with no color, so the default-color flag is set to true here; the
     * extra text becomes label2.
     */
    override fun leading(
        label: String,
        additionalInfo: String?,
        leadingOption: DsRowSpec.LeadingOption?,
        contentDescription: TextSpec?) {
        val leadingLabel = Label(label)
        val additionalLabel = additionalInfo?.let { Label(it) }
        setUseDefaultLeadingLabelColor(leadingLabel)
        leading = Leading(
            label = buildLeading(label = leadingLabel),
            label2 = additionalLabel?.let {
                build(
                    it,
                    requireNotNull(remainingLabelStyle),
                    RemainingLinesColor
                )
            },
            leadingOption = leadingOption,
            contentDescription = contentDescription
        )
    }

    /**
     * Forwards to the Label overload so the color flag and slot setup follow one path.
     */
    override fun leading(label: String, leadingOption: DsRowSpec.LeadingOption?, contentDescription: TextSpec?, paddingStart: Dp?) {
        leading(Label(label), leadingOption, contentDescription, paddingStart)
    }

    fun trailing(label: String) {
        trailing = Trailing(label = buildTrailing(label = Label(label)))
    }

    fun trailing(label: Label, contentDescription: TextSpec?) {
        trailing = Trailing(label = buildTrailing(label = label), contentDescription = contentDescription)
    }

    /**
     * A null label leaves only the option, such as a Switch with no text.
     */
    override fun trailing(label: Label?, trailingOption: DsRowSpec.TrailingOption?, contentDescription: TextSpec?) {
        trailing = Trailing(label = label?.let { buildTrailing(label = it) }, trailingOption = trailingOption, contentDescription = contentDescription)
    }

    enum class SelectorState {
        Disabled,
        NotChecked,
        Checked
    }

    /**
     * A missing onChecked handler means Disabled even when isChecked is true.
     */
    fun CheckableOption.toSelectorState(): SelectorState {
        return if (onChecked == null) {
            SelectorState.Disabled
        } else if (isChecked) {
            SelectorState.Checked
        } else {
            SelectorState.NotChecked
        }
    }

    fun build(id: String): DsRowSpec {
        val leading = requireNotNull(leading) { "Row requires a leading label" }
        // Assign correct label color
        val trailing = trailing
        val trailingOption = trailing?.trailingOption
        val leadingOption = leading.leadingOption

        // Leading label color depends on [CheckableOption.onChecked] handler and its checked state.
        val leadingSelectorState: SelectorState? = when {
            leadingOption is Radio -> leadingOption.toSelectorState()
            leadingOption is Checkbox -> leadingOption.toSelectorState()
            trailingOption is Switch -> trailingOption.toSelectorState()
            else -> null
        }

        // Example: a Checkbox with a handler and isChecked = false maps to NotChecked and
        // SystemGrayscale50, unless its Label set a textColor.
        val updatedLeading = if (leadingSelectorState != null && useDefaultLeadingLabelColor) {
            // Default leading label color for the selector state.
            val updatedColor = when(leadingSelectorState) {
                SelectorState.Disabled -> ColorSpec.SystemGrayscale30
                SelectorState.NotChecked -> ColorSpec.SystemGrayscale50
                SelectorState.Checked -> ColorSpec.SystemGrayscale70
            }

            // Only textColor changes; the other label and slot fields keep their values.
            val updatedLabel = leading.label.copy(textColor = updatedColor)
            leading.copy(label = updatedLabel)
        } else {
            leading
        }

        // Only an empty id is replaced. The fallback joins the string forms of all six labels, and
        // a missing label prints as "null", so rows with the same labels get the same id.
        val updatedId = id.ifEmpty {
            "row-${leading.label} ${leading.label2} ${leading.label3} ${trailing?.label} ${trailing?.label2} ${trailing?.label3}"
        }
        return DsRowSpec(id = updatedId, leading = updatedLeading, trailing = this.trailing)
    }
}
