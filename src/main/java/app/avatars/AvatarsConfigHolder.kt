/*
 * Loads the avatars configuration from the cached JSON file once, when the holder is constructed.
 */
package app.avatars

import app.files.CachedFileStore
import com.melnora.simplysingdroid.services.avatars.AvatarsConfig

class AvatarsConfigHolder(fileLocator: CachedFileStore) {

    val avatarsConfig = fileLocator.readJson(AvatarsConfig::class.java, "avatarsConfig.json", null) as AvatarsConfig

}
