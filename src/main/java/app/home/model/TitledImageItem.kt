package app.home.model

import selection.SelectableOption

/**
 * title and name are lateinit, so reading them after the no-arg constructor throws until they are
 * set.
 */
class TitledImageItem() : SelectableOption {
    lateinit var title: String
    lateinit var name: String
    var imageResName: String? = null
    /** A line under the title, where an option has one (the onboarding's selection cards show it). */
    var subtitle: String? = null

    /** The option's id, which the selection view models keep: its name. */
    val id: String
        get() = name

    constructor(title: String, name: String) : this() {
        this.title = title
        this.name = name
    }

    constructor(title: String, name: String, imageResName: String) : this() {
        this.title = title
        this.name = name
        this.imageResName = imageResName
    }

    /** The answer an option gives is its name. */
    override fun value(): Any? = name
}
