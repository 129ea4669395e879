package com.selsanex

import dagger.hilt.android.HiltAndroidApp

/** The application: its Hilt base creates the object graph (AppComponent) once and holds it. */
@HiltAndroidApp
class BiblioApplication : Hilt_BiblioApplication()
