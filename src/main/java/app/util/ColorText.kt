@file:JvmName("ColorText")

package app.util

import androidx.compose.ui.graphics.Color

/** A packed colour's text (Color.toString), which Java can't call by its mangled name. */
fun colorText(value: Long): String = Color(value.toULong()).toString()
