/*
 * Stands in for a specification whose value failed validation. The validation mode decides what
 * resolving does: throw a prebuilt format exception, log the message and yield null, or yield null
 * silently.
 */
package core.version

import android.util.Log
import specification.Specification

private class FailingSpecification(
	private val value: Any,
	private val tag: String,
	logger: SpecificationLogger,
	private val verificationMode: ValidationMode
) : Specification() {
	/**
	 * Built once at construction with the first two stack frames dropped, so STRICT throws the
	 * same instance on every resolve.
	 */
	private val error: VersionFormatException = createMessage(tag, value).let { message ->
		VersionFormatException(message).apply {
			stackTrace = stackTrace.drop(2).toTypedArray() } }

	override fun resolve(): Any? = when (verificationMode) {
		ValidationMode.STRICT -> throw error
		ValidationMode.LOG -> Log.d("o", createMessage(tag, value)).let { null }
		ValidationMode.QUIET -> null
	}

	/**
	 * Further conditions are ignored, and this same failing specification is returned.
	 */
	override fun withDescription(description: String, condition: (Any) -> Boolean) = this
}
