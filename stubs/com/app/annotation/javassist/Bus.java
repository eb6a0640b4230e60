// Replacement for T-MVP's annotation (com.app.annotation.javassist): marks an OkBus handler; the app registers by hand.
package com.app.annotation.javassist;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Bus {
    int value();
}
