package jalmetia

import kotlin.annotation.AnnotationTarget.TYPE

// Source-only marker for type usages.
@Retention(AnnotationRetention.SOURCE)
@Target(TYPE)
internal annotation class TypeMarker
