/*
 * Pairs an asset name with an optional key, and reuses that key as the local filename.
 */
package assets

class AssetEntry(val name: String, val dlcKey: String?) {
    val localFilename = dlcKey
}
