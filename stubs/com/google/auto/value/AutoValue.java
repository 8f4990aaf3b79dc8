// Stand-in for the value-class annotation (its generated classes are written out by hand): only the members this app calls.
package com.google.auto.value;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an abstract class whose implementation (AutoValue_Name) holds the values. */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface AutoValue {}
