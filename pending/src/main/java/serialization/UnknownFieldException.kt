package serialization

import serialization.i_2

/**
 * Exception for an unknown field index.
 **/
public open class UnknownFieldException(message: String?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    i_2(message) {

    /**
     * The index goes into the message; the second argument is ignored.
     */
    public constructor(index: Int) : this("An unknown field for index $index", 0)
}
