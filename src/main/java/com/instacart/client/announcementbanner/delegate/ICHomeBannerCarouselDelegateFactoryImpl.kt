/*
 * Builds the adapter delegates for two home banner carousel rows: an announcement row, which is
 * always a ViewPager2, and a secondary row, which is either a ViewPager2 or a horizontal
 * RecyclerView with a PagerSnapHelper. Each created view gets its own inner adapter, a binding
 * wrapped in a BindingDesc, and two closure variables: the last bound render model and a flag that
 * gates callbacks. setup runs once when the view is created and wires the adapter, padding and
 * scroll listeners. bindCarousel then runs on every bind and moves the carousel to the model's
 * current index. The listeners read both variables through lambdas, so they always see the latest
 * model, and programmatic moves are not echoed back as user changes.
 */
package com.instacart.client.announcementbanner.delegate

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.getSnapPosition
import com.instacart.client.homeannouncementbanner.databinding.IcHomeAnnouncementBannerCarouselBinding
import com.instacart.client.homeannouncementbanner.databinding.IcHomeSecondaryBannerCarouselBinding
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.instacart.snacks.utils.SnacksUtils
import kotlin.math.roundToInt

/**
 * Every inner banner delegate is wrapped by trackableDelegateFactory.decorate, except the extra
 * delegates passed to createSecondaryBannerDelegate.
 */
