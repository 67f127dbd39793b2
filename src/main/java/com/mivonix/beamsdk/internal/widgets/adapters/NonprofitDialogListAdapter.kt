/*
 * Fills a RecyclerView with nonprofit cards for a dialog, each showing a cause, name, description,
 * image and donation progress, plus two arrow buttons that slide the card's main panel sideways.
 * The caller supplies the Context, a Glide RequestManager, an optional progress-bar color and two
 * callbacks, while nonProfitList is read directly by getItemCount, onCreateViewHolder and
 * onBindViewHolder. onCreateViewHolder sizes rows from the list size and the parent's measured
 * size, onBindViewHolder fills each row and applies gradient colors saved in shared preferences,
 * and the inner view holder turns image taps into successAction calls. Failures while tinting
 * arrows or recoloring gradients go to errorAction instead of propagating.
 */
package com.mivonix.beamsdk.internal.widgets.adapters

import android.animation.ObjectAnimator
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.mivonix.beamsdk.internal.BeamSdk
import com.mivonix.beamsdk.internal.extensions.setCustomProgressBarColor
import com.mivonix.beamsdk.internal.networking.models.NonProfit
import com.mivonix.beamsdk.internal.widgets.BeamTextView
import com.bumptech.glide.RequestManager
import com.mivonix.beamsdk.internal.extensions.loadImage
import com.instacart.client.starmarket.R

