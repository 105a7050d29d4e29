/*
 * Stand-in for the outside form-validation library of this package, written for this app's
 * callers. Marks the field whose text @ConfirmPassword compares with; it checks nothing itself.
 */
package com.mobsandgeeks.saripaar.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Password {
    int order();
}
