package com.pellavia.mfexam.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.pellavia.www.mfst.jijin.R;

/**
 * A circle filled from the bottom up to the given fraction, with a wavy water line and a caption
 * in the lower half.
 */
public class WaveLoadingView extends View {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path wavePath = new Path();

    private final Path circlePath = new Path();

    private String bottomTitle = "";

    private float progress;

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = ContextCompat.getColor(context, R.color.light_blue);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(color);
        wavePaint.setColor(color);
        wavePaint.setAlpha(150);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    public void setBottomTitle(String title) {
        bottomTitle = title == null ? "" : title;
        invalidate();
    }

    /**
     * @param progress the filled fraction, 0 to 1
     */
    public void setProgressValue(float progress) {
        // Clamped to the range: 1.5 becomes 1 and -0.2 becomes 0.
        this.progress = Math.max(0, Math.min(1, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The size is 0 before layout, and there is nothing to draw.
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Inset by the stroke width, so the border stays inside the view.
        float radius = size / 2f - borderPaint.getStrokeWidth();
        // The level is the bottom of the circle at 0, the top at 1, and cy at 0.5.
        float level = cy + radius - 2 * radius * progress;
        // The line is flat when empty or full, so no crest rises above the top and no trough shows
        // at the bottom.
        float amplitude = progress > 0 && progress < 1 ? radius / 12 : 0;

        wavePath.reset();
        wavePath.moveTo(cx - radius, cy + radius);
        for (float x = cx - radius; x <= cx + radius; x += 2) {
            // One sine period spans the diameter, sampled every 2 px.
            wavePath.lineTo(x, level + amplitude * (float) Math.sin((x - cx) / radius * 2 * Math.PI));
        }
        wavePath.lineTo(cx + radius, cy + radius);
        wavePath.close();

        circlePath.reset();
        circlePath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        // The wave path is a rectangle below the line; clipping to the circle cuts off its
        // corners.
        canvas.clipPath(circlePath);
        canvas.drawPath(wavePath, wavePaint);
        canvas.restore();
        canvas.drawCircle(cx, cy, radius, borderPaint);
        canvas.drawText(bottomTitle, cx, cy + radius / 2, textPaint);
    }
}
