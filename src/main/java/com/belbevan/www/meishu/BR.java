/*
 * Holds the binding-variable id table; its only entry, _all, is 0.
 */
package com.belbevan.www.meishu;

public class BR {
  public static final int _all = 0;
}
