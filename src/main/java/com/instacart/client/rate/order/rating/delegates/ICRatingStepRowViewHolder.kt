/*
 * Binds one rating-step row: a header, five checkable rating images, an optional pill group and an
 * optional comment prompt. The click listeners set in init read the mutable model field at tap
 * time, so they act on the model most recently assigned from outside, and they do nothing while it
 * is null. Each rating image gets its own Renderer from createRateOptionRenderer. pillsRenderer
 * first grows or shrinks a reused list of pill views, keeping ConstraintLayout and its Flow helper
 * in step, then renders each pill model by index. commentsPromptRenderer only shows or hides the
 * prompt and fills its hint and text.
 */
package com.instacart.client.rate.order.rating.delegates

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.instacart.client.images.load
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.context
import com.instacart.client.logging.ICLog
import com.instacart.client.rate.order.rating.ICCommentsPrompt
import com.instacart.client.rate.order.rating.ICPillsRenderModel
import com.instacart.client.rate.order.rating.ICRatingRenderModel
import com.instacart.client.rate.order.rating.ICRatingStepRowRenderModel
import com.instacart.client.starmarket.R
import com.instacart.client.ui.pills.ICPill
import com.instacart.formula.Renderer
import com.instacart.library.widgets.ICCheckableImageView
import com.instacart.snacks.icon.Icon
import com.instacart.snacks.utils.SnacksUtils
import com.instacart.design.internal.tint

class ICRatingStepRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  val avatar = itemView.findViewById<ImageView>(R.id.ic__rate_step_avatar)
  val title = itemView.findViewById<TextView>(R.id.ic_rate_step_title)
  val subtitle = itemView.findViewById<TextView>(R.id.ic_rate_step_sub_title)
  val reportIssues = itemView.findViewById<TextView>(R.id.ic_rate_step_report_issues)
  val bottomSpace = itemView.findViewById<View>(R.id.ic_rate_step_bottom_space)

  val rate1 = itemView.findViewById<ICCheckableImageView>(R.id.ic_rate_step_rate_1)
  val rate2 = itemView.findViewById<ICCheckableImageView>(R.id.ic_rate_step_rate_2)
  val rate3 = itemView.findViewById<ICCheckableImageView>(R.id.ic_rate_step_rate_3)
  val rate4 = itemView.findViewById<ICCheckableImageView>(R.id.ic_rate_step_rate_4)
  val rate5 = itemView.findViewById<ICCheckableImageView>(R.id.ic_rate_step_rate_5)

  val pillsTitle = itemView.findViewById<TextView>(R.id.ic_rate_step_pills_title)
  val pillsSubtitle = itemView.findViewById<TextView>(R.id.ic_rate_step_pills_subtitle)
  val flow = itemView.findViewById<Flow>(R.id.ic_rate_step_pills_flow)
  val ratingLayout = itemView.findViewById<ConstraintLayout>(R.id.ic__rate_step_main_container)

  val commentsPrompt = itemView.findViewById<TextView>(R.id.ic_rate_step_comment_prompt)

  /**
   * This class never assigns it; outside code does. The listeners read it when tapped rather than
   * capturing it, so assigning a new model rebinds every tap target at once.
   */
  var model: ICRatingStepRowRenderModel? = null

  /**
   * These initializers come after the rate1–rate5 lookups because each renderer captures its image
   * view at construction time.
   */
  val rate1Renderer = createRateOptionRenderer(rate1)
  val rate2Renderer = createRateOptionRenderer(rate2)
  val rate3Renderer = createRateOptionRenderer(rate3)
  val rate4Renderer = createRateOptionRenderer(rate4)
  val rate5Renderer = createRateOptionRenderer(rate5)
  /**
   * The lambda reads the pills list declared further down. That list is only touched when the
   * renderer is invoked, which happens after construction has finished.
   */
  val pillsRenderer = Renderer<Option<ICPillsRenderModel>> { pillsRloModel ->
    when (pillsRloModel) {
      is None -> {
        // The subtitle is hidden as well, so a subtitle shown by an earlier Some model does not
        // stay visible.
        pillsTitle.visibility = View.GONE
        pillsSubtitle.visibility = View.GONE
        flow.visibility = View.GONE
      }
      is Some -> {
        val model = pillsRloModel.value

        pillsTitle.visibility = View.VISIBLE
        flow.visibility = View.VISIBLE

        pillsTitle.text = model.title
        // A blank subtitle, meaning empty or only whitespace, is hidden but its text is still set.
        pillsSubtitle.visibility = if (!model.subtitle.isBlank()) View.VISIBLE else View.GONE
        pillsSubtitle.text = model.subtitle

        val pills = model.pills
        val numPills = pills.size
        val inflater = LayoutInflater.from(context)

        // dynamically add and remove pills based on the ones we need to show
        if (this@ICRatingStepRowViewHolder.pills.size == numPills) {
          if (ICLog.isDebugLoggingEnabled) ICLog.d("already the right size : $numPills")
        } else if (this@ICRatingStepRowViewHolder.pills.size < numPills) {
          (0 until numPills - this@ICRatingStepRowViewHolder.pills.size).forEach { _ ->
            val pill = inflater.inflate(R.layout.ic__rate_order_pill, ratingLayout, false) as ICPill
            // Flow places its children by view id, so each inflated pill needs a unique id before
            // it is added.
            pill.id = View.generateViewId()
            this@ICRatingStepRowViewHolder.pills.add(pill)
            // A pill must be a child of ratingLayout and also be registered with flow for Flow to
            // arrange it.
            ratingLayout.addView(pill)
            flow.addView(pill)
          }
        } else if (this@ICRatingStepRowViewHolder.pills.size > numPills) {
          (0 until this@ICRatingStepRowViewHolder.pills.size - numPills).forEach { _ ->
            val pill = this@ICRatingStepRowViewHolder.pills.last()
            this@ICRatingStepRowViewHolder.pills.remove(pill)
            ratingLayout.removeView(pill)
            flow.removeView(pill)
          }
        }

        // After reconciliation the view list and the model list are the same size, so every index
        // is in range.
        pills.forEachIndexed { index, pillModel ->
          this@ICRatingStepRowViewHolder.pills[index].render.invoke(pillModel)
        }
      }
    }
  }

  val commentsPromptRenderer = Renderer<Option<ICCommentsPrompt>> { commentsPromptRlo ->
    when (commentsPromptRlo) {
      is None -> {
        commentsPrompt.visibility = View.GONE
      }
      is Some -> {
        val model = commentsPromptRlo.value

        commentsPrompt.visibility = View.VISIBLE
        commentsPrompt.hint = model.placeholder
        commentsPrompt.text = model.comments
      }
    }
  }

  /**
   * Holds the inflated pill views in the order they were added to flow. The capacity of 4 is only
   * a starting allocation.
   */
  var pills: MutableList<ICPill> = ArrayList(4)

  /**
   * This runs after every property initializer above, so all views and renderers already exist.
   */
  init {
    ICAppStyleManager.applyRippleDrawable(rate1, borderless = true)
    ICAppStyleManager.applyRippleDrawable(rate2, borderless = true)
    ICAppStyleManager.applyRippleDrawable(rate3, borderless = true)
    ICAppStyleManager.applyRippleDrawable(rate4, borderless = true)
    ICAppStyleManager.applyRippleDrawable(rate5, borderless = true)

    // Each listener forwards its own slot's action and id, so a tap on rate3 always reports
    // rating3.
    rate1.setOnClickListener {
      this.model?.let {
        it.functions.onRatingOptionTap.invoke(it.rating1.action, it.rating1.id)
      }
    }
    rate2.setOnClickListener {
      this.model?.let {
        it.functions.onRatingOptionTap.invoke(it.rating2.action, it.rating2.id)
      }
    }
    rate3.setOnClickListener {
      this.model?.let {
        it.functions.onRatingOptionTap.invoke(it.rating3.action, it.rating3.id)
      }
    }
    rate4.setOnClickListener {
      this.model?.let {
        it.functions.onRatingOptionTap.invoke(it.rating4.action, it.rating4.id)
      }
    }
    rate5.setOnClickListener {
      this.model?.let {
        it.functions.onRatingOptionTap.invoke(it.rating5.action, it.rating5.id)
      }
    }

    reportIssues.setOnClickListener {
      this.model?.let {
        it.functions.onReportIssueTap.invoke()
      }
    }

    // setCompoundDrawablesRelative places the brand-tinted icon at the start edge, which follows
    // layout direction.
    commentsPrompt.setCompoundDrawablesRelativeWithIntrinsicBounds(Icon.INSTRUCTIONS.toDrawable(context).tint(SnacksUtils.getStyle(context).brandColor), null, null, null)
    commentsPrompt.setOnClickListener {
      this.model?.let {
        it.functions.onCommentTap.invoke()
      }
    }
  }

  /**
   * Lists the key views along with the default ViewHolder description.
   */
  override fun toString(): String {
    return "Flow: ${flow}, Rating Layout: $ratingLayout, Rate1: $rate1, Rate2: $rate2, Rate3: $rate3, Rate4: $rate4, Rate5: $rate5, vh.toString(): ${super.toString()}"
  }

  /**
   * The content description is written twice, and only the second, formatted value that includes
   * maxRatingAlt remains. The error drawable is shown if the image fails to load. A rating with an
   * empty action is made non-clickable, so its listener does not fire from taps.
   */
  fun createRateOptionRenderer(imageView: ICCheckableImageView): Renderer<ICRatingRenderModel> {
    return Renderer { model ->
      val image = model.image
      imageView.contentDescription = image.alt
      imageView.load(image) {
        error(R.drawable.ic__rate_rating_placeholder)
      }
      imageView.contentDescription = context.getString(R.string.ic__option_content_description, model.image.alt, model.maxRatingAlt)
      imageView.isChecked = model.isSelectedIndex
      imageView.isClickable = model.action.isNotEmpty()
    }
  }
}
