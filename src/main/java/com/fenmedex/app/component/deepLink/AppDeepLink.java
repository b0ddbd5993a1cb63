package com.fenmedex.app.component.deepLink;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a screen that the app's own deep links (the share link http://link.example/link/app/share)
 * open.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface AppDeepLink {
    String[] value() default {};
}
