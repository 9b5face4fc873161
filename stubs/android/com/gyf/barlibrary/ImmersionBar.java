// Stands in for com.gyf.barlibrary.ImmersionBar: the status bar colour and font, fitsSystemWindows and keyboard room on an activity's window.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class ImmersionBar {
    private static final Map<Activity, ImmersionBar> BARS = new HashMap<>();
    private final Activity activity;
    private int statusBarColor = Color.TRANSPARENT;
    private boolean darkFont, fits, keyboard;
    private float darkAlpha;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) BARS.put(activity, bar = new ImmersionBar(activity));
        return bar;
    }

    // dark: dark status bar text; where the system can't draw it, the bar colour is darkened by alpha instead.
    public ImmersionBar statusBarDarkFont(boolean dark, float alpha) {
        darkFont = dark;
        darkAlpha = alpha;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fitsSystemWindows) {
        fits = fitsSystemWindows;
        return this;
    }

    // Keeps the content above the soft keyboard, which a full-screen layout would otherwise hide.
    public ImmersionBar keyboardEnable(boolean enable) {
        keyboard = enable;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int color = statusBarColor;
        // Dark text is asked of the system only from API 23 here and is otherwise faked by
        // darkening the colour; ImmersionBar also turns on dark text below API 23 on MIUI and
        // Flyme through those systems' own calls.
        if (darkFont && Build.VERSION.SDK_INT >= 23) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else if (darkFont) {
            int a = Math.max(Color.alpha(color), (int) (255 * darkAlpha));
            float keep = 1 - darkAlpha;
            color = Color.argb(a, (int) (Color.red(color) * keep), (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
        }
        window.getDecorView().setSystemUiVisibility(flags);
        // Window.setStatusBarColor exists only from API 21, so this stub has no path for older
        // systems, where ImmersionBar colours the bar on API 19 with a translucent status bar and
        // a view of its own.
        window.setStatusBarColor(color);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.setFitsSystemWindows(fits);
        removeKeyboardListener();
        if (keyboard) {
            final View decor = window.getDecorView();
            keyboardListener = () -> {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int hidden = decor.getHeight() - visible.bottom;
                int bottom = hidden > decor.getHeight() / 5 ? hidden : 0;
                if (content.getPaddingBottom() != bottom) {
                    content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), bottom);
                }
            };
            decor.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        }
    }

    public void destroy() {
        removeKeyboardListener();
        BARS.remove(activity);
    }

    private void removeKeyboardListener() {
        if (keyboardListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
            keyboardListener = null;
        }
    }
}
