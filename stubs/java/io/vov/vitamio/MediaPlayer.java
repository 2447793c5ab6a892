// Stand-in for the Vitamio player: its listener interfaces and info codes.
package io.vov.vitamio;

public class MediaPlayer {

    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer player, int what, int extra);
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer player);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(MediaPlayer player, int percent);
    }

    /**
     * Speed is ignored here, unlike Vitamio, whose player changes the playback rate.
     */
    public void setPlaybackSpeed(float speed) {
    }
}
