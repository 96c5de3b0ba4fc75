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
