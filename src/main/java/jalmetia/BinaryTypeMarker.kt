package jalmetia

import kotlin.annotation.AnnotationTarget.TYPE

// Marker for type usages, kept in the binary.
@Retention(AnnotationRetention.BINARY)
@Target(TYPE)
internal annotation class BinaryTypeMarker
