/*
 * Type annotation carrying an array of classes, kept at runtime so reflection on the annotated
 * type can read it.
 */
package classlist;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ClassList {

    Class<?>[] value();
}
