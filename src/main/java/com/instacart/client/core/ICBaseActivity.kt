/*
 * Base activity that logs each lifecycle callback under the concrete subclass's name, then runs
 * the default behavior. It also lets the whole app wrap the Context that every subclass attaches
 * to.
 */
package com.instacart.client.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.instacart.client.logging.ICLog

abstract class ICBaseActivity : AppCompatActivity() {

    /**
     * Taken from the runtime class, so logs name the actual subclass rather than ICBaseActivity.
     */
    private val simpleName = this::class.java.simpleName

    companion object {
        /**
         * A shared, mutable hook that returns its input by default. It only affects activities
         * that attach after it has been set.
         */
        var baseContextOverride: (Context) -> Context = { it }
    }

    override fun attachBaseContext(newBase: Context) {
        // The wrapped context becomes the activity's base, so resources and configuration resolve
        // through it.
        super.attachBaseContext(baseContextOverride.invoke(newBase))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The tag is set again before each log line because the logger's tag is shared and another
        // caller may have changed it. Logging happens before super, so the entry comes before any
        // work the framework does.
        ICLog.tag(simpleName)
        ICLog.d("onActivityResult")
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ICLog.tag(simpleName)
        ICLog.d("onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        ICLog.tag(simpleName)
        ICLog.d("onDestroy")
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        ICLog.tag(simpleName)
        ICLog.d("onNewIntent")
        super.onNewIntent(intent)
    }

    override fun onPause() {
        ICLog.tag(simpleName)
        ICLog.d("onPause")
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        ICLog.tag(simpleName)
        ICLog.d("onPostCreate")
        super.onPostCreate(savedInstanceState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        ICLog.tag(simpleName)
        ICLog.d("onRestoreInstanceState")
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        ICLog.tag(simpleName)
        ICLog.d("onResume")
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        ICLog.tag(simpleName)
        ICLog.d("onSaveInstanceState")
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        ICLog.tag(simpleName)
        ICLog.d("onStart")
        super.onStart()
    }

    override fun onStop() {
        ICLog.tag(simpleName)
        ICLog.d("onStop")
        super.onStop()
    }
}
