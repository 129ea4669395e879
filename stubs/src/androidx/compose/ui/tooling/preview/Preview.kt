// Stand-in for androidx.compose.ui:ui-tooling-preview, which no registry here serves: the design-time
// @Preview marker, which has no effect at run time.
package androidx.compose.ui.tooling.preview

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class Preview(val name: String = "", val showBackground: Boolean = false)
