/*
 * Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting.charts), which no registry
 * here serves: the base of the stand-in LineChart and RadarChart, a plain View. It keeps the data,
 * description, legend, x axis, marker and listener the app hands it; draws the "no data" text or
 * the chart (drawn by the subclass), the legend and the marker; and a tap selects the nearest
 * value (tapping it again clears the selection), telling the listener. Animations are kept as
 * calls only: the chart draws at once.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<D extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    private D mData;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private boolean mTouchEnabled = true;
    private OnChartValueSelectedListener mSelectionListener;
    private IMarker mMarker;

    private Highlight mHighlight;
    /** The selected value's data set and entry indexes, -1 when nothing is selected. */
    protected int mHighlightedSet = -1;
    protected int mHighlightedEntry = -1;

    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public D getData() {
        return mData;
    }

    public void setData(D data) {
        mData = data;
        clearHighlight();
        if (data != null) {
            calcMinMax();
        }
    }

    /** Removes the data: the chart shows its "no data" text. */
    public void clear() {
        mData = null;
        clearHighlight();
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            calcMinMax();
        }
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    /** Kept as a call: the chart is drawn at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** Kept as a call: the chart is drawn at once. */
    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easing) {
        invalidate();
    }

    /** Sets the axes' ranges from the data, where the app has not fixed them. */
    protected abstract void calcMinMax();

    /** The part of area the values are plotted in (leaving room for the axis labels). */
    protected abstract RectF contentRect(RectF area);

    /** Draws the axes and the data sets into content. */
    protected abstract void drawChart(Canvas canvas, RectF content);

    /** The pixel (x, y) of an entry in content. */
    protected abstract float[] getEntryPixel(int dataSetIndex, int entryIndex, RectF content);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            mTextPaint.setTextSize(dp(12f));
            mTextPaint.setTypeface(null);
            mTextPaint.setColor(mNoDataTextColor);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        calcMinMax();
        if (mHighlightedSet >= 0 && (mHighlightedSet >= mData.getDataSetCount()
                || mHighlightedEntry >= mData.getDataSetByIndex(mHighlightedSet).getEntryCount())) {
            clearHighlight();
        }
        RectF content = contentRect(chartArea());
        drawChart(canvas, content);
        drawLegend(canvas);
        if (mHighlight != null && mMarker != null) {
            float[] pixel = getEntryPixel(mHighlightedSet, mHighlightedEntry, content);
            mMarker.refreshContent(mData.getDataSetByIndex(mHighlightedSet).getEntryForIndex(mHighlightedEntry), mHighlight);
            mMarker.draw(canvas, pixel[0], pixel[1]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            selectNearest(event.getX(), event.getY());
        }
        return true;
    }

    /** Selects the value nearest to the pixel (x, y), or clears the selection if it is already selected. */
    private void selectNearest(float x, float y) {
        calcMinMax();
        RectF content = contentRect(chartArea());
        int nearestSet = -1;
        int nearestEntry = -1;
        double nearestDistance = Double.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                float[] pixel = getEntryPixel(i, j, content);
                double distance = touchDistance(pixel[0] - x, pixel[1] - y);
                if (distance < nearestDistance) {
                    nearestDistance = distance;
                    nearestSet = i;
                    nearestEntry = j;
                }
            }
        }
        if (nearestSet < 0) {
            return;
        }
        if (nearestSet == mHighlightedSet && nearestEntry == mHighlightedEntry) {
            clearHighlight();
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            Entry entry = mData.getDataSetByIndex(nearestSet).getEntryForIndex(nearestEntry);
            mHighlight = new Highlight(entry.getX(), entry.getY(), nearestSet);
            mHighlightedSet = nearestSet;
            mHighlightedEntry = nearestEntry;
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(entry, mHighlight);
            }
        }
        invalidate();
    }

    /** How far a tap is from a value's pixel. */
    protected double touchDistance(float dx, float dy) {
        return Math.hypot(dx, dy);
    }

    private void clearHighlight() {
        mHighlight = null;
        mHighlightedSet = -1;
        mHighlightedEntry = -1;
    }

    /** The view less its padding and, unless drawn inside, the legend's room. */
    private RectF chartArea() {
        RectF area = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (mLegend.isEnabled() && !mLegend.isDrawInsideEnabled()) {
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                area.top += legendHeight();
            } else {
                area.bottom -= legendHeight();
            }
        }
        return area;
    }

    private float legendLineHeight() {
        useTextStyle(mLegend);
        return mTextPaint.getFontSpacing() + dp(mLegend.getYEntrySpace());
    }

    private float legendHeight() {
        int lines = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL ? mData.getDataSetCount() : 1;
        return lines * legendLineHeight() + dp(mLegend.getYOffset());
    }

    /** Each data set's colour square and label, in one row or one line a data set. */
    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled() || mData.getDataSetCount() == 0) {
            return;
        }
        float lineHeight = legendLineHeight();
        float formSize = dp(8f);
        float formSpace = dp(4f);
        float entrySpace = dp(mLegend.getXEntrySpace());
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        boolean top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float y = top ? getPaddingTop() + dp(mLegend.getYOffset())
                : getHeight() - getPaddingBottom() - legendHeight() + dp(mLegend.getYOffset());
        int count = mData.getDataSetCount();
        float rowWidth = 0f;
        for (int i = 0; i < count; i++) {
            rowWidth += formSize + formSpace + mTextPaint.measureText(label(i)) + (i > 0 ? entrySpace : 0f);
        }
        float x = legendStart(rowWidth);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < count; i++) {
            String label = label(i);
            float entryWidth = formSize + formSpace + mTextPaint.measureText(label);
            if (vertical) {
                x = legendStart(entryWidth);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mData.getDataSetByIndex(i).getColor());
            canvas.drawRect(x, y + (lineHeight - formSize) / 2f, x + formSize, y + (lineHeight + formSize) / 2f, mPaint);
            canvas.drawText(label, x + formSize + formSpace, y + lineHeight / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
            if (vertical) {
                y += lineHeight;
            } else {
                x += entryWidth + entrySpace;
            }
        }
    }

    private float legendStart(float width) {
        if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
            return (getWidth() - width) / 2f;
        }
        return getPaddingLeft() + dp(mLegend.getXOffset());
    }

    private String label(int dataSetIndex) {
        String label = mData.getDataSetByIndex(dataSetIndex).getLabel();
        return label == null ? "" : label;
    }

    /** Sets mTextPaint to the component's text size, typeface and colour. */
    protected void useTextStyle(ComponentBase component) {
        mTextPaint.setTextSize(dp(component.getTextSize()));
        mTextPaint.setTypeface(component.getTypeface());
        mTextPaint.setColor(component.getTextColor());
    }

    /** Sets mTextPaint to the data set's value text style. */
    protected void useValueTextStyle(IDataSet<? extends Entry> set) {
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setTypeface(set.getValueTypeface());
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** A drawn value: whole numbers without decimals, others with one. */
    protected static String formatValue(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.1f", value);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
