/*
 * Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components), which no
 * registry here serves: the chart's description, which the app only switches off (it has no text
 * here, so the stand-in charts draw none).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
