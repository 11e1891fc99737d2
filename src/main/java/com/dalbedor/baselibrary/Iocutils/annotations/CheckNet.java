/*
 * Runtime-retained marker annotation for methods; it has no elements, so only its presence carries
 * meaning.
 */
package com.dalbedor.baselibrary.Iocutils.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CheckNet {
}
