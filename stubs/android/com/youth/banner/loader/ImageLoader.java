// Stands in for youth banner 1.4 com.youth.banner.loader.ImageLoader: the app's code that draws one banner image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
