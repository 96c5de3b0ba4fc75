/*
 * Holds a song's background music and melody entries, and subclasses can add more parts.
 */
package assets

open class SongAssets(
    val bgmAsset: AssetEntry,
    val melodyAsset: AssetEntry
)
