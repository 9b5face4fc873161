// Stands in for the Aliyun player com.aliyun.player.nativeclass.PlayerConfig: settings the app writes; the VideoView renderer does not use them.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public int mMaxDelayTime = 5000;
    public boolean mEnableSEI;
}
