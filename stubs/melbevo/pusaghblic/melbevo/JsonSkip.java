/* Stand-in for the ad SDK's mark on a field JsonMapper leaves out. */
package melbevo.pusaghblic.melbevo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonSkip {
}
