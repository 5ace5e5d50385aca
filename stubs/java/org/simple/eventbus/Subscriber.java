// Stand-in for AndroidEventBus (org.simple.eventbus): marks a method that receives posts with the given tag.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A one-argument method with this annotation receives every {@link EventBus#post(Object, String)}
 * whose tag equals {@link #tag()} and whose event fits the parameter type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    String tag();
}
