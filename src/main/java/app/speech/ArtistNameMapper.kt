/*
 * Function object returning an artist's name, which may be null.
 */
package app.speech

import com.melnora.simplysingdroid.model.artist.SingArtist

object ArtistNameMapper : (SingArtist) -> String? {
    override fun invoke(value: SingArtist): String? = value.name
}
