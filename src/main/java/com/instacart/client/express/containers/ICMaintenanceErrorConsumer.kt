/*
 * Reacts to a maintenance response by opening the maintenance screen. It copies the module's
 * description lines, image url, primary action label and title into a render model and passes that
 * model to the activity as an intent extra.
 */
package com.instacart.client.express.containers

import android.content.Intent
import com.instacart.client.core.network.maintenance.ICMaintenanceActivity
import com.instacart.client.core.network.maintenance.ICMaintenanceModule
import com.instacart.client.core.network.maintenance.ICMaintenanceRenderModel
import com.instacart.client.core.network.maintenance.ICMaintenanceResponseListener
import io.reactivex.rxjava3.functions.Consumer

class ICMaintenanceErrorConsumer(private val listener: ICMaintenanceResponseListener) : Consumer<ICMaintenanceModule> {

  override fun accept(data: ICMaintenanceModule) {
    val maintenanceModule = data.errorModule
    val intent = Intent(listener.application, ICMaintenanceActivity::class.java)

    // A missing image url or primary action becomes an empty string in the render model.
    intent.putExtra("error module", ICMaintenanceRenderModel(
        maintenanceModule.descriptionLines,
        maintenanceModule.image.url ?: "",
        maintenanceModule.primaryAction?.label ?: "",
        maintenanceModule.title
    ))
    // The activity is started from the application context and not from an activity, and Android
    // requires FLAG_ACTIVITY_NEW_TASK for that.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    listener.application.startActivity(intent)
  }
}
