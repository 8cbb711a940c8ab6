/*
 * Stand-in for cn.magicwindow.mlink.annotation.MLinkDefaultRouter (MagicWindow: the activity a link
 * without a known key opens).
 */
package cn.magicwindow.mlink.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MLinkDefaultRouter {
}
