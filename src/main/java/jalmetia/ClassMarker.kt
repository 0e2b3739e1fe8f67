package jalmetia

import kotlin.annotation.AnnotationTarget.CLASS

// Marker for classes, kept in the binary.
@Retention(AnnotationRetention.BINARY)
@Target(CLASS)
internal annotation class ClassMarker
