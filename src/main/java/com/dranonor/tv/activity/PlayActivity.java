package com.dranonor.tv.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdView;
import com.dranonor.tv.R;
import com.dranonor.tv.application.Application;
import com.dranonor.tv.control.config.Config;
import com.dranonor.tv.control.config.MenuConfig;
import com.dranonor.tv.control.util.AndroidUtils;
import com.dranonor.tv.control.util.NetworkUtil;
import com.dranonor.tv.control.util.WindowUtils;
import com.dranonor.tv.data.model.Base;
import com.dranonor.tv.data.model.Channel;
import com.dranonor.tv.databinding.ActivityPlayBinding;
import com.dranonor.tv.manager.AdManager;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

public class PlayActivity extends BaseActivity {

    private static final int RECOVERY_DIALOG_REQUEST = 1;

    /**
     * The SENSOR_ orientation constants need API 9. Older devices fall back to the fixed
     * orientation.
     */
    @SuppressLint("InlinedApi")
    private static final int PORTRAIT_ORIENTATION = Build.VERSION.SDK_INT
            < Build.VERSION_CODES.GINGERBREAD ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

    @SuppressLint("InlinedApi")
    private static final int LANDSCAPE_ORIENTATION = Build.VERSION.SDK_INT
            < Build.VERSION_CODES.GINGERBREAD ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;

    private ActivityPlayBinding binding;
    boolean needResume;

    private void fitVideoLayout(VideoView videoView, Configuration configuration) {
        // Landscape and every other orientation use different layout modes. This is reapplied on
        // each configuration change.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoView.setVideoLayout(2, 0);
        } else {
            videoView.setVideoLayout(4, 0);
        }
    }


    private void fullScreen() {
        // A window feature must be requested before any content view is set, which is why toStart
        // calls fullScreen before initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowUtils.setFullScreen(this);
    }

    private Channel getChannel() {
        Base base = getBase();
        // Null when the Base is not a Channel; isInstance is also false when getBase() returns
        // null.
        return Channel.class.isInstance(base) ?
                (Channel) base : null;
    }

    final ProgressBar getProgressBar() {
        return (ProgressBar) findViewById(R.id.progressBar);
    }

    private VideoView getVideoView() {
        return (VideoView) findViewById(R.id.videoView);
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_play);
        binding.setChannel(getChannel());

        final VideoView videoView = getVideoView();
        videoView.setMediaController(new MediaController(this));
        // While the stream buffers, playback is paused and the spinner is shown. needResume
        // records that playback should restart once buffering ends.
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer player, int what, int extra) {
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        AndroidUtils.doNothing("BUffering Start " + needResume);
                        if (isPlaying()) {
                            stopPlayer();
                            needResume = true;
                        }
                        getProgressBar().setVisibility(View.VISIBLE);
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        AndroidUtils.doNothing("BUffering End " + needResume);
                        if (needResume) startPlayer();
                        needResume = false;
                        getProgressBar().setVisibility(View.GONE);
                        break;
                }
                // Returning true marks every info event as handled.
                return true;
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                // Speed is set back to normal on every prepare before playback starts.
                player.setPlaybackSpeed(1f);
                videoView.start();
                videoView.resume();
                AndroidUtils.doNothing("onPrepared");
            }
        });
        videoView.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {

            }
        });
    }

    final boolean isPlaying() {
        return getVideoView().isPlaying();
    }

    private void loadView() {
        // Reads the channel from the binding, so initView must run first. The channel's URL
        // becomes the video source.
        getVideoView().setVideoURI(Uri.parse(binding.getChannel().getUrl()));
        getVideoView().requestFocus();
    }

    final void startPlayer() {
        getVideoView().start();
    }

    final void stopPlayer() {
        getVideoView().pause();
    }

    public AdView getAdView() {
        return (AdView) findViewById(R.id.adView);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        fitVideoLayout(getVideoView(), configuration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Player setup and the selectContent call below run on every creation, including restores.
        toStart();

        Application.selectContent(getClass().getName());


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        toStop();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home button acts like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void toAdView() {
        // The banner loads on its own delay. The interstitial is preloaded 250 ms later, and only
        // when a network connection is present.
        AdManager.loadBannerAfterDelay(getAdView());
        getAdView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetworkUtil.isOnline(PlayActivity.this))
                    AdManager.preloadInterstitial(PlayActivity.this);
            }
        }, 250);
    }

    @Override
    public void toBack() {

    }

    @Override
    public <T extends Parcelable> void toMenu(MenuConfig<T> menuConfig) {

    }

    @Override
    protected void toStart() {
        Vitamio.isInitialized(Application.getAppContext());
        // Order matters: fullScreen before initView's setContentView, and initView before
        // loadView, which needs the binding.
        fullScreen();
        initView();
        loadView();
        toAdView();
    }

    @Override
    protected void toStop() {

    }

    @Override
    public <T extends Parcelable> void toToolbar(MenuConfig<T> menuConfig) {

    }

    @Override
    public <T extends Parcelable> void toView(Config<T> config) {

    }
}
