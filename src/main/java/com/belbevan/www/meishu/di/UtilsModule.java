/*
 * Dagger module that builds one ToastHelper from the @ForApplication Context. Because of
 * @ApplicationScope, the component reuses that instance within its scope.
 */
package com.belbevan.www.meishu.di;

import android.content.Context;

import com.belbevan.www.meishu.di.qualifier.ApplicationScope;
import com.belbevan.www.meishu.di.qualifier.ForApplication;
import com.belbevan.www.meishu.utils.ToastHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class UtilsModule {

    @ApplicationScope
    @Provides
    ToastHelper provideToastHelper(@ForApplication Context context){
        return new ToastHelper(context);
    }

}
