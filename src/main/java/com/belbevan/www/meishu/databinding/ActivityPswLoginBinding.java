/*
 * Exposes the four views of the activity_psw_login layout as final fields: two EditText inputs,
 * etPhpne and etPsw, and two TextViews, tvLogin and tvProto. The inflate overloads create the
 * layout and return this binding, the bind overloads wrap a view already inflated from it, and
 * overloads without a DataBindingComponent use DataBindingUtil's default component.
 */
package com.belbevan.www.meishu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belbevan.www.meishu.R;

public abstract class ActivityPswLoginBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPhpne;

    @NonNull
    public final EditText etPsw;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvProto;

    /**
     * Parameters follow field order; the subclass must pass its slots in this order, and the
     * EditText and TextView types must match the layout's views.
     */
    protected ActivityPswLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        EditText etPhpne, EditText etPsw, TextView tvLogin, TextView tvProto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPhpne = etPhpne;
        this.etPsw = etPsw;
        this.tvLogin = tvLogin;
        this.tvProto = tvProto;
    }

    @NonNull
    public static ActivityPswLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot true adds the layout to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPswLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates by layout id and casts to the binding class registered for that layout.
        return (ActivityPswLoginBinding)DataBindingUtil.<ActivityPswLoginBinding>inflate(inflater, R.layout.activity_psw_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPswLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPswLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the caller must place getRoot() itself.
        return (ActivityPswLoginBinding)DataBindingUtil.<ActivityPswLoginBinding>inflate(inflater, R.layout.activity_psw_login, null, false, bindingComponent);
    }

    public static ActivityPswLoginBinding bind(@NonNull View view) {
        // view is expected to be the root of an inflated copy of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPswLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding around an existing view using this layout's id.
        return (ActivityPswLoginBinding)bind(bindingComponent, view, R.layout.activity_psw_login);
    }
}
