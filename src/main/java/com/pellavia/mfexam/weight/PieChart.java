package com.pellavia.mfexam.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pellavia.mfexam.entity.PieDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A pie with one slice per entry, sized by its value and drawn in its colour. With nothing to show
 * it draws a grey circle.
 */
public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF oval = new RectF();

    private List<PieDataEntity> dataList = new ArrayList<>();

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataList(List<PieDataEntity> dataList) {
        // null is kept as an empty list so onDraw can loop without a check.
        this.dataList = dataList == null ? new ArrayList<PieDataEntity>() : dataList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The largest square, centred, so the pie stays round in a view that isn't square.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        oval.set(left, top, left + size, top + size);
        float total = 0;
        for (PieDataEntity entity : dataList) {
            // Negative values count as 0 here and in the sweeps, so they get no slice.
            total += Math.max(0, entity.value);
        }
        if (total <= 0) {
            paint.setColor(Color.LTGRAY);
            canvas.drawOval(oval, paint);
            return;
        }
        // -90 degrees is twelve o'clock, and slices run clockwise from there. For example, values
        // 1 and 3 sweep 90 and 270 degrees.
        float start = -90;
        for (PieDataEntity entity : dataList) {
            float sweep = Math.max(0, entity.value) / total * 360;
            paint.setColor(entity.color);
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
