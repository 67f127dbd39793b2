/*
 * Binds the collections screen layout and draws a TabNavigationRenderModel onto a scrollable tab
 * strip and a ViewPager2. A null model hides the tab container. The first non-null model that has
 * tab names creates the pager adapter once and links tab titles to pages through
 * TabLayoutMediator. Each render then pushes tabs and selection to the top navigation layout and
 * moves the pager. When the selected index differs from lastRenderModel, it rebinds that page so
 * the shared list moves into it.
 */
package com.instacart.client.collections

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.instacart.client.collections.databinding.IcCollectionsScreenBinding
import com.instacart.client.core.ICViewProvider
import com.instacart.design.molecules.TabLayout
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

class ICTabNavigationRenderView(override val rootView: View) : ICViewProvider, RenderView<TabNavigationRenderModel?> {
  val layout: ICTopNavigationLayout
  val viewContainer: ConstraintLayout
  val viewPager: ViewPager2
  val recycler: RecyclerView
  /**
   * Set only when it is still null, so its page count stays fixed to the tab count of that first
   * model.
   */
  var viewPagerAdapter: ICViewPagerAdapter? = null

  var lastRenderModel: TabNavigationRenderModel? = null;

  init {
    val binding = IcCollectionsScreenBinding.bind(rootView)
    viewContainer = binding.tabNavigationContainer
    layout = binding.topNavigationLayout
    viewPager = binding.viewPager
    recycler = binding.list
  }

  override val render = Renderer.create<TabNavigationRenderModel?> { model ->

    viewContainer.visibility = if (model != null) View.VISIBLE else View.GONE
    model?.let {

      if (viewPagerAdapter == null) {
        if (it.tabNames.isNotEmpty()) {
          val viewPagerAdapter = ICViewPagerAdapter(viewPager, it.tabNames.size, recycler)
          this.viewPagerAdapter = viewPagerAdapter
          viewPager.adapter = viewPagerAdapter

          // Titles are read from the tabNames of the model captured here, the one that created the
          // adapter.
          layout.tabLayoutCustomizationCallback = { tabLayout ->
            tabLayout.tabMode = com.google.android.material.tabs.TabLayout.MODE_SCROLLABLE
            TabLayoutMediator(tabLayout, viewPager, false) { tab, position ->
              tab.text = it.tabNames[position]
            }.attach()
          }
        }
      }

      layout.setTabs(
          model = TabLayout.Model(
              tabs = it.tabNames,
              onTabSelected = { my_collections ->
                model.onTabSelected(my_collections)
              },
              selectedIndex = it.selectedTabIndex
          )
      )

      // Set before moving the pager so that binding the page at this index attaches the shared
      // list.
      viewPagerAdapter?.currentPosition = it.selectedTabIndex
      viewPager.setCurrentItem(it.selectedTabIndex)

      if (lastRenderModel == null || lastRenderModel!!.selectedTabIndex != it.selectedTabIndex) {
        // Posted so the rebind runs after the pager handles setCurrentItem; this also runs on the
        // first render. For example, moving from tab 0 to tab 2 rebinds page 2, which moves the
        // list there.
        viewPager.post {
          viewPagerAdapter?.notifyItemChanged(it.selectedTabIndex)
        }
      }

      lastRenderModel = it
    }
  }
}
