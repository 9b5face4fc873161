package com.belbevan.www.meishu.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Application级别Scope
 * 作用域范围为整个App周期
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {

}
