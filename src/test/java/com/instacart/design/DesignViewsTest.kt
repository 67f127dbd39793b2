package com.instacart.design

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.instacart.client.announcementbanner.delegate.ICFlexImageForwardAnnouncementBannerBinder
import com.instacart.client.announcementbanner.delegate.ICFlexImageForwardAnnouncementBannerRenderModel
import com.instacart.client.announcementbanner.home.ICText
import com.instacart.client.homeannouncementbanner.databinding.IcHomeAnnouncementBannerFlexImageForwardBinding
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.ValueColor
import com.instacart.design.inputs.Input
import com.instacart.design.molecules.Button
import com.instacart.design.molecules.Section
import com.instacart.design.molecules.SectionView
import com.instacart.design.organisms.visualheader.CarouselSectionIndicator
import com.instacart.design.selectors.Pill
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Design views built as a layout would build them take the layout's values and the user's input. */
@RunWith(RobolectricTestRunner::class)
class DesignViewsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.InstacartTheme)

    @Test
    fun aDigitInputWithoutADigitCountTakesDigits() {
        val input = Input(context, Robolectric.buildAttributeSet().addAttribute(R.attr.inputAttr12, "1").build())
        input.text = "1234"
        assertEquals("1234", input.text.toString())
    }

    @Test
    fun aButtonFromALayoutWithADescriptionGivesItToItsInnerView() {
        val button = Button(context, Robolectric.buildAttributeSet().addAttribute(android.R.attr.contentDescription, "Pay now").build())
        assertEquals("Pay now", button.getChildAt(0).contentDescription)
    }

    @Test
    fun aButtonFromALayoutWithAClickHandlerCallsItWhenTapped() {
        val shop = Shop()
        val button = Button(shop, Robolectric.buildAttributeSet().addAttribute(android.R.attr.onClick, "onBuy").build())
        button.getChildAt(0).performClick()
        assertEquals(button, shop.clicked)
    }

    @Test
    fun aSectionShowsItsSubtitleIcon() {
        val view = SectionView(context)
        view.setSection(Section.create("Fruits").copy(subtitle = "Fresh", subtitleIcon = "chevronDown"))
        val icon = view.findViewById<ImageView>(R.id.ds_section_subtitle_icon)
        assertEquals(View.VISIBLE, icon.visibility)
        assertNotNull(icon.drawable)
    }

    @Test
    fun carouselIndicatorLinesFitItsWidthAfterTheSectionCountChanges() {
        val indicator = CarouselSectionIndicator(context, null)
        val width = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(8, View.MeasureSpec.EXACTLY)
        indicator.setTotalSections(2)
        indicator.measure(width, height)
        indicator.layout(0, 0, 1000, 8)
        indicator.setTotalSections(4)
        // The parent's next pass measures with the same specs.
        indicator.measure(width, height)
        val ends = mutableListOf<Float>()
        indicator.onDraw(object : Canvas() {
            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
                ends += stopX
            }
        })
        assertTrue(ends.toString(), ends.isNotEmpty() && ends.max() <= 1000f)
    }

    /** A pill made after a home banner tinted its call to action keeps the plain pill background. */
    @Test
    fun aBannersCtaColourStaysOnItsOwnPill() {
        val banner = IcHomeAnnouncementBannerFlexImageForwardBinding.inflate(LayoutInflater.from(context), null, false)
        ICFlexImageForwardAnnouncementBannerBinder(banner)(ICFlexImageForwardAnnouncementBannerRenderModel(
            id = "b1", title = ICText("Free delivery", ValueColor(Color.BLACK)), cta = ICText("Shop", ValueColor(Color.WHITE)),
            subtitle = null, ctaBackgroundColor = ValueColor(Color.RED), background = null, image = null, onBannerSelected = {}
        ))
        fun centre(drawable: Drawable) = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888).also {
            drawable.setBounds(0, 0, 24, 24)
            drawable.draw(Canvas(it))
        }.getPixel(12, 12)

        assertEquals(Color.RED, centre(banner.ctaView.background))
        assertNotEquals(Color.RED, centre(Pill(context).background))
    }

    /** A screen whose layout names onBuy as a button's click handler. */
    class Shop : ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.InstacartTheme) {
        var clicked: View? = null

        fun onBuy(view: View) {
            clicked = view
        }
    }
}
