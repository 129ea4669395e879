package app.branch.location

import android.content.Context
import app.config.LibraryManager

/** The branch detail's library part: its context and library manager (no member is called yet). */
class Engine(val context: Context, val libraryManager: LibraryManager)
