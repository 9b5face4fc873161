package com.belbevan.www.meishu.base;

/**
 * 带Bus的
 */

public abstract class BaseFragmentWithBus extends BaseFragment {



}
