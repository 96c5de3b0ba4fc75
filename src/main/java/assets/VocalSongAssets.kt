/*
 * Extends a song's entries with vocals and an optional lead part.
 */
package assets


class VocalSongAssets(
    bgmAsset: AssetEntry,
    melodyAsset: AssetEntry,
    val vocalsAsset: AssetEntry,
    val leadAsset: AssetEntry?,
) : SongAssets(bgmAsset, melodyAsset) {
    /**
     * Returns vocals, background music and melody, then lead when present, as a new list on each
     * call.
     */
    fun getAllAssets(): ArrayList<AssetEntry> {
        val assets = arrayListOf(bgmAsset, melodyAsset)
        val vocalsAssets = arrayListOf(vocalsAsset)
        vocalsAssets.addAll(assets)
        if (leadAsset != null) {
            return ArrayList(vocalsAssets + leadAsset)
        }
        return vocalsAssets
    }
}
