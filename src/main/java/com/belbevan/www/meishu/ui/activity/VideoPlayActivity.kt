/*
 * Plays a single video in a full-screen player view, using a URL fetched from the backend. start()
 * passes a video identifier and a row id as extras. initView requests the playable URL for the
 * identifier, then sends a silent study request with the row id and hands the URL to playVideo.
 * playVideo sets up the player view from the binding once and keeps it in mAliyunVodPlayerView,
 * which the lifecycle callbacks resume, stop and destroy. updatePlayerViewMode matches the
 * window's fullscreen flags to the orientation on resume, configuration change and focus change.
 */
package com.belbevan.www.meishu.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.aliyun.player.IPlayer
import com.aliyun.player.nativeclass.PlayerConfig
import com.aliyun.player.source.UrlSource
import com.aliyun.utils.VcPlayerLog
import com.aliyun.vodplayerview.widget.AliyunScreenMode
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.base.BaseActivity
import com.belbevan.www.meishu.databinding.ActivityVideoPlayBinding
import com.belbevan.www.meishu.di.HttpListener
import java.io.File

class VideoPlayActivity:BaseActivity<ActivityVideoPlayBinding>() {
    override fun getContentViewId(): Int {
        return R.layout.activity_video_play
    }

    override fun refreshPageData() {
    }

    override fun initData() {
    }

    /**
     * Stays null until playVideo runs, and onDestroy sets it back to null; every lifecycle
     * callback checks it, so callbacks before the URL arrives leave the player alone.
     */
    private var mAliyunVodPlayerView: AliyunVodPlayerView? = null

    /**
     * Identifier sent to getAliyunVodPayUrl; a missing extra becomes an empty string, which stops
     * initView early.
     */
    private var videoList:String = ""

    override fun initView(view: View?) {
        hidTitleView()
        showContentView()
        videoList = intent?.getStringExtra("videoList")?: ""
        // With no identifier, initView shows an error toast and returns before any network call,
        // so playVideo never runs and the player stays unset.
        if(TextUtils.isEmpty(videoList)){
            toastHelper.show("视频加载失败")
            return
        }
        var rowguid = intent?.getStringExtra("rowguid")?: ""
        // The response's data is used as the playable URL. The study request is sent whether or
        // not t is null, but playback only starts when t is non-null.
        doNetWork(apiService.getAliyunVodPayUrl(videoList),object:HttpListener<ResultModel<String>>(){
            override fun onData(t: ResultModel<String>?) {
                if(t != null){
                    Log.i("获取数据源:",t.data)
                }
                // This variant shows no dialog, error view or toast, and its result is ignored, so
                // a failure here does not affect playback.
                doNetWorkNoDialogNoErrViewNoToast(apiService.studyVideo(rowguid),object:HttpListener<ResultModel<Any>>(){
                    override fun onData(t: ResultModel<Any>?) {

                    }
                })
                if(t != null){
                    playVideo(t.data)
                }
            }
        })
    }

    /**
     * The setup block runs only on the first call, while the completion listener below is set
     * again on every call.
     */
    private fun playVideo(videoUrl:String){
        if (mAliyunVodPlayerView == null){
            mAliyunVodPlayerView = mBinding.videoView
            mAliyunVodPlayerView?.hideFullScreen()
            mAliyunVodPlayerView?.hideMore()
            mAliyunVodPlayerView?.setKeepScreenOn(true);

            val sdDir: File = Environment.getExternalStorageDirectory()
            var mCacheDir = sdDir.absolutePath + "/spc_video_save_cache"

            mAliyunVodPlayerView?.setPlayingCache(true,mCacheDir, 60 * 60, 300);

            mAliyunVodPlayerView?.setTheme(AliyunVodPlayerView.Theme.Orange);

            mAliyunVodPlayerView?.setCirclePlay(false);

            // Autoplay is turned on here and in onResume, and turned off in onStop.
            mAliyunVodPlayerView?.setAutoPlay(true)

            mAliyunVodPlayerView?.changeScreenMode(AliyunScreenMode.Full,false)
            var source:UrlSource = UrlSource()
            source.uri = videoUrl

            mAliyunVodPlayerView?.let {
                // The view's config is read, changed and written back before the source is set;
                // the !! throws if the view returns no config.
                var config:PlayerConfig = it.playerConfig!!

                config.mMaxDelayTime = 5000;
                config.mEnableSEI = true;

                mAliyunVodPlayerView?.playerConfig = config;

                mAliyunVodPlayerView?.setLocalSource(source)
            }

            mAliyunVodPlayerView?.setTitleBarCanShow(true);

            mAliyunVodPlayerView?.setControlBarCanShow(true);

            mAliyunVodPlayerView?.hideMoreButton();
        }


        // Setting the listener replaces any earlier one. When playback completes, the activity
        // shows a toast and closes itself.
        mAliyunVodPlayerView?.setOnCompletionListener (object:IPlayer.OnCompletionListener{
            override fun onCompletion() {
                toastHelper.show("视频播放完成")
                finish()
            }
        })
    }

