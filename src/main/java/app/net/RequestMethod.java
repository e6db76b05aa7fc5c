package app.net;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marker annotation for methods, kept at runtime.
 */
@Documented
@Target( value = ElementType.METHOD )
@Retention( value = RetentionPolicy.RUNTIME )
public @interface RequestMethod
{

}
