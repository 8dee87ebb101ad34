// Stand-in for fm.jiecao:jiecaovideoplayer (the served 5.5.4 lacks the progress listener the app calls): the one player that may play at a time.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public abstract class JCVideoPlayer extends FrameLayout {

    private static WeakReference<JCVideoPlayer> current = new WeakReference<>(null);

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** This stand-in has no fullscreen mode to leave, so back is never taken. */
    public static boolean backPress() {
        return false;
    }

    /** Stops the player that is playing and lets its media go. */
    public static void releaseAllVideos() {
        JCVideoPlayer player = current.get();
        if (player != null) {
            player.release();
        }
    }

    /** Called before this player starts: the one playing before stops. */
    void becomeCurrent() {
        if (current.get() != this) {
            releaseAllVideos();
        }
        current = new WeakReference<>(this);
    }

    abstract void release();
}
