/*
 * Circular image view for avatars that starts on a bundled default picture and swaps in a remote
 * image through Glide when given a non-empty URL. Every constructor routes through initCus, which
 * stores the context that setAvatar later hands to Glide.
 */
package com.belbevan.www.meishu.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.belbevan.www.meishu.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class AvatarView extends CircleImageView {
    private Context context;

    public AvatarView(Context context) {
        super(context);
        initCus(context);
    }
    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCus(context);
    }
    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCus(context);
    }
    /**
     * A null or empty URL falls back to the default image rather than asking Glide to load
     * nothing.
     */
    public void setAvatar(String avatarUrl) {
        if (TextUtils.isEmpty(avatarUrl))
            setImageResource(R.mipmap.default_avatar);
        else {
            Glide.with(context)
                 .load(avatarUrl)
                 .into(this);
        }
    }
    public void setDefault() {
        setImageResource(R.mipmap.default_avatar);
    }

    private void initCus(Context context) {
        this.context = context;
        setImageResource(R.mipmap.default_avatar);
    }
}
