/*
 * Shows a full-screen maintenance message built from an ICMaintenanceRenderModel passed in the
 * launching intent under the "error module" extra. In onCreate, the activity first injects its
 * component, then builds a dependency provider holding only a styling config, and only then calls
 * super.onCreate and inflates the layout. The title, image, description and button are each hidden
 * when their text or URL is blank or empty. Tapping the button starts the main intent from
 * mainIntentProvider and closes this screen, while back goes to the device home screen.
 */
package com.instacart.client.core.network.maintenance

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import coil.load
import com.instacart.client.components.ICAggregateDependencyProvider
import com.instacart.client.components.ICDependencyProvider
import com.instacart.client.components.ICSingleValueDependencyProvider
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.configuration.styles.ICAppStyleExtensions
import com.instacart.client.configuration.styles.ICAppStylingConfig
import com.instacart.client.configuration.styles.ICServerAppStyles
import com.instacart.client.core.ICBaseActivity
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICMainIntentProvider
import com.instacart.client.core.bindView
import com.instacart.client.di.ICActivityComponentProvider
import com.instacart.client.starmarket.R
import com.instacart.design.molecules.Button
import com.instacart.design.organisms.ICTopNavigationLayout

class ICMaintenanceActivity : ICBaseActivity(), ICDependencyProvider {
  lateinit var component: ICMaintenanceActivityComponent
  lateinit var dependencyProvider: ICDependencyProvider
  lateinit var mainIntentProvider: ICMainIntentProvider

  val layout: ICTopNavigationLayout by bindView(R.id.ic__top_navigation_layout)
  val buttonView: Button by bindView(R.id.ic__maintenance_button)
  private val imageView: ImageView by bindView(R.id.ic__maintenance_image)
  private val descriptionView: TextView by bindView(R.id.ic__maintenance_text_description)

  /**
   * Lookups go to the provider built in onCreate, so calling this before that assignment throws
   * because the lateinit is uninitialized.
   */
  override fun <T> findComponent(name: String): T? {
    return dependencyProvider.findComponent<T>(name)
  }

  // Leaving the maintenance screen sends the user to the home screen instead of back into the app
  override fun onBackPressed() {
    val intent = Intent(Intent.ACTION_MAIN)
    intent.addCategory(Intent.CATEGORY_HOME)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    val applicationComponent = application as ICActivityComponentProvider
    // The cast assumes the application returns this activity's component type; any other type
    // throws a ClassCastException.
    component = applicationComponent.getComponent(this, savedInstanceState) as ICMaintenanceActivityComponent
    component.inject(this)

    // The configured brand name with empty server styles is the only value findComponent can
    // return, keyed by the config class name.
    val config = ICAppStylingConfig(ICAppStylingConfigProvider.settings.brandName, ICServerAppStyles.EMPTY)
    dependencyProvider = ICAggregateDependencyProvider(mutableListOf<ICDependencyProvider>().apply {
      this += ICSingleValueDependencyProvider(ICAppStylingConfig::class.java.name, config)
    })

    // Injection and the provider are assigned before super.onCreate, so both are already set when
    // the base class's creation runs.
    super.onCreate(savedInstanceState)
    setContentView(R.layout.ic__maintenance_activity)
    ICAppStyleExtensions.setLightNavigationBarEnabled(this, ICContexts.isAppInLightMode(this))

    layout.setCollapsed(true)

    // The !! throws if the intent or the extra is missing, so this screen must always be started
    // with the render model attached.
    val errorRenderModel = intent?.extras?.getParcelable<ICMaintenanceRenderModel>("error module")!!

    layout.setTitle(errorRenderModel.title)
    // A blank title hides the whole toolbar, not just the title text.
    layout.toolbar.isVisible = errorRenderModel.title.isNotBlank()

    imageView.load(errorRenderModel.imageUrl)
    imageView.isVisible = errorRenderModel.imageUrl.isNotEmpty()

    // For example, lines "Back soon" and "Try later" show as two lines, while an empty list gives
    // "" and hides the view.
    val description = errorRenderModel.descriptionLines.joinToString(separator = "\n")
    descriptionView.text = description
    descriptionView.isVisible = description.isNotBlank()

    val buttonText = errorRenderModel.actionLabel
    buttonView.setButtonText(buttonText)
    buttonView.isVisible = buttonText.isNotBlank()
    buttonView.setOnClickListener {
      startActivity(mainIntentProvider.initializeIntent(this))
      // Finishing removes the maintenance screen from the stack after the main intent is started.
      finish()
    }
  }

  companion object
}
