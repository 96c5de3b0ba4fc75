package app.actions

/**
 * The first commit's name for [app.dalteza.TextPlacement] where the playlist builds the play of one song that waits
 * for the microphone (ScreenContentLambda mode 9 stores `PreviewLambda(model, 8, song)`): TextPlacement 8.
 */
typealias PreviewLambda = app.dalteza.TextPlacement
