package com.belbevan.www.meishu.di;

import com.belbevan.www.meishu.base.ParentActivity;
import com.belbevan.www.meishu.base.TFragment;

/**
 * View注入器
 */
public interface ViewInjector {

    /**
     * 注入到Activity
     * @param activity
     */
    void inject(ParentActivity activity);

    /**
     * 注入到Fragment
     * @param fragment
     */
    void inject(TFragment fragment);

}
