/*
 * Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts), which no registry
 * here serves: a plain View that keeps the line data, the x axis and the left and right y axes
 * the app hands it, and draws them plainly: each data set as straight segments between its
 * entries (filled down to its fill position when asked, with circles and values when asked),
 * plotted against the x axis and the left axis; axis lines, grid lines and labels where enabled.
 * A tap selects the value nearest in x. Drag, scale, pinch zoom and double-tap zoom are kept as
 * options only.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Plots each data set as straight segments against the x axis and the left axis, inside a content
 * rectangle that calcMinMax and contentRect fix before drawChart draws into it. Beyond a tap,
 * touch gestures are only kept as flags here, whereas MPAndroidChart's line chart drags and zooms
 * on them.
 */
public class LineChart extends Chart<LineData> implements LineDataProvider {

    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground = true;
    private boolean mDrawBorders = false;
    /**
     * This class only stores the drag, scale, pinch zoom and double-tap zoom flags and draws
     * nothing differently for them; in MPAndroidChart they switch the chart's touch panning and
     * zooming.
     */
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDoubleTapToZoomEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    @Override
    public LineData getLineData() {
        return getData();
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    @Override
    protected void calcMinMax() {
        LineData data = getData();
        boolean hasEntries = false;
        for (ILineDataSet set : data.getDataSets()) {
            hasEntries |= set.getEntryCount() > 0;
        }
        getXAxis().calculate(hasEntries ? data.getXMin() : 0f, hasEntries ? data.getXMax() : 0f);
        // Both y axes take the range of all data sets, and every set is drawn against the left
        // axis; MPAndroidChart instead splits the sets between the two axes by each set's axis
        // dependency.
        mAxisLeft.calculate(hasEntries ? data.getYMin() : 0f, hasEntries ? data.getYMax() : 0f);
        mAxisRight.calculate(hasEntries ? data.getYMin() : 0f, hasEntries ? data.getYMax() : 0f);
    }

    @Override
    protected RectF contentRect(RectF area) {
        float pad = dp(4f);
        RectF content = new RectF(area.left + pad + yLabelsWidth(mAxisLeft), area.top + pad,
                area.right - pad - yLabelsWidth(mAxisRight), area.bottom - pad);
        XAxis xAxis = getXAxis();
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            useTextStyle(xAxis);
            float labelsHeight = mTextPaint.getFontSpacing() + dp(xAxis.getYOffset());
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                content.top += labelsHeight;
            } else if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                content.bottom -= labelsHeight;
            }
        }
        return content;
    }

    private float yLabelsWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        useTextStyle(axis);
        float width = 0f;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            width = Math.max(width, mTextPaint.measureText(axis.getFormattedLabel(labelValue(axis, i))));
        }
        return width + dp(axis.getXOffset());
    }

    private static float labelValue(AxisBase axis, int index) {
        return axis.getAxisMinimum() + index * (axis.getAxisMaximum() - axis.getAxisMinimum()) / (axis.getLabelCount() - 1);
    }

    private static float range(AxisBase axis) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        return range > 0f ? range : 1f;
    }

    private float pixelX(float x, RectF content) {
        return content.left + (x - getXAxis().getAxisMinimum()) / range(getXAxis()) * content.width();
    }

    private static float pixelY(float y, YAxis axis, RectF content) {
        return content.bottom - (y - axis.getAxisMinimum()) / range(axis) * content.height();
    }

    /** A tap selects the value nearest in x (of those, the nearest in y). */
    @Override
    protected double touchDistance(float dx, float dy) {
        return Math.abs(dx) + Math.abs(dy) / 1000.0;
    }

    @Override
    protected float[] getEntryPixel(int dataSetIndex, int entryIndex, RectF content) {
        Entry entry = getData().getDataSetByIndex(dataSetIndex).getEntryForIndex(entryIndex);
        return new float[] {pixelX(entry.getX(), content), pixelY(entry.getY(), mAxisLeft, content)};
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }
        drawXAxis(canvas, content);
        drawYAxis(canvas, content, mAxisLeft, true);
        drawYAxis(canvas, content, mAxisRight, false);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1f));
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(content, mPaint);
        }
        for (int i = 0; i < getData().getDataSetCount(); i++) {
            drawDataSet(canvas, content, i);
        }
    }

    private void drawXAxis(Canvas canvas, RectF content) {
        XAxis axis = getXAxis();
        if (!axis.isEnabled()) {
            return;
        }
        useTextStyle(axis);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float labelY;
        if (axis.getPosition() == XAxis.XAxisPosition.TOP) {
            labelY = content.top - dp(axis.getYOffset()) - mTextPaint.descent();
        } else if (axis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            labelY = content.bottom + dp(axis.getYOffset()) - mTextPaint.ascent();
        } else {
            labelY = content.bottom - dp(axis.getYOffset()) - mTextPaint.descent();
        }
        for (int i = 0; i < axis.getLabelCount(); i++) {
            float value = labelValue(axis, i);
            float x = pixelX(value, content);
            if (axis.isDrawGridLinesEnabled()) {
                drawLine(canvas, x, content.top, x, content.bottom, Color.GRAY, 1f);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getFormattedLabel(value), x, labelY, mTextPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            float y = axis.getPosition() == XAxis.XAxisPosition.TOP ? content.top : content.bottom;
            drawLine(canvas, content.left, y, content.right, y, axis.getAxisLineColor(), 1f);
        }
    }

    private void drawYAxis(Canvas canvas, RectF content, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        useTextStyle(axis);
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = left ? content.left - dp(axis.getXOffset()) : content.right + dp(axis.getXOffset());
        for (int i = 0; i < axis.getLabelCount(); i++) {
            float value = labelValue(axis, i);
            float y = pixelY(value, axis, content);
            if (axis.isDrawGridLinesEnabled()) {
                drawLine(canvas, content.left, y, content.right, y, Color.GRAY, 1f);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getFormattedLabel(value), labelX, y - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            float x = left ? content.left : content.right;
            drawLine(canvas, x, content.top, x, content.bottom, axis.getAxisLineColor(), 1f);
        }
    }

    private void drawDataSet(Canvas canvas, RectF content, int index) {
        ILineDataSet set = getData().getDataSetByIndex(index);
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        float[][] points = new float[count][];
        // Entries are always joined by straight segments here, whatever the set's line mode;
        // MPAndroidChart can also draw cubic or stepped lines.
        Path line = new Path();
        for (int j = 0; j < count; j++) {
            points[j] = getEntryPixel(index, j, content);
            if (j == 0) {
                line.moveTo(points[j][0], points[j][1]);
            } else {
                line.lineTo(points[j][0], points[j][1]);
            }
        }
        if (set.isDrawFilledEnabled()) {
            IFillFormatter formatter = set.getFillFormatter();
            float fillY = pixelY(formatter != null ? formatter.getFillLinePosition(set, this) : mAxisLeft.getAxisMinimum(), mAxisLeft, content);
            Path fill = new Path(line);
            fill.lineTo(points[count - 1][0], fillY);
            fill.lineTo(points[0][0], fillY);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, mPaint);
        if (set.isDrawCirclesEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getCircleColor());
            for (float[] point : points) {
                canvas.drawCircle(point[0], point[1], dp(set.getCircleRadius()), mPaint);
            }
        }
        if (set.isDrawValuesEnabled()) {
            useValueTextStyle(set);
            for (int j = 0; j < count; j++) {
                canvas.drawText(formatValue(set.getEntryForIndex(j).getY()), points[j][0], points[j][1] - dp(4f), mTextPaint);
            }
        }
        if (index == mHighlightedSet) {
            float[] point = points[mHighlightedEntry];
            if (set.isVerticalHighlightIndicatorEnabled()) {
                drawLine(canvas, point[0], content.top, point[0], content.bottom, set.getHighLightColor(), set.getHighlightLineWidth());
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                drawLine(canvas, content.left, point[1], content.right, point[1], set.getHighLightColor(), set.getHighlightLineWidth());
            }
        }
    }

    private void drawLine(Canvas canvas, float startX, float startY, float stopX, float stopY, int color, float widthDp) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(dp(widthDp));
        canvas.drawLine(startX, startY, stopX, stopY, mPaint);
    }
}
