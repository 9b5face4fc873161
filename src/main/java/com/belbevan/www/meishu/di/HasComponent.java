/*
 * Exposes a component of type C through a single getter.
 */
package com.belbevan.www.meishu.di;

public interface HasComponent<C> {
    C getComponent();
}
