// Stand-in for the readable alias app.core.Marker: the kotlin.Deprecated mark read by reflection.
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Marker {}
