/*
 * A runtime-retained method annotation with a string value defaulting to empty and a boolean flag
 * defaulting to false.
 */
package com.dalverix.android.common.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface FuckServer {
    String value() default "";
    boolean string() default false;

}
