/*
 * Binds one product row in a RecyclerView: image, name, status, two styled price lines, a
 * quick-add button or quantity badge, and a quantity picker, and it reports analytics events along
 * the way. onCreate inflates the layout into a Holder, which looks up its views and wires its
 * click and visibility handlers once. onBind stores the current RenderModel on the holder, so
 * those handlers read whichever model was bound last. PriceLine turns a list of styled text parts
 * into a spanned string, used for both the visible price text and the row's spoken description.
 */
package com.instacart.client.ordersuccess.didyouforget

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.loadAny
import com.instacart.analytics.mrc.ICMRCAnalyticsEventType
import com.instacart.client.analytics.view.isHalfOnScreenForOneSecond
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.context
import com.instacart.client.core.getFontCompat
import com.instacart.client.core.inflate
import com.instacart.client.core.isAppInDarkMode
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.text.ICRoundBadgeView
import com.instacart.client.core.views.text.setTextIfNotBlank
import com.instacart.client.core.views.util.accessibilityFocus
import com.instacart.client.core.views.util.setImageTint
import com.instacart.client.items.quantity.ICQuantityPickerContainer
import com.instacart.client.items.quantity.ICQuantityPickerRenderModel
import com.instacart.client.items.quantity.ICQuantityPickerViewController
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Text
import com.instacart.library.network.images.roundCornersAsPercent
import com.instacart.library.util.ILV
import com.instacart.library.util.isNotNullOrEmpty
import com.instacart.snacks.utils.SnacksUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.concurrent.TimeUnit

/**
 * Claims only RenderModel items, so onBind and onCreate are used only for rows of that type.
 */
class ICDidYouForgetItemDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun isForObject(item: Any): Boolean = item is RenderModel

  /**
   * The casts assume the holder came from this delegate's onCreate. The model is stored first so
   * the Holder's listeners act on the row now shown.
   */
  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int, payloads: List<Any>) {
    holder as Holder
    val renderModel = item as RenderModel
    holder.model = renderModel

    // Spoken text joins name, status and both price lines with the platform line separator; the
    // first price line uses its explicit description when it is non-null, otherwise its styled
    // text.
    holder.itemView.contentDescription = buildString {
      append(renderModel.name)
      append(System.getProperty("line.separator"))
      append(renderModel.status)
      append(System.getProperty("line.separator"))
      append(renderModel.priceFirstLineContentDescription ?: renderModel.priceFirstLine.asText(holder.itemView))
      append(System.getProperty("line.separator"))
      append(renderModel.priceSecondLine.asText(holder.itemView))
    }

    // Hardware bitmaps are allowed only on API 28 and above, and corners are rounded by 10% only
    // in dark mode. A successful load reports both the loaded and rendered image events together.
    holder.image.loadAny(renderModel.image) {
      allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
      placeholder(R.drawable.ds_placeholder_square_rounded)
      if (holder.image.context.isAppInDarkMode) {
        roundCornersAsPercent(0.1f)
      }
      listener(onSuccess = { _, _ ->
        renderModel.trackAnalyticsEvent.invoke(ICMRCAnalyticsEventType.ON_IMAGE_LOADED)
        renderModel.trackAnalyticsEvent.invoke(ICMRCAnalyticsEventType.ON_IMAGE_RENDERED)
      })
    }
    holder.image.contentDescription = renderModel.image.alt

    holder.name.text = renderModel.name
    holder.status.text = renderModel.status

    // Fires on every bind, so a recycled or rebound row reports itself again.
    renderModel.trackAnalyticsEvent(ICMRCAnalyticsEventType.ON_ITEM_RENDERED)

    holder.priceFirstLine.text = renderModel.priceFirstLine.asText(holder.itemView)
    // A null override clears any description left over from a previously bound model.
    holder.priceFirstLine.contentDescription = renderModel.priceFirstLineContentDescription

    holder.priceSecondLine.setTextIfNotBlank(renderModel.priceSecondLine.asText(holder.itemView))

    renderModel.trackAnalyticsEvent(ICMRCAnalyticsEventType.ON_PRICE_RENDERED)

    // The button shows only when quickAddCount is an empty string. For example, "" shows the
    // button and binds the badge with null, while "2" hides the button and builds a badge model
    // labelled "2".
    holder.quickAdd.isVisible = renderModel.quickAddCount.isEmpty()
    if (holder.quickAdd.isVisible) {
      holder.quickAdd.contentDescription = holder.context.getString(R.string.ic__order_success_quick_add_to_order, renderModel.name)
    }

    val quickAddQuantity = renderModel.quickAddCount.takeIf { it.isNotEmpty() }
    // The badge receives the holder's action color and black, plus a spoken label built from the
    // item name and the count.
    val badgeModel: ICRoundBadgeView.RenderModel? = quickAddQuantity?.let {
      ICRoundBadgeView.RenderModel(
        quickAddQuantity,
        holder.actionColor,
        Color.BLACK,
        holder.context.getString(R.string.ic__order_success_quick_add_to_order_qty, renderModel.name, renderModel.quickAddCount)
      )
    }
    holder.quickAddBadge.bind(badgeModel)

    // The picker model may be null, and it is passed to the controller as is.
    holder.quantityPickerController.render(renderModel.quantityPickerRenderModel)
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return Holder(parent.inflate(R.layout.ic__order_success_did_you_forget__item))
  }

  /**
   * Views are looked up once per holder, and the action color is read from the styling config when
   * the holder is created.
   */
  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Set by onBind; every handler reads it at event time with null-safe calls, so events before
     * the first bind do nothing.
     */
    var model: RenderModel? = null
    val image: ImageView = itemView.findViewById(R.id.ic__did_you_forget_image)
    val name: TextView = itemView.findViewById(R.id.ic__did_you_forget_name)
    val status: TextView = itemView.findViewById(R.id.ic__did_you_forget_status)
    val quickAdd: ImageView = itemView.findViewById(R.id.ic__quick_add)
    val quickAddBadge: ICRoundBadgeView = itemView.findViewById(R.id.ic__quick_add_qty)
    val priceFirstLine: TextView = itemView.findViewById(R.id.ic_did_you_forget_item_price)
    val priceSecondLine: TextView = itemView.findViewById(R.id.ic_did_you_forget_item_price_second)
    val quantityPicker: ICQuantityPickerContainer = itemView.findViewById(R.id.ic_did_you_forget_item_qty_picker)
    val actionColor = ICAppStylingConfigProvider.getStyle(context).primaryActionColor

    /**
     * The callback starts a 250 ms timer on the main thread. It is tracked in the picker's own
     * disposables, so it belongs to the picker rather than to the row.
     */
    val quantityPickerController = ICQuantityPickerViewController(quantityPicker,
        {
          // Move accessibility focus to the picker shortly after it expands
          quantityPicker.disposables += Single.timer(250, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
              .subscribe(
                  {
                    // Focusability is checked when the timer fires, because the picker's state may
                    // change during the delay.
                    if (quantityPicker.isFocusable) {
                      quantityPicker.accessibilityFocus()
                    }
                  },
                  io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING
              )
        }
    )

    /**
     * Runs once per holder, so listeners are set here rather than in onBind, and they reach the
     * model through the field.
     */
    init {
      // Each run of the block reports a 1px view at once, then reports a full view when the row
      // stays at least half on screen for one second. The returned CompositeDisposable holds that
      // subscription.
      view.bindToLifecycle {
        CompositeDisposable().also { disposable ->
          model?.trackAnalyticsEvent?.invoke(ICMRCAnalyticsEventType.ON_CREATIVE_1PX_VIEWED)

          disposable += itemView.isHalfOnScreenForOneSecond()
              .subscribe(
                  { model?.trackAnalyticsEvent?.invoke(ICMRCAnalyticsEventType.ON_CREATIVE_VIEWED) },
                  io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING,
                  io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
              )
        }
      }
      // The icon is tinted with the same action color used for the badge.
      quickAdd.setImageTint(actionColor)
      quickAdd.background = ICRippleUtils.rounded(quickAdd, null)
      quickAdd.setOnClickListener { model?.functions?.onQuickAddTap?.invoke() }
      quickAddBadge.setOnClickListener {
        model?.functions?.onBadgeTap?.invoke()
      }
      // Both tap targets grow by 8dp converted to pixels for this context, so they are easier to
      // hit without changing the layout.
      ILV.expandStrikeArea(quickAdd, SnacksUtils.dpToPx(8, itemView.context))
      ILV.expandStrikeArea(quickAddBadge, SnacksUtils.dpToPx(8, itemView.context))

    }
  }

  /**
   * As a data class, it compares trackAnalyticsEvent by lambda reference, so two models with equal
   * fields but new lambdas are not equal.
   */
  data class RenderModel(
      val name: CharSequence,
      val image: ICImageModel,
      val status: CharSequence,
      val priceFirstLine: PriceLine,
      val priceFirstLineContentDescription: CharSequence?,
      val priceSecondLine: PriceLine,
      val quickAddCount: String,
      val quantityPickerRenderModel: ICQuantityPickerRenderModel?,
      val functions: Functions,
      override val id: String,
      val trackAnalyticsEvent: (ICMRCAnalyticsEventType) -> Unit
  ) : ICIdentifiable, ICUsesCustomPayload

  /**
   * A plain class, so equality is by identity, and that feeds into RenderModel equality.
   */
  class Functions(val onQuickAddTap: () -> Unit, val onBadgeTap: () -> Unit)

  /**
   * One run of price text; by default it is regular weight, not struck through, and in the primary
   * color.
   */
  data class PriceTextPart(
      val text: String,
      val isBold: Boolean = false,
      val isStrikethrough: Boolean = false,
      val color: PriceTextColor = PriceTextColor.PRIMARY,
  )

  /**
   * asText maps each value to its own color resource.
   */
  enum class PriceTextColor {
    PRIMARY, SECONDARY, PROMINENT
  }

  data class PriceLine(private val parts: List<PriceTextPart>) : Text {
    /**
     * Fonts and colors are resolved from the view's context on every call, so theme changes such
     * as dark mode are picked up.
     */
    override fun asText(view: View): CharSequence {
      val context = view.context
      val regularFont = context.getFontCompat(R.font.ds_regular)
      val boldFont = context.getFontCompat(R.font.ds_bold)
      val primaryTextColor = ContextCompat.getColor(context, R.color.ic__text_primary)
      val secondaryTextColor = ContextCompat.getColor(context, R.color.ic__order_success_text_color_tertiary)
      val prominentTextColor = ContextCompat.getColor(context, R.color.ic__order_success_did_you_forget_reduction)
      // Parts with empty text are dropped. The map runs only for its appends, in list order, into
      // the shared builder.
      return SpannableStringBuilder().let { stringBuilder ->
        this@PriceLine.parts.filter { it.text.isNotNullOrEmpty() }
            .map {
              // The TypefaceSpan constructor that takes a Typeface exists only from API 28. Older
              // devices fall back to a bold or normal StyleSpan instead of the custom font.
              val isPostPie = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
              val (font, style) = when {
                it.isBold -> boldFont to StyleSpan(Typeface.BOLD)
                else -> regularFont to StyleSpan(Typeface.NORMAL)
              }
              val color = when (it.color) {
                PriceTextColor.PRIMARY -> primaryTextColor
                PriceTextColor.SECONDARY -> secondaryTextColor
                PriceTextColor.PROMINENT -> prominentTextColor
              }
              if (isPostPie) {
                val typefaceSpan = TypefaceSpan(font)
                // Start positions are taken before appending, so each span covers exactly this
                // part. For example, "$3.99" then a struck "$4.49" gives spans 0–5 and 5–10.
                val stylePos = stringBuilder.length
                val colorSpan = ForegroundColorSpan(color)
                val colorPos = stringBuilder.length
                if (it.isStrikethrough) {
                  val strikeSpan = StrikethroughSpan()
                  val strikePos = stringBuilder.length
                  stringBuilder.append(it.text)
                  // INCLUSIVE_EXCLUSIVE: text inserted at the start of a span would take on its
                  // style, but text inserted at its end would not.
                  stringBuilder.setSpan(strikeSpan, strikePos, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                  stringBuilder.append(it.text)
                }
                stringBuilder.setSpan(colorSpan, colorPos, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilder.setSpan(typefaceSpan, stylePos, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
              } else {
                // No typeface span here; the StyleSpan chosen above carries the weight instead.
                val stylePos = stringBuilder.length
                val colorSpan = ForegroundColorSpan(color)
                val colorPos = stringBuilder.length

                if (it.isStrikethrough) {
                  val strikeSpan = StrikethroughSpan()
                  val strikePos = stringBuilder.length
                  stringBuilder.append(it.text)
                  stringBuilder.setSpan(strikeSpan, strikePos, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                  stringBuilder.append(it.text)
                }
                stringBuilder.setSpan(colorSpan, colorPos, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilder.setSpan(style, stylePos, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
              }
              stringBuilder
            }
        // Returns an immutable copy, so later edits to the builder cannot change the returned
        // text.
        SpannedString(stringBuilder)
      }
    }
  }
}
