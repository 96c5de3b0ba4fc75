package app.talbevan.ui

/** The styles of a [cards.LabelText]: body text, a small caption, or a button's label (bold). */
enum class LabelStyle { Body, Caption, Button }
