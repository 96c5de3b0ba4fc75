package app.loader

import androidx.compose.runtime.State

/** The journey singing session's timer (app/compose3/SingingSessionLambda): the music's position in seconds. */
typealias TimerState = State<Float>

/** What the journey singing session has loaded (app/compose3/SingingSessionLambda): whether the song still loads. */
typealias ContentState = State<*>

/** What a [ContentState] holds once read (the session's layouts hand it on). */
typealias LoadedContent = Any

/** The journey stage's callbacks as the singing session keeps them (its stage's completion and navigation). */
typealias SessionFlow = Any
