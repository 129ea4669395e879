package app.snackbar

/** What a snackbar's action button runs. */
typealias SnackbarAction = () -> Unit
