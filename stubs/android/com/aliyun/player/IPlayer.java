// Stands in for the Aliyun player com.aliyun.player.IPlayer: its completion callback.
package com.aliyun.player;

public interface IPlayer {
    interface OnCompletionListener {
        void onCompletion();
    }
}
