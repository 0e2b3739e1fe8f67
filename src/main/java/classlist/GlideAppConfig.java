package classlist;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Glide 配置注解
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface GlideAppConfig {
    
    /**
     * 自定义 GlideApp 类名，默认值是 GlideApp
     */
    String glideName() default "GlideApp";
}
