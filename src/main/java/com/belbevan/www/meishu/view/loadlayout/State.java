/*
 * Integer codes for four load states, numbered 1 to 4.
 */
package com.belbevan.www.meishu.view.loadlayout;

public interface State {
    int LOADING = 1;
    int SUCCESS = 2;
    int FAILED = 3;
    int NO_DATA = 4;
}