class ICHomeBannerCarouselDelegateFactoryImpl(
    private val trackableDelegateFactory: ICTrackableRowDelegateFactory
) : ICHomeBannerCarouselDelegateFactory {

    /**
     * Each announcement row hosts an inner adapter that can render two banner model types. The
     * indicator is shown only when there is more than one banner.
     */
    override fun createAnnouncementBannerDelegate(): ICAdapterDelegate<*, ICHomeBannerCarouselRenderModel.Announcement> {
        return ICAdapterDelegate.builder(ICHomeBannerCarouselRenderModel.Announcement::class.java, null).apply {
            differ = ICIdentifiableDiffer
            spanCount = null
            shouldCountForAccessibility = null
        }.build {
            // This is built inside the view-creation lambda, so each inflated row owns its own
            // adapter instead of sharing one across rows.
            val adapter = ICSimpleDelegatingAdapter.build(
                trackableDelegateFactory.decorate(
                    ICAdapterDelegate.builder(ICFlexImageForwardAnnouncementBannerRenderModel::class.java)
                        .build(ICFlexImageForwardAnnouncementBannerViewFactory())
                ),
                trackableDelegateFactory.decorate(
                    ICAdapterDelegate.builder(ICFlexImageWithThumbnailAnnouncementBannerRenderModel::class.java)
                        .build(ICFlexImageWithThumbnailViewFactory())
                ),
            )
            // This holds the model from the most recent bind. It stays null until the first bind,
            // and the listeners' safe calls then forward nothing.
            var carouselRenderModel: ICHomeBannerCarouselRenderModel? = null
            // This starts as false, so scroll and page callbacks fired before the first bind are
            // never forwarded to the model.
            var enablePageChangeListener = false
            val binding = IcHomeAnnouncementBannerCarouselBinding.inflate(it.inflater, it.parent, false)
            val desc = BindingDesc.ViewPager(
                pager = binding.pager,
                container = BindingDesc.CommonContainer(
                    binding = binding,
                    indicator = binding.indicator,
                    attributes = BindingDesc.announcementAttributes(binding.root.context)
                )
            )
            // This runs once per created view, before any bind. It takes lambdas rather than
            // values so the listeners read the variables' current state each time they fire.
            setup(desc, adapter, { enablePageChangeListener }, { carouselRenderModel })
            ICViewInstance(
                binding.root,
                null,
                bind = { renderModel: ICHomeBannerCarouselRenderModel.Announcement ->
                    carouselRenderModel = renderModel
                    bindCarousel(desc, binding, adapter, renderModel) { enablePageChangeListener = it }
                    binding.indicator.isVisible = renderModel.carouselData.banners.size > 1
                }
            )
        }
    }

    /**
     * useViewPager chooses between ViewPager2 and RecyclerView for the row. additionalDelegates
     * are registered after the secondary banner delegate, so the inner adapter can render extra
     * model types; these are registered without tracking decoration.
     */
    override fun createSecondaryBannerDelegate(
        useViewPager: Boolean,
        vararg additionalDelegates: ICAdapterDelegate<*, *>,
    ): ICAdapterDelegate<*, ICHomeBannerCarouselRenderModel.Secondary> {
        return ICAdapterDelegate.builder(ICHomeBannerCarouselRenderModel.Secondary::class.java, null).apply {
            differ = ICIdentifiableDiffer
            spanCount = null
            shouldCountForAccessibility = null
        }.build {
            val adapter = ICSimpleDelegatingAdapter().apply {
                registerDelegate(
                    trackableDelegateFactory.decorate(
                        ICAdapterDelegate.builder(ICSecondaryBannerRenderModel::class.java)
                            .build(ICSecondaryBannerViewCreator(useViewPager))
                    )
                )
                additionalDelegates.forEach {
                    registerDelegate(it)
                }
            }
            var carouselRenderModel: ICHomeBannerCarouselRenderModel? = null
            var enablePageChangeListener = false
            val binding = IcHomeSecondaryBannerCarouselBinding.inflate(it.inflater, it.parent, false)

            // Both variants share the same padding and margin attributes; they differ only in the
            // widget that scrolls.
            val desc = if (useViewPager) {
                BindingDesc.ViewPager(
                    pager = binding.pager,
                    container = BindingDesc.CommonContainer(
                        binding = binding,
                        indicator = binding.indicator,
                        attributes = BindingDesc.secondaryAttributes(binding.root.context)
                    )
                )
            } else {
                BindingDesc.RecyclerView(
                    recyclerView = binding.recyclerView,
                    container = BindingDesc.CommonContainer(
                        binding = binding,
                        indicator = binding.indicator,
                        attributes = BindingDesc.secondaryAttributes(binding.root.context)
                    )
                )
            }

            // The binding inflates both widgets, so the one that is not used is hidden.
            binding.pager.isVisible = useViewPager
            binding.recyclerView.isVisible = !useViewPager

            setup(desc, adapter, { enablePageChangeListener }, { carouselRenderModel })
            // On the secondary row the indicator needs more than one banner, isAccessibleUser to
            // be true, and the ViewPager variant, so the RecyclerView variant never shows it.
            ICViewInstance(
                binding.root,
                null,
                bind = { renderModel: ICHomeBannerCarouselRenderModel.Secondary ->
                    carouselRenderModel = renderModel
                    bindCarousel(desc, binding, adapter, renderModel) { enablePageChangeListener = it }
                    binding.indicator.isVisible = renderModel.carouselData.banners.size > 1 &&
                        renderModel.carouselData.isAccessibleUser &&
                        useViewPager
                }
            )
        }
    }

    /**
     * Splits spacePx between neighbours so that adjacent items end up about spacePx apart. The
     * first item gets only a right offset and the last only a left one. For spacePx 9, 9 / 2.0 =
     * 4.5 rounds to 5, so two middle items sit 10 px apart. A single item takes the first branch.
     * A view with no adapter position (-1) matches neither end, so it gets both offsets.
     */
    private class CenteredSpaceItemDecoration(
        private val spacePx: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val lastPosition = (parent.adapter?.itemCount ?: 0) - 1

            // Nothing to offset while the adapter is empty.
            if (lastPosition < 0) {
                return
            }

            val usePadding = (spacePx / 2.0).roundToInt()
            val position = parent.getChildAdapterPosition(view)
            if (position == 0) {
                // first
                outRect.right = usePadding
            } else if (position == lastPosition) {
                // last
                outRect.left = usePadding
            } else {
                // middle elements
                outRect.right = usePadding
                outRect.left = usePadding
            }
        }
    }

    /**
     * These interfaces let both BindingDesc variants expose padding, margin and indicator through
     * one type.
     */
    private object Common {
        interface Attributes {
            val topPadding: Int
            val bottomPadding: Int
            val pageMargin: Int
        }

        interface Container : Attributes {
            val indicator: TabLayout
        }
    }

    /**
     * The Container members are delegated to the given container, so setup and bindCarousel can
     * read desc.topPadding or desc.indicator directly. Both functions branch on the two
     * subclasses.
     */
    private sealed class BindingDesc(
        container: Common.Container
    ) : Common.Container by container {
        /**
         * Only the indicator is declared here. The padding and margin values come from the
         * attributes object by delegation.
         */
        class CommonContainer(
            val binding: ViewBinding,
            override val indicator: TabLayout,
            attributes: Common.Attributes,
        ) : Common.Container, Common.Attributes by attributes

        class ViewPager(
            val pager: ViewPager2,
            container: Common.Container
        ) : BindingDesc(container)

        /**
         * A new PagerSnapHelper is created for each desc. setup attaches this same instance, and
         * both the scroll listener and bindCarousel query it for the snap position.
         */
        class RecyclerView(
            val recyclerView: androidx.recyclerview.widget.RecyclerView,
            val snapHelper: PagerSnapHelper = PagerSnapHelper(),
            container: Common.Container
        ) : BindingDesc(container)

        companion object {
            /**
             * The dimensions are read once, when the object is created, and are not re-read
             * afterwards.
             */
            fun announcementAttributes(context: Context): Common.Attributes = object : Common.Attributes {
                override val pageMargin: Int =
                    context.resources.getDimensionPixelSize(R.dimen.ic__announcement_banner_page_margin)
                override val topPadding: Int =
                    context.resources.getDimensionPixelSize(R.dimen.ic__carousel_pager_top_padding)
                override val bottomPadding: Int =
                    context.resources.getDimensionPixelSize(R.dimen.ic__carousel_pager_bottom_padding)
            }

            /**
             * The same vertical-padding dimension is used for both top and bottom here, unlike the
             * announcement values.
             */
            fun secondaryAttributes(context: Context): Common.Attributes = object : Common.Attributes {
                override val pageMargin: Int =
                    context.resources.getDimensionPixelSize(R.dimen.ic__secondary_banner_page_margin)
                override val topPadding: Int =
                    context.resources.getDimensionPixelSize(R.dimen.ic__carousel_secondary_pager_vertical_padding)
                override val bottomPadding: Int =
                    context.resources.getDimensionPixelSize(R.dimen.ic__carousel_secondary_pager_vertical_padding)
            }
        }
    }

    /**
     * Pushes the banners into the inner adapter, moves the carousel to currentIndex, re-enables
     * callbacks, and sets a position announcement. For example, currentIndex 0 with 3 banners
     * formats the string with 1 and 3.
     */
    private fun bindCarousel(
        desc: BindingDesc,
        binding: ViewBinding,
        adapter: ICSimpleDelegatingAdapter,
        renderModel: ICHomeBannerCarouselRenderModel,
        enablePageChangeListener: (Boolean) -> Unit
    ) {
        val data = renderModel.carouselData
        adapter.applyChanges(data.banners)

        // The pager is moved only when its page differs from the model, so rebinding the same
        // index triggers no page change.
        if (desc is BindingDesc.ViewPager && data.currentIndex != desc.pager.currentItem) {
            // Page-change callbacks stay silent while the pager is moved programmatically.
            enablePageChangeListener(false)
            desc.pager.setCurrentItem(data.currentIndex)
            enablePageChangeListener(true)
        } else if (desc is BindingDesc.RecyclerView) {
            desc.recyclerView.run {
                val snapPosition = getSnapPosition(desc.snapHelper, this)
                // getChildAt takes an index among the currently attached child views, not an
                // adapter position. It returns null when there are fewer attached children, and in
                // that case no scroll happens.
                val currentView = getChildAt(data.currentIndex)

                // Ensure that the snap helper doesn't move unless necessary
                if (data.currentIndex != snapPosition && currentView != null) {
                    // y is this list's float position inside its parent, so centerY is a Float.
                    val centerY = y + height / 2
                    // The offset subtracts the child's center from the list's vertical center; for a
                    // list at y=0 and height 200 with a child at y=0 and height 100, it is 100 - 50 =
                    // 50.
                    val offset = (centerY - (currentView.y + (currentView.height / 2))).roundToInt()
                    (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                        data.currentIndex,
                        offset
                    )
                }

                // Binds repeat, so the decoration is added only while none exists. Without this
                // check, offsets would be added again on every bind.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        CenteredSpaceItemDecoration(spacePx = SnacksUtils.dpToPx(8, binding.root.context))
                    )
                }
            }
        }
        // Both branches end with the flag on. This matters for the first bind, where the flag
        // starts as false, and for the RecyclerView path, which never turns it off.
        enablePageChangeListener(true)
        binding.root.contentDescription = binding.root.resources.getString(
            R.string.ic__home_announcement_banner_carousel_content_description,
            data.currentIndex + 1,
            data.banners.size
        )
    }

    // Wires the adapter, layout and page-change listeners for either kind of carousel.
    private fun setup(
        desc: BindingDesc,
        adapter: ICSimpleDelegatingAdapter,
        enablePageChangeListener: () -> Boolean,
        carouselRenderModel: () -> ICHomeBannerCarouselRenderModel?,
        onPageSelected: (Int) -> Unit = {}
    ) {
        // The RecyclerView is set up in this order: adapter, padding, horizontal layout manager,
        // snap helper, then the two listeners.
        if (desc is BindingDesc.RecyclerView) {
            desc.recyclerView.run {
                this.adapter = adapter

                setup(desc.topPadding, desc.bottomPadding)
                layoutManager = ICLinearLayoutManager(context, RecyclerView.HORIZONTAL)

                // This runs only once per view. The scroll listener below reads positions from
                // this same helper.
                desc.snapHelper.attachToRecyclerView(this)
                val snapHelper = desc.snapHelper

                // The listener remembers the last reported snap position in its own field,
                // starting at -1, so it reports only real changes.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    private var snapPosition: Int = -1

                    override fun onScrolled(scrolledView: RecyclerView, dx: Int, dy: Int) {
                        val snapPosition = getSnapPosition(snapHelper, scrolledView)
                        // Skip the initial settle on the first item and unchanged positions.
                        if (this.snapPosition == -1 && snapPosition == 0 || snapPosition == this.snapPosition) {
                            return
                        }

                        // The local onPageSelected hook runs even when the flag is off; by default
                        // it does nothing.
                        onPageSelected(snapPosition)
                        if (enablePageChangeListener()) {
                            // The post defers the callback until after the current scroll pass.
                            // carouselRenderModel() is read when the posted block runs, not when
                            // it is scheduled.
                            post {
                                ICLog.i("home banner rotated; old index: ${carouselRenderModel()?.carouselData?.currentIndex}; new index: $snapPosition")
                                carouselRenderModel()?.carouselData?.onCurrentIndexChange?.invoke(snapPosition)
                            }
                        }
                        // The position is stored even when nothing was forwarded, so the same
                        // position is not reported again on later scroll events.
                        this.snapPosition = snapPosition
                    }
                })

                // Reports true while the list is dragging or settling and false once it is idle,
                // only while callbacks are enabled.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(scrolledView: RecyclerView, newState: Int) {
                        if (enablePageChangeListener()) {
                            post {
                                carouselRenderModel()?.carouselData?.onCarouselMoving?.invoke(newState != RecyclerView.SCROLL_STATE_IDLE)
                            }
                        }
                    }
                })
            }
        } else if (desc is BindingDesc.ViewPager) {
            desc.pager.run {
                // This keeps two pages on each side of the current one laid out.
                offscreenPageLimit = 2

                this.adapter = adapter

                // The indicator follows the pager's page count and position. The tab configuration
                // lambda sets no text or icon.
                TabLayoutMediator(desc.indicator, this) { _, _ ->
                    // no-op
                }.attach()

                this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        if (enablePageChangeListener()) {
                            post {
                                carouselRenderModel()?.carouselData?.onCarouselMoving?.invoke(state != ViewPager2.SCROLL_STATE_IDLE)
                            }
                        }
                    }

                    override fun onPageSelected(position: Int) {
                        onPageSelected(position)
                        if (enablePageChangeListener()) {
                            post {
                                ICLog.i("home banner rotated; old index: ${carouselRenderModel()?.carouselData?.currentIndex}; new index: $position")
                                carouselRenderModel()?.carouselData?.onCurrentIndexChange?.invoke(position)
                            }
                        }
                    }
                })

                // pageMargin becomes the gap between pages. The pager's inner RecyclerView, found
                // as its first RecyclerView child, then gets the same padding treatment as the
                // RecyclerView variant.
                this.setPageTransformer(MarginPageTransformer(desc.pageMargin))

                (this.children.firstOrNull { it is RecyclerView } as? RecyclerView)
                    ?.setup(desc.topPadding, desc.bottomPadding)
            }
        }
    }

    /**
     * Clipping is turned off, so children draw into the padding area and neighbouring items stay
     * visible at the edges. The horizontal padding comes from one shared dimension, and the
     * vertical padding comes from the caller.
     */
    fun RecyclerView.setup(topPadding: Int, bottomPadding: Int) {
        isNestedScrollingEnabled = false
        clipChildren = false
        clipToPadding = false
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.ic__carousel_pager_horizontal_padding)
        setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)
    }

}
