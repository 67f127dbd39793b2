package com.instacart.formula.android

import android.app.Application
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.instacart.formula.Cancelable
import com.instacart.formula.FormulaAndroid
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormulaAndroidTest {
  private data class TestKey(override val tag: String) : FragmentKey {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(tag)
  }

  private class Screen(private val backs: MutableList<String>, val tag: String) : BackCallback {
    override fun onBackPressed(): Boolean {
      backs += tag
      return true
    }
  }

  private val backs = mutableListOf<String>()
  private val renderModels = mutableMapOf<String, PublishSubject<Screen>>()

  private val viewFactory = object : ViewFactory<Screen> {
    override fun create(inflater: LayoutInflater, container: ViewGroup?): FeatureView<Screen> {
      return FeatureView(View(inflater.context), { state ->
        val disposable = state.observable.subscribe()
        Cancelable { disposable.dispose() }
      })
    }
  }

  private fun start(): FragmentActivity {
    FormulaAndroid.init(RuntimeEnvironment.getApplication()) {
      activity(FragmentActivity::class) {
        store(content = FragmentFlowStore.init(Unit) {
          bind(TestKey::class, object : FeatureFactory<Unit, TestKey> {
            override fun initialize(dependencies: Unit, key: TestKey): Feature<*> {
              val subject = PublishSubject.create<Screen>()
              renderModels[key.tag] = subject
              return Feature(subject.startWithItem(Screen(backs, key.tag)), viewFactory)
            }
          })
        })
      }
    }
    return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
  }

  private fun FragmentActivity.show(tag: String) {
    supportFragmentManager.beginTransaction()
      .add(android.R.id.content, FormulaFragment.newInstance(TestKey(tag)), tag)
      .commitNow()
  }

  @Test fun backPressReachesTheTopFragmentOnly() {
    val activity = start()
    activity.show("first")
    activity.show("second")

    assertTrue(FormulaAndroid.onBackPressed(activity))
    assertEquals(listOf("second"), backs)
  }

  @Test fun removingTheFragmentStopsItsFeature() {
    val activity = start()
    activity.show("first")
    assertTrue(renderModels.getValue("first").hasObservers())

    val fragment = activity.supportFragmentManager.findFragmentByTag("first")!!
    activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()

    assertFalse(renderModels.getValue("first").hasObservers())
    assertFalse(FormulaAndroid.onBackPressed(activity))
  }
}
