package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 运行时注解，可用在类或字段上，指定一个关联的类。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface BindingTarget {

    /**
     * 关联的类。
     *
     * @return 关联类的class对象
     */
    Class<?> value();

    /**
     * 默认true。
     *
     * @return bool
     */
    boolean nullSafe() default true;
}
