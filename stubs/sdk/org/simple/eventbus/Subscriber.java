// Stand-in for the @Subscriber annotation of the library AndroidEventBus (org.simple.eventbus), written
// for this project (not the library's code): marks a one-argument method that receives the events
// posted with its tag whose type fits its parameter.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscriber {
    /**
     * There is no mode element, so every subscriber runs on the main thread; AndroidEventBus's
     * mode can also choose the posting thread or a background one.
     */
    String tag() default EventBus.DEFAULT_TAG;
}
