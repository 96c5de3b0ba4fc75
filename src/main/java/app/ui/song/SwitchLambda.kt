package app.ui.song

/**
 * The first commit's name for [app.dalteza.TextPlacement] where the song route builds its exit (RouteContent):
 * `SwitchLambda(navController, onNext)`, variant 2, runs the host's song action, then pops the song.
 */
typealias SwitchLambda = app.dalteza.TextPlacement
