/*
 * Annotation with no members, kept at runtime and allowed only on type declarations.
 */
package com.soltefen.mobile.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.RetentionPolicy;

@java.lang.annotation.Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(value = {ElementType.TYPE})
@java.lang.annotation.Documented
public @interface Marker {
}
