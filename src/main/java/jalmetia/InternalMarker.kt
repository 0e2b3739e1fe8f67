package jalmetia

import kotlin.annotation.AnnotationTarget.PROPERTY

// Source-only marker for properties.
@Retention(AnnotationRetention.SOURCE)
@Target(PROPERTY)
internal annotation class InternalMarker
