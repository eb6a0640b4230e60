// Stand-in for the Vitamio player library (io.vov.vitamio): wraps android.media.MediaPlayer for its listeners.
package io.vov.vitamio;

public class MediaPlayer {

    private final android.media.MediaPlayer player;

    /**
     * Vitamio builds its player from a Context; this one only wraps an Android player made
     * elsewhere.
     */
    public MediaPlayer(android.media.MediaPlayer player) {
        this.player = player;
    }

    public long getDuration() {
        return player.getDuration();
    }

    public void setOnInfoListener(final OnInfoListener listener) {
        player.setOnInfoListener(new android.media.MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(android.media.MediaPlayer mp, int what, int extra) {
                return listener.onInfo(MediaPlayer.this, what, extra);
            }
        });
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(MediaPlayer mp, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }
}