internal class NonprofitDialogListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>,
    BeamSdk.ItemTouchHelperAdapter {

    /**
     * Every count, row-size choice and bind reads this list, and replacing it does not by itself
     * refresh the view, since nothing here calls a notify method.
     */
    var nonProfitList: List<NonProfit> = listOf()
    var mContext: Context
    var glide: RequestManager

    /**
     * Looked up again on every access, so onBindViewHolder fetches it twice per row, once for each
     * gradient key.
     */
    val preferences: SharedPreferences
        get() = this.mContext.getSharedPreferences("com.mivonix.beamsdk.preferences", Context.MODE_PRIVATE)

    /**
     * Loads the up-arrow vector through AppCompatResources, wraps it with DrawableCompat and tints
     * it white with SRC_IN, so only the arrow's shape takes the color. Any exception, including
     * the !! failing on a missing drawable, goes to errorAction and leaves the view's image
     * unchanged.
     */
    fun getSupportedVectorArrows(view: ImageView) {
        try {
            AppCompatResources.getDrawable(this.mContext, R.drawable.arrow_up_white)!!.let {
                DrawableCompat.wrap(it).apply {
                    setTint(
                            ContextCompat.getColor(mContext, R.color.colorWhite)
                    )
                    setTintMode(PorterDuff.Mode.SRC_IN)
                }.let {
                    view.setImageDrawable(it)
                }
            }
        } catch (e: Exception) {
            errorAction(e)
        }
    }

    /**
     * When null, the progress bar keeps the color from its layout.
     */
    val customProgressBarColor: Int?
    val successAction: (Int, Int?, Int?) -> Unit
    val errorAction: (Throwable) -> Unit

    constructor(
        context: Context,
        glide : RequestManager,
        customProgressBarColor: Int?,
        successAction: (Int, Int?, Int?) -> Unit,
        errorAction: (Throwable) -> Unit
    ) : super() {
        mContext = context
        this.glide = glide
        this.customProgressBarColor = customProgressBarColor
        this.successAction = successAction
        this.errorAction = errorAction
    }

    override fun getItemCount(): Int = this.nonProfitList.count()

    override fun onItemSwipe(position: Int, holder: RecyclerView.ViewHolder) {
    }

    /**
     * Anything other than landscape, including an undefined orientation, counts as portrait.
     */
    fun isDeviceInPortraitMode() : Boolean {
        val orientation = mContext.resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false
        }
        return true
    }

    /**
     * Animates translationX to an absolute target over one second, so a target of 0 returns the
     * view to its resting place from whatever offset it had.
     */
    private fun swipeView(view: View, translationX: Float) {
        ObjectAnimator.ofFloat(view, "translationX", translationX).apply {
            duration = 1000
        }.start()
    }

    override fun onBindViewHolder(dialogViewHolder: RecyclerView.ViewHolder, position: Int) {
        (dialogViewHolder as NonProfitViewHolder).let {
          val nonprofitItemMainParent = it.itemView.findViewById<RelativeLayout>(R.id.nonprofit_item_learn_more_parent)
          // A key that was never stored reads as 0, so the check below skips it.
          val topGradientColor  = preferences.getInt("beam_gradient_top_color", 0)
          val bottomGradientColor  = preferences.getInt("beam_gradient_bottom_color", 0)
          // a stored color of 0 leaves the layout's own gradient untouched
          if (topGradientColor != 0 && bottomGradientColor != 0) {
            // The as? cast skips any background that is not a GradientDrawable, and errors while
            // setting the colors are routed to errorAction so the rest of the row still binds.
            try {
                (nonprofitItemMainParent.background as? GradientDrawable)?.colors = intArrayOf(
                        topGradientColor,
                        bottomGradientColor
                )
            }  catch (e: Exception) {
                errorAction(e)
            }
          }
          // A missing impact counts as nothing donated, and a missing target gives 0 percent
          // below.
          val amtSoFar: Double = this.nonProfitList[position].impact?.total_donated ?: 0.0
          val total = this.nonProfitList[position].impact?.target_donation_amt

          // Example: 250 donated against a 1000 target gives 0.25 * 100 = 25.0, shown as 25.
          val progressPercent: Int = if (total == null) {
              0
          } else {
              ((amtSoFar  / total) * 100.0 % 100.0).toInt()
          }

          it.itemView.findViewById<BeamTextView>(R.id.nonprofit_item_main_tv_cause).text = nonProfitList[position].causeName
          it.itemView.findViewById<BeamTextView>(R.id.nonprofit_item_main_tv_ngo_name).text = nonProfitList[position].name

          it.itemView.findViewById<BeamTextView>(R.id.nonprofit_item_learn_more_tv_desc).text = nonProfitList[position].description

          val imageView = it.itemView.findViewById<ImageView>(R.id.nonprofit_item_main_ngo_image_container)

          imageView.loadImage(
                  glide,
                  this.nonProfitList[position].image
          )

          it.itemView.findViewById<ProgressBar>(R.id.nonprofit_progress).progress = progressPercent
          // Both arrows reuse the same tinted up-arrow drawable and differ only in rotation, -90
          // and +90 degrees.
          getSupportedVectorArrows(it.itemView.findViewById(R.id.nonprofit_swipe_right_arrow))
          it.itemView.findViewById<ImageView>(R.id.nonprofit_swipe_right_arrow).rotation = -90.0f


          getSupportedVectorArrows(it.itemView.findViewById(R.id.nonprofit_swipe_left_arrow))
          it.itemView.findViewById<ImageView>(R.id.nonprofit_swipe_left_arrow).rotation = 90.0f

          // Raises the cause text above its siblings in drawing order within its parent.
          it.itemView.findViewById<BeamTextView>(R.id.nonprofit_item_main_tv_cause).bringToFront()
          customProgressBarColor?.let { color -> it.itemView.findViewById<ProgressBar>(R.id.nonprofit_progress).setCustomProgressBarColor(color) }
        }
    }

    /**
     * Row height depends on the list size: with 3 items in portrait, a parent measured 900 px tall
     * gives 300 px rows, while in landscape each row takes the parent's full measured height. For
     * 3 or 4 items the width is the parent's measured width, and any other list size keeps the
     * layout's own params.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(mContext).inflate(R.layout.nonprofit_dialog_rv_item, viewGroup, false)

        when (nonProfitList.size) {
            3 -> {
                val height = viewGroup.measuredHeight / 3
                val width = viewGroup.measuredHeight
                val layoutParams = RecyclerView.LayoutParams(viewGroup.measuredWidth, if (isDeviceInPortraitMode()) height else width)
                v.layoutParams = layoutParams
            }
            4 -> {
                val height = viewGroup.measuredHeight / 4
                val width = viewGroup.measuredHeight
                val layoutParams = RecyclerView.LayoutParams(viewGroup.measuredWidth, if (isDeviceInPortraitMode()) height else width)
                v.layoutParams = layoutParams
            }
        }
        return NonProfitViewHolder(v)
    }
    /**
     * The image and both arrows have their clicks wired in init to this holder, which tells them
     * apart by view id.
     */
    inner class NonProfitViewHolder(_view : View) : RecyclerView.ViewHolder(_view.rootView),
        View.OnClickListener {

        override fun onClick(v: View) {
            when(v.id) {
                R.id.nonprofit_item_main_ngo_image_container -> {
                    // adapterPosition is read at click time, so it reflects the row's current
                    // place in the adapter rather than its position when bound.
                    successAction(this@NonprofitDialogListAdapter.nonProfitList[this.adapterPosition].id,
                        this.adapterPosition,
                        null)
                }
                R.id.nonprofit_swipe_left_arrow -> {
                    itemView.findViewById<ConstraintLayout>(R.id.nonprofit_item_main_parent).apply {
                        // Slides the main panel left by its own width, and the other arrow
                        // animates it back to 0.
                        swipeView(this, -this.width.toFloat())
                    }
                }
                R.id.nonprofit_swipe_right_arrow -> {
                    itemView.findViewById<ConstraintLayout>(R.id.nonprofit_item_main_parent).apply {
                        swipeView(this, 0f)
                    }
                }
            }
        }

        init {
            _view.findViewById<ImageView>(R.id.nonprofit_item_main_ngo_image_container).setOnClickListener(this)
            _view.findViewById<ImageView>(R.id.nonprofit_swipe_left_arrow).setOnClickListener(this)
            _view.findViewById<ImageView>(R.id.nonprofit_swipe_right_arrow).setOnClickListener(this)
        }
    }
}
