/*
 * Stand-in for MPAndroidChart's RadarChart (com.github.mikephil.charting.charts), which no
 * registry here serves: a plain View that keeps the radar data, the x axis (corner labels), the
 * y axis (the radius's range and levels) and the web options the app hands it, and draws them
 * plainly: the web (spokes and one polygon a level), each data set as a polygon (filled when
 * asked), and the labels where enabled.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

/**
 * Draws a radar chart into a square content area: spokes and one closed polygon for each level,
 * then each data set as a polygon through its entries, then corner labels and level labels along
 * the first spoke. Unlike MPAndroidChart's radar chart, it cannot be rotated by touch.
 */
public class RadarChart extends Chart<RadarData> {

    private final YAxis mYAxis = new YAxis();
    private float mWebLineWidth = 2.5f;
    private float mWebLineWidthInner = 1.5f;
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private int mWebAlpha = 150;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    public float getWebLineWidth() {
        return mWebLineWidth;
    }

    public void setWebLineWidth(float width) {
        mWebLineWidth = width;
    }

    public float getWebLineWidthInner() {
        return mWebLineWidthInner;
    }

    public void setWebLineWidthInner(float width) {
        mWebLineWidthInner = width;
    }

    public int getWebColor() {
        return mWebColor;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public int getWebColorInner() {
        return mWebColorInner;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    public int getWebAlpha() {
        return mWebAlpha;
    }

    /** The web lines' alpha, 0–255. */
    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    @Override
    protected void calcMinMax() {
        RadarData data = getData();
        boolean hasEntries = cornerCount() > 0;
        mYAxis.calculate(hasEntries ? data.getYMin() : 0f, hasEntries ? data.getYMax() : 0f);
    }

    /** The number of corners: the most entries any data set has. */
    private int cornerCount() {
        int count = 0;
        for (IRadarDataSet set : getData().getDataSets()) {
            count = Math.max(count, set.getEntryCount());
        }
        return count;
    }

    /** The largest square centred in area, less room for the corner labels. */
    @Override
    protected RectF contentRect(RectF area) {
        float size = Math.min(area.width(), area.height());
        XAxis xAxis = getXAxis();
        float inset = dp(4f);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            useTextStyle(xAxis);
            inset += mTextPaint.getFontSpacing() + dp(xAxis.getYOffset());
        }
        float half = Math.max(size / 2f - inset, 0f);
        return new RectF(area.centerX() - half, area.centerY() - half, area.centerX() + half, area.centerY() + half);
    }

    /** Corner i of n at value, the first corner straight up, the others clockwise. */
    private float[] pixel(int corner, int corners, float value, RectF content) {
        double angle = Math.toRadians(-90.0 + 360.0 * corner / corners);
        float range = mYAxis.getAxisMaximum() - mYAxis.getAxisMinimum();
        float distance = (value - mYAxis.getAxisMinimum()) / (range > 0f ? range : 1f) * content.width() / 2f;
        return new float[] {content.centerX() + (float) (Math.cos(angle) * distance),
                content.centerY() + (float) (Math.sin(angle) * distance)};
    }

    @Override
    protected float[] getEntryPixel(int dataSetIndex, int entryIndex, RectF content) {
        float value = getData().getDataSetByIndex(dataSetIndex).getEntryForIndex(entryIndex).getY();
        return pixel(entryIndex, cornerCount(), value, content);
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        int corners = cornerCount();
        if (corners == 0) {
            return;
        }
        float min = mYAxis.getAxisMinimum();
        float max = mYAxis.getAxisMaximum();
        int levels = mYAxis.getLabelCount();

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mWebColor);
        mPaint.setAlpha(mWebAlpha);
        mPaint.setStrokeWidth(dp(mWebLineWidth));
        for (int i = 0; i < corners; i++) {
            float[] corner = pixel(i, corners, max, content);
            canvas.drawLine(content.centerX(), content.centerY(), corner[0], corner[1], mPaint);
        }
        mPaint.setColor(mWebColorInner);
        mPaint.setAlpha(mWebAlpha);
        mPaint.setStrokeWidth(dp(mWebLineWidthInner));
        for (int level = 1; level < levels; level++) {
            float value = min + level * (max - min) / (levels - 1);
            Path web = new Path();
            for (int i = 0; i < corners; i++) {
                float[] point = pixel(i, corners, value, content);
                if (i == 0) {
                    web.moveTo(point[0], point[1]);
                } else {
                    web.lineTo(point[0], point[1]);
                }
            }
            web.close();
            canvas.drawPath(web, mPaint);
        }

        for (int s = 0; s < getData().getDataSetCount(); s++) {
            drawDataSet(canvas, content, s);
        }

        XAxis xAxis = getXAxis();
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            useTextStyle(xAxis);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float labelRadius = max + (max - min) * (mTextPaint.getFontSpacing() / 2f + dp(xAxis.getYOffset())) / Math.max(content.width() / 2f, 1f);
            for (int i = 0; i < corners; i++) {
                float[] point = pixel(i, corners, labelRadius, content);
                canvas.drawText(xAxis.getFormattedLabel(i), point[0], point[1] - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
            }
        }
        if (mYAxis.isEnabled() && mYAxis.isDrawLabelsEnabled()) {
            useTextStyle(mYAxis);
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            for (int level = 0; level < levels; level++) {
                float value = min + level * (max - min) / (levels - 1);
                float[] point = pixel(0, corners, value, content);
                canvas.drawText(mYAxis.getFormattedLabel(value), point[0] + dp(mYAxis.getXOffset()), point[1], mTextPaint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, RectF content, int index) {
        IRadarDataSet set = getData().getDataSetByIndex(index);
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        Path polygon = new Path();
        for (int j = 0; j < count; j++) {
            float[] point = getEntryPixel(index, j, content);
            if (j == 0) {
                polygon.moveTo(point[0], point[1]);
            } else {
                polygon.lineTo(point[0], point[1]);
            }
        }
        polygon.close();
        if (set.isDrawFilledEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(polygon, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(polygon, mPaint);
        if (set.isDrawValuesEnabled()) {
            useValueTextStyle(set);
            for (int j = 0; j < count; j++) {
                float[] point = getEntryPixel(index, j, content);
                canvas.drawText(formatValue(set.getEntryForIndex(j).getY()), point[0], point[1] - dp(4f), mTextPaint);
            }
        }
        // The highlight here is only a 4 dp circle drawn with the set's line colour and stroke;
        // MPAndroidChart draws it with the set's own highlight circle colours and radii.
        if (index == mHighlightedSet && set.isDrawHighlightCircleEnabled()) {
            float[] point = getEntryPixel(index, mHighlightedEntry, content);
            canvas.drawCircle(point[0], point[1], dp(4f), mPaint);
        }
    }
}
