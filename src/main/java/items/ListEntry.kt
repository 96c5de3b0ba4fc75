package items

/** An entry of a list; a tap on it hands its [payload] on (TextPlacement 10). */
class ListEntry(val payload: Any?)
