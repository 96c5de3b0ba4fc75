package state

/** The song screen's pitch bar names the same state as its slider. */
typealias ButtonState = app.binder.ButtonState
