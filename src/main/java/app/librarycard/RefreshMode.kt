package app.librarycard

/** Why a library card left the app: the patron removed it (MANUAL) or it can no longer be used (FORCED). */
enum class RefreshMode { MANUAL, FORCED }
