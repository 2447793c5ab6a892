// Stand-in for the Vitamio video view: plays nothing. setVideoURI keeps the URI in the public field
// uri and then reports, on the main thread, buffering start, prepared and buffering end.
package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends View {

    public Uri uri;
    private final MediaPlayer player = new MediaPlayer();
    private MediaPlayer.OnInfoListener infoListener;
    private MediaPlayer.OnPreparedListener preparedListener;
    private boolean playing;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (infoListener != null) {
                    infoListener.onInfo(player, MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
                }
                if (preparedListener != null) preparedListener.onPrepared(player);
                if (infoListener != null) {
                    infoListener.onInfo(player, MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
                }
            }
        });
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    /**
     * The listener is dropped and never called, unlike Vitamio, which reports buffering
     * percentages to it.
     */
    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
    }

    /**
     * The controller is never attached or shown, unlike Vitamio.
     */
    public void setMediaController(MediaController controller) {
    }

    /**
     * Ignores the layout, unlike Vitamio, which resizes the video to it.
     */
    public void setVideoLayout(int layout, float aspectRatio) {
    }

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void resume() {
    }
}
