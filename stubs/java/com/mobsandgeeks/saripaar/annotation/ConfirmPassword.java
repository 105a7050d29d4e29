/*
 * Stand-in for the outside form-validation library of this package, written for this app's
 * callers. The field's text must equal that of the @Password field.
 */
package com.mobsandgeeks.saripaar.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfirmPassword {
    int order();

    int messageResId();
}
