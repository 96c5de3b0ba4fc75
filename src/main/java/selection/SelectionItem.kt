package selection

/** One option of a selection list: [name], the answer it gives, and [title], the text it shows. */
data class SelectionItem(val name: String, val title: String)
