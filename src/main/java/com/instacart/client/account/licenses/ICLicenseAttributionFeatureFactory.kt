package com.instacart.client.account.licenses

import android.content.Context
import com.instacart.client.about.ICAboutRenderModel
import com.instacart.client.about.ICAboutScreen
import com.instacart.client.about.databinding.IcAboutScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.design.row.RowBuilder
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.ViewFactory
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The open-source licences screen: one row per library, read from the licence metadata that the
 * build bundles as raw resources (third_party_license_metadata holds "offset:length name" lines
 * pointing into third_party_licenses). Without those resources the list is empty.
 */
class ICLicenseAttributionFeatureFactory : FeatureFactory<ICLicenseAttributionFeatureFactory.Dependencies, ICLicenseAttributionKey> {

  interface Dependencies {
    fun context(): Context
  }

  override fun initialize(dependencies: Dependencies, key: ICLicenseAttributionKey): Feature<*> {
    val context = dependencies.context()
    val rows = Single.fromCallable { licenseRows(context) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .toUCT()
        .map { ICAboutRenderModel(contentEvent = it) }
    return Feature(
        rows,
        ViewFactory.fromLayout(R.layout.ic__about_screen) {
          val binding = IcAboutScreenBinding.`bind$2`(view)
          val screen = ICAboutScreen(binding)
          binding.getRoot_2().setTitle(R.string.ic__account_title_license_attrs)
          featureView(screen)
        }
    )
  }

  private fun licenseRows(context: Context): List<Any> {
    val resources = context.resources
    val metadataId = resources.getIdentifier("third_party_license_metadata", "raw", context.packageName)
    val licensesId = resources.getIdentifier("third_party_licenses", "raw", context.packageName)
    if (metadataId == 0 || licensesId == 0) {
      return emptyList()
    }
    val licenses = resources.openRawResource(licensesId).use { it.readBytes() }
    return resources.openRawResource(metadataId).bufferedReader().useLines { lines ->
      lines.filter { it.isNotBlank() }
          .map { line ->
            val (position, name) = line.split(' ', limit = 2)
            val (offset, length) = position.split(':').map { it.toInt() }
            name to String(licenses, offset, length, Charsets.UTF_8)
          }
          .sortedBy { it.first.lowercase() }
          .map { (name, license) ->
            RowBuilder(R.style.ds_body_large_1, R.style.ds_body_small_2, R.style.ds_body_small_2).apply {
              leading(name, license, null, null)
            }.build(name)
          }
          .toList()
    }
  }
}