    /**
     * Portrait clears FLAG_FULLSCREEN and makes the system UI visible. Landscape sets it and hides
     * the navigation with sticky immersive flags. Any other orientation value, or no player yet,
     * changes nothing.
     */
    private fun updatePlayerViewMode() {
        if (mAliyunVodPlayerView != null) {
            val orientation = resources.configuration.orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                mAliyunVodPlayerView?.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE)
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
                // Immersive fullscreen is skipped on devices listed in isStrangePhone()
                if (!isStrangePhone()) {
                    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView?.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                                    View.SYSTEM_UI_FLAG_FULLSCREEN
                    );
                }
            }
        }
    }

    /**
     * Compares Build.DEVICE without regard to case against five names, plus two device names that
     * only count with a matching manufacturer. For example, DEVICE "HERMES" gives true. The result
     * is logged on every call.
     */
    protected fun isStrangePhone(): Boolean {
        val isStrange = ("mx5".equals(Build.DEVICE, true)
                || "Redmi Note2".equals(Build.DEVICE, true)
                || "Z00A_1".equals(Build.DEVICE, true)
                || "hwH60-L02".equals(Build.DEVICE, true)
                || "hermes".equals(Build.DEVICE, true)
                || ("V4".equals(Build.DEVICE, true) && "Meitu".equals(Build.MANUFACTURER, true))
                || ("m1metal".equals(Build.DEVICE, true) && "Meizu".equals(Build.MANUFACTURER, true)))
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + isStrange)
        return isStrange
    }


    /**
     * Window flags are brought in line with the current orientation before the player resumes.
     */
    override fun onResume() {
        super.onResume()
        updatePlayerViewMode()
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView?.setAutoPlay(true)
            mAliyunVodPlayerView?.onResume()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updatePlayerViewMode()
    }

    /**
     * Runs on both gaining and losing focus, and reapplies the orientation flags either way.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        updatePlayerViewMode()
    }

    /**
     * The mirror of onResume: autoplay is switched off, then the player is stopped.
     */
    override fun onStop() {
        super.onStop()
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView?.setAutoPlay(false)
            mAliyunVodPlayerView?.onStop()
        }
    }

    /**
     * The player is destroyed and the reference cleared before super.onDestroy, so any later
     * callback sees null and skips the player.
     */
    override fun onDestroy() {
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView?.onDestroy()
            mAliyunVodPlayerView = null
        }
        super.onDestroy()
    }

    /**
     * Asks for portrait orientation before the default back handling finishes the activity.
     */
    override fun onBackPressed() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        super.onBackPressed()
    }

    companion object{
        /**
         * initView reads both extras; an empty videoList makes the activity show an error and play
         * nothing.
         */
        fun start(context: Context,videoList:String,rowguid:String){
            var intent = Intent(context,VideoPlayActivity::class.java)
            intent.putExtra("videoList",videoList)
            intent.putExtra("rowguid",rowguid)
            context.startActivity(intent)
        }
    }
}
