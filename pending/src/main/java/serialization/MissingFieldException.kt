package serialization

import serialization.i_2

/**
 * Exception that reports the fields missing in the input.
 *
 * @property missingFields names of the missing fields.
 **/
internal class MissingFieldException(
    val missingFields: List<String>,
    message: String?,
    cause: MissingFieldException?
) :
    i_2(message, cause)
