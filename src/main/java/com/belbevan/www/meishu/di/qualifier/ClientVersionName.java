/*
 * Runtime-retained qualifier that tells Dagger which binding is the client version name.
 */
package com.belbevan.www.meishu.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ClientVersionName {
}
