/*
 * Field annotation carrying a single int value, kept in the class file and readable through
 * reflection while the app runs.
 */
package com.dalbedor.baselibrary.Iocutils.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Description：初始化控件
 */

@Retention(RetentionPolicy.RUNTIME)//表示它修饰的注解在什么时候有效  RUNTIME:运行时
@Target(ElementType.FIELD)//表示修饰的注解可以放在什么地方  FIELD：属性，成员变量
public @interface ViewById {
    int value();
}
