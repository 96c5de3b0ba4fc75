/*
 * Loads the artist list from artistConfig.json once, at construction.
 */
package app.artist

import app.files.CachedFileStore
import com.melnora.simplysingdroid.model.artist.SingArtist
import com.google.gson.reflect.TypeToken

class ArtistConfigLoader(
    fileLocator: CachedFileStore,
) {
    /**
     * The TypeToken keeps the generic element type past erasure.
     */
    val artists = fileLocator.readJsonType<List<SingArtist>>("artistConfig.json", object : TypeToken<List<SingArtist>>() {}.type)
}
