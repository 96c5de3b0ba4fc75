package app.home.model

/**
 * title and name are lateinit, so reading them after the no-arg constructor throws until they are
 * set.
 */
class TitledImageItem() {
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
}
