package callbacks

/**
 * The journey's key stage's way on (app/zalnono/ui/SkipOrContinue's skip and Runnable_ContinueAction's continue): the
 * song, the key chosen and the song's position, as Runnable_ContinueAction hands them on.
 */
typealias ComposableFunction = (String, Int?, Float) -> Unit

/** The key choice's way on with where it was opened from (SkipOrContinue's continue), as RangeSelectionScreenLambda's confirm hands it. */
interface ComposableFunction4 : (String, Int?, Float, app.zalnono.ui.SongOrigin) -> Unit
