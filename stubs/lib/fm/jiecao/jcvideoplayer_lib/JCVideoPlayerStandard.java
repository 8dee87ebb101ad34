// Stand-in for fm.jiecao:jiecaovideoplayer (the served 5.5.4 lacks the progress listener the app calls): a plain player over android.media.MediaPlayer.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class JCVideoPlayerStandard extends JCVideoPlayer {

    public interface VideoProgressListener {
        /** Called about every 300 ms while the video plays; both in ms. */
        void onProgress(int curPosition, int duration);
    }

    private static final int IDLE = 0, PREPARING = 1, PLAYING = 2, PAUSED = 3;
    private static final int PROGRESS_MS = 300;

    /** Starts, pauses and resumes playback. */
    public ImageView startButton;
    /** There is no fullscreen mode here, so it stays hidden. */
    public ImageView fullscreenButton;

    private final SurfaceView surfaceView;
    private final TextView titleView;
    private final TextView stateView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private int state = IDLE;
    private String url;
    private VideoProgressListener progressListener;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (state == PLAYING) {
                if (progressListener != null) {
                    progressListener.onProgress(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
                }
                handler.postDelayed(this, PROGRESS_MS);
            }
        }
    };

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(null);
                }
            }
        });
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        stateView = new TextView(context);
        stateView.setTextColor(Color.WHITE);
        addView(stateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onStartClick();
            }
        });
        fullscreenButton = new ImageView(context);
        fullscreenButton.setVisibility(GONE);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /** Sets the video to play; extras[0], when given, is its title. screen is not used (no fullscreen here). */
    public void setUp(String url, int screen, Object... extras) {
        release();
        this.url = url;
        titleView.setText(extras.length > 0 ? String.valueOf(extras[0]) : "");
    }

    public void setVideoProgressListener(VideoProgressListener listener) {
        progressListener = listener;
    }

    /** The video's length in ms, 0 until it is loaded. */
    public int getDuration() {
        return state == PLAYING || state == PAUSED ? mediaPlayer.getDuration() : 0;
    }

    private void onStartClick() {
        if (state == PLAYING) {
            mediaPlayer.pause();
            setState(PAUSED, "");
        } else if (state == PAUSED) {
            becomeCurrent();
            mediaPlayer.start();
            setState(PLAYING, "");
        } else if (state == IDLE && url != null) {
            becomeCurrent();
            prepare();
        }
    }

    private void prepare() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                setState(PLAYING, "");
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                release();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release();
                stateView.setText("播放失败");
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
                mediaPlayer.setDisplay(surfaceView.getHolder());
            }
            mediaPlayer.prepareAsync();
            setState(PREPARING, "加载中…");
        } catch (Exception e) {
            release();
            stateView.setText("播放失败");
        }
    }

    private void setState(int newState, String text) {
        state = newState;
        stateView.setText(text);
        startButton.setImageResource(newState == PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        handler.removeCallbacks(progress);
        if (newState == PLAYING) {
            handler.post(progress);
        }
    }

    @Override
    void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        setState(IDLE, "");
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }
}
