/*
 * Runtime-retained qualifier selecting a Context binding; UtilsModule requests its Context with
 * it.
 */
package com.belbevan.www.meishu.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForApplication {
}
