/*
 * Method annotation holding one class, stored in class files but not readable through reflection
 * at runtime.
 */
package classlist;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface ClassListMethod {

    Class<?> value();
}
