package com.melnora.simplysingdroid.model

/**
 * The kinds of icon a model names. The first commit holds only the compiler's switch map of a `when`
 * over it (app/compose/content/IconTypeWhenMappings), which names the one constant written here.
 */
@Suppress("EnumEntryName")
enum class IconType {
    big,
}
