/*
 * A type that fills its own members when injectMembers is called.
 */
package com.belbevan.www.meishu.di;

public interface Injectable {
    void injectMembers();
}
