package com.instacart.design.compose.molecules.specs.row

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RowBuilderTest {
    private fun builder() = RowBuilder(TextStyleSpec.BodyLarge1, TextStyleSpec.BodyMedium2)

    private fun leadingColor(option: DsRowSpec.LeadingOption?): ColorSpec {
        return builder().apply { leading("Label", leadingOption = option, contentDescription = null, paddingStart = null) }.build("id").leading.label.textColor
    }

    @Test
    fun leadingLabelColourFollowsTheSelectorState() {
        assertEquals(ColorSpec.SystemGrayscale70, leadingColor(DsRowSpec.LeadingOption.Radio(isChecked = true, onChecked = {})))
        assertEquals(ColorSpec.SystemGrayscale50, leadingColor(DsRowSpec.LeadingOption.Radio(isChecked = false, onChecked = {})))
        assertEquals(ColorSpec.SystemGrayscale30, leadingColor(DsRowSpec.LeadingOption.Radio(isChecked = true, onChecked = null)))
        // Without a selector the label keeps the builder's default colour.
        assertEquals(ColorSpec.SystemGrayscale70, leadingColor(null))
    }

    @Test
    fun explicitLabelColourWinsOverTheSelectorState() {
        val spec = builder().apply {
            leading(RowBuilder.Label("Label", textColor = ColorSpec.BrandPrimaryRegular), DsRowSpec.LeadingOption.Radio(false, {}), null, null)
        }.build("id")
        assertEquals(ColorSpec.BrandPrimaryRegular, spec.leading.label.textColor)
    }

    @Test
    fun trailingSwitchDecidesTheLeadingColourAndToggles() {
        val changes = mutableListOf<Boolean>()
        val spec = builder().apply {
            leading("Label")
            trailing(null, DsRowSpec.TrailingOption.Switch(isChecked = true, onChecked = { changes += it }), null)
        }.build("")
        assertEquals(ColorSpec.SystemGrayscale70, spec.leading.label.textColor)
        spec.trailing!!.onClick!!.invoke()
        assertEquals(listOf(false), changes)
        // An empty id is replaced by one built from the labels.
        assertTrue(spec.id.toString().startsWith("row-"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun buildWithoutLeadingFails() {
        builder().build("id")
    }
}
