/*
 * Shows the raw text of the locally cached android-experiments.json asset, read once in init into
 * a StateFlow. If the asset has no local file or its stream cannot be opened, the flow holds
 * WBjHgbSJSIdjL.wmryUQLDfmnyrJY.
 */
package com.melnora.simplysingdroid.ui.cheats

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.files.CachedFileStore
import assets.AssetManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import p1.strF.WBjHgbSJSIdjL

class CheatsTestsJsonViewModel(
  application: Application,
  assetManager: AssetManager,
  fileLocator: CachedFileStore
) : AndroidViewModel(application) {

  private val makeTestsJsonFlow = MutableStateFlow(WBjHgbSJSIdjL.wmryUQLDfmnyrJY)
  internal val testsJson = makeTestsJsonFlow.asStateFlow()

  init {
    val androidExperimentsAssetConfig = assetManager.assetFor("android-experiments.json")
    val localFilename = androidExperimentsAssetConfig.localFilename
    if (localFilename != null) {
      val experimentsIs = fileLocator.openStream(localFilename)
      // use closes the reader after reading and also accepts a null reader when openStream returns
      // null.
      val json = experimentsIs?.bufferedReader().use { it?.readText() ?: WBjHgbSJSIdjL.wmryUQLDfmnyrJY }
      makeTestsJsonFlow.value = json
    }
  }
}
