package app.library

/**
 * What a screen's view model gives its bindings to show: loading ([DisplayLoading]), nothing
 * ([DisplayEmpty]) or a value ([ShelvesInfoEvent]).
 */
abstract class DisplayItem<out T>

/** The screen's content is being loaded. */
object DisplayLoading : DisplayItem<Nothing>()

/** Not loading: the state a screen starts in and goes back to when a load is over. */
object EmptyShelves : DisplayItem<Nothing>()
