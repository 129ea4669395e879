@file:JvmName("StringUtils")

package app.text

/** True when [text] has a character other than white space. */
fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()
