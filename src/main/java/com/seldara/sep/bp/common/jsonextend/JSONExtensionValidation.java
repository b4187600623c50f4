/*
 * Runtime-visible marker for classes naming an extension object and field; both attributes must be
 * given since neither has a default.
 */
package com.seldara.sep.bp.common.jsonextend;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记参数对象中的JSON扩展字段：objectName为扩展对象名，paramName为扩展字段名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JSONExtensionValidation {

	String objectName();

	String paramName();
}
