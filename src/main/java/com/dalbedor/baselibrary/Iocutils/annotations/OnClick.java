/*
 * Runtime-retained method annotation holding an array of int values, which reflection can read at
 * run time.
 */
package com.dalbedor.baselibrary.Iocutils.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnClick {
    int[] value();
}
