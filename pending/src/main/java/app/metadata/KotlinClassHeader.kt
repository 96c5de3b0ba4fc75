/*
 * Holds the fields of a class header, filled by one of two constructors that take different input
 * types. The constructor used is recorded in variant. toString reads variant to choose its output,
 * and getMultifileClassName reads kind and facadeName.
 */
package app.metadata

import hf.EntryDetails
import java.io.Serializable
import mn.a_2
import rn.g_2

class KotlinClassHeader {
    /**
     * Set once per constructor: 0 when built from strings and an EntryDetails, 1 when built from
     * a_2, g_2 and string arrays.
     */
    val variant: Int
    val facadeName: String?
    val flags: Int
    val packageName: String?
    val kind: Any?
    val metadataVersion: Any?
    val primaryData: Serializable?
    val secondaryData: Serializable?
    val strings: Serializable?
    val bytecode: Any?

    constructor(facadeName: String?, packageName: String?, kind: String?, metadataVersion: String?, bytecode: EntryDetails?, primaryData: String?, secondaryData: String?, strings: String?, flags: Int) {
        this.variant = 0
        this.facadeName = facadeName
        this.packageName = packageName
        this.kind = kind
        this.metadataVersion = metadataVersion
        this.bytecode = bytecode
        this.primaryData = primaryData
        this.secondaryData = secondaryData
        this.strings = strings
        this.flags = flags
    }

    constructor(kind: a_2, metadataVersion: g_2, primaryData: Array<String>?, secondaryData: Array<String>?, strings: Array<String>?, facadeName: String?, flags: Int, packageName: String?, bytecode: ByteArray?) {
        this.variant = 1
        this.kind = kind
        this.metadataVersion = metadataVersion
        this.primaryData = primaryData
        this.secondaryData = secondaryData
        this.strings = strings
        this.facadeName = facadeName
        this.flags = flags
        this.packageName = packageName
        this.bytecode = bytecode
    }

    /**
     * Returns facadeName only when kind equals a_2.MULTIFILE_CLASS_PART. Under variant 0, kind
     * holds a String or null, so the result is null.
     */
    fun getMultifileClassName(): String? {
        return if (this.kind == a_2.MULTIFILE_CLASS_PART) this.facadeName else null
    }

    override fun toString(): String {
        // Variant 1 prints the kind followed by " version=" and the metadata version. Variant 0
        // falls back to the default Object text.
        return if (this.variant == 1) (this.kind.toString() + " version=" + this.metadataVersion.toString()) else super.toString()
    }
}
