/*
 * Assembles a Row from a leading section, an optional trailing section and an id. Callers set each
 * section through the overloaded leading() and trailing() methods, and a later call replaces any
 * earlier section of the same side. To give one label its own overrides, callers wrap its text
 * with label(). The private label helpers read those overrides into Label values and fill in the
 * constructor's styles and colors as defaults. build() must come after a leading call; it reads
 * the checked state of a radio, checkbox or switch to recolor the leading label, and it builds a
 * text id when none is given.
 */
package com.instacart.design.row

import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.HyphenationFrequency
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.IconResource
import com.instacart.design.row.Row.Label
import com.instacart.design.row.Row.Leading
import com.instacart.design.row.Row.LeadingOption
import com.instacart.design.row.Row.Trailing
import com.instacart.design.row.Row.TrailingOption
import com.instacart.design.row.internal.LabelCharSequence

/**
 * Implements all four builder interfaces, so every leading and trailing overload in the chain
 * lands here. remainingLabelStyle has no default style, and remainingLabel throws if it is null
 * while secondary text is passed.
 */
@PublishedApi
internal class RowBuilder(
    val leadingLabelStyle: Int,
    val trailingLabelStyle: Int,
    val remainingLabelStyle: Int? = null,
    val trailingLabelColor: TextColor = TextColor.SECONDARY
) : RowBuilderAB, RowBuilderCD, RowBuilderEF, RowBuilderGH {

    /**
     * Null until a leading overload runs; build() rejects that case.
     */
    private var leading: Leading? = null
    /**
     * Stays null when no trailing overload is called, and the Row then gets a null trailing
     * section.
     */
    private var trailing: Trailing? = null
    /**
     * Rewritten by every leading label conversion, so only the last leading call counts. It is
     * false once that label carried a color override, which stops build() from replacing the
     * caller's color.
     */
    private var useDefaultLeadingLabelColor: Boolean = true

    fun build(id: String): Row {
        // Throws IllegalArgumentException when no leading overload has been called.
        val leading = requireNotNull(leading) { "Row A requires leading label" }

        // A leading radio or checkbox takes priority, and a trailing switch is read only
        // otherwise; any other combination gives null. For example, a leading icon with an
        // unchecked trailing switch gives false.
        val isEnabled = when (val option = leading.leadingOption) {
            is LeadingOption.Radio -> option.isChecked
            is LeadingOption.Checkbox -> option.isChecked
            else -> when (val option = trailing?.trailingOption) {
                is TrailingOption.Switch -> option.isChecked
                else -> null
            }
        }

        // A checked checkbox with a plain label gives PRIMARY and an unchecked one gives
        // SECONDARY. A label made with label(color = ...) keeps its own color.
        val updatedLeading = if (isEnabled != null && useDefaultLeadingLabelColor) {
            leading.copy(label = leading.label.copy(textColor = if (isEnabled) TextColor.PRIMARY else TextColor.SECONDARY))
        } else {
            leading
        }
        // An empty id is replaced by the string forms of all six labels joined by spaces; a
        // missing label appears as the text null through string templating.
        val accessibilityId = if (id.isEmpty()) "${leading.label} ${leading.label2} ${leading.label3} ${trailing?.label} ${trailing?.label2} ${trailing?.label3}" else id
        return Row(
            id = accessibilityId,
            leading = updatedLeading,
            trailing = trailing
        )
    }

    /**
     * Label provides the ability to override default values
     */
    override fun label(
        text: CharSequence,
        color: TextColor?,
        fontStyleOverride: Int?,
        maxLines: Int?,
        frequency: HyphenationFrequency?,
        isTextSelectable: Boolean,
    ): CharSequence {
        // Returns the text wrapped together with its overrides, without styling it. The label
        // helpers later recognise this type and copy the overrides into the Label, and a null
        // argument leaves the builder default in place.
        return LabelCharSequence(text, color, fontStyleOverride, maxLines, frequency, isTextSelectable)
    }

    /**
     * Plain leading text, with no control and no secondary lines.
     */
    override fun leading(label: CharSequence, contentDescription: String?) {
        leading = Leading(
            label = leadingLabel(label),
            leadingOption = null,
            contentDescription = contentDescription,
            label2 = null,
            label3 = null,
        )
    }

    /**
     * Uses PRIMARY unless the text carries a color override. A plain CharSequence gets no font,
     * line or hyphenation overrides and is not selectable.
     */
    private fun leadingLabel(text: CharSequence): Label {
        val labelSequence = text as? LabelCharSequence
        useDefaultLeadingLabelColor = labelSequence?.textColorOverride == null
        return Label(
            text = text,
            textStyle = leadingLabelStyle,
            textColor = textColor(labelSequence, TextColor.PRIMARY),
            fontStyleOverride = labelSequence?.fontStyleOverride,
            maxLines = labelSequence?.maxLines,
            hyphenationFrequency = labelSequence?.hyphenationFrequency,
            isTextSelectable = labelSequence?.textIsSelectable ?: false,
        )
    }

    /**
     * The override color wins; the default applies to plain text and to a LabelCharSequence whose
     * color is null.
     */
    private fun textColor(
        labelSequence: LabelCharSequence?,
        defaultColor: TextColor
    ) = labelSequence?.textColorOverride ?: defaultColor

    /**
     * Replaces any earlier trailing section with text only and no control.
     */
    override fun trailing(label: CharSequence, contentDescription: String?) {
        trailing = Trailing(
            label = trailingLabel(label),
            trailingOption = null,
            contentDescription = contentDescription,
            label2 = null,
            label3 = null,
        )
    }

    /**
     * Builds the secondary lines in SECONDARY by default. Null text yields no Label, so
     * remainingLabelStyle is required only when text is present.
     */
    private fun remainingLabel(text: CharSequence?): Label? {
        text ?: return null
        val labelSequence = text as? LabelCharSequence
        return Label(
            text = text,
            textStyle = requireNotNull(remainingLabelStyle),
            textColor = textColor(labelSequence, TextColor.SECONDARY),
            fontStyleOverride = labelSequence?.fontStyleOverride,
            maxLines = labelSequence?.maxLines,
            hyphenationFrequency = labelSequence?.hyphenationFrequency,
            isTextSelectable = labelSequence?.textIsSelectable ?: false,
        )
    }

    /**
     * Same unwrapping as leadingLabel, but the default color is trailingLabelColor. It leaves
     * useDefaultLeadingLabelColor alone, so trailing overrides never affect recoloring in build().
     */
    private fun trailingLabel(text: CharSequence): Label {
        val labelSequence = text as? LabelCharSequence
        return Label(
            text = text,
            textStyle = trailingLabelStyle,
            textColor = textColor(labelSequence, trailingLabelColor),
            fontStyleOverride = labelSequence?.fontStyleOverride,
            maxLines = labelSequence?.maxLines,
            hyphenationFrequency = labelSequence?.hyphenationFrequency,
            isTextSelectable = labelSequence?.textIsSelectable ?: false,
        )
    }

    /**
     * The only overload that sets paddingStart; the other Leading constructions leave it at
     * Leading's default.
     */
    override fun leading(
        label: CharSequence,
        option: LeadingOption?,
        contentDescription: String?,
        dimension: Dimension?
    ) {
        leading = Leading(
            label = leadingLabel(label),
            leadingOption = option,
            contentDescription = contentDescription,
            label2 = null,
            label3 = null,
            paddingStart = dimension,
        )
    }

    /**
     * The text is optional here, so a trailing control can stand alone without a label.
     */
    override fun trailing(text: CharSequence?, option: TrailingOption?, contentDescription: String?) {
        trailing = Trailing(
            label = text?.let { trailingLabel(it) },
            trailingOption = option,
            contentDescription = contentDescription,
            label2 = null,
            label3 = null,
        )
    }

    /**
     * Wraps the icon, color and click function in an Icon option and delegates to the option
     * overload, leaving the padding unset.
     */
    override fun leading(
        icon: IconResource,
        color: Color?,
        label: CharSequence,
        function: (() -> Unit)?,
        contentDescription: String?
    ) {
        leading(
            label = label,
            option = LeadingOption.Icon(icon, color, function),
            contentDescription = contentDescription
        )
    }

    /**
     * Adds one secondary line as label2.
     */
    override fun leading(
        label: CharSequence,
        remaining: CharSequence?,
        option: LeadingOption?,
        contentDescription: String?
    ) {
        leading = Leading(
            label = leadingLabel(label),
            leadingOption = option,
            contentDescription = contentDescription,
            label2 = remainingLabel(remaining),
            label3 = null,
        )
    }

    /**
     * Adds two secondary lines; a null one is simply absent.
     */
    override fun leading(
        label: CharSequence,
        remaining: CharSequence?,
        remaining2: CharSequence?,
        option: LeadingOption?,
        contentDescription: String?
    ) {
        leading = Leading(
            label = leadingLabel(label),
            leadingOption = option,
            contentDescription = contentDescription,
            label2 = remainingLabel(remaining),
            label3 = remainingLabel(remaining2),
        )
    }
}
