/*
 * A repeatable, source-only, value-free annotation for classes and properties.
 */
package jalmetia

import kotlin.annotation.AnnotationTarget.CLASS
import kotlin.annotation.AnnotationTarget.PROPERTY

@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(CLASS, PROPERTY)
annotation class Tag
