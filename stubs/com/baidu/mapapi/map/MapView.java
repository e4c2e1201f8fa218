/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView: a plain view that keeps its
 * overlays, centre and zoom, places its child views at their points, and hands a tap to its
 * overlays. It draws no map.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	private List<Overlay> overlays = new ArrayList<Overlay>();
	private MapController controller = new MapController(this);
	private boolean zoomControls;

	public MapView(Context context) {
		super(context);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public void refresh() {
		requestLayout();
		invalidate();
	}

	public void setBuiltInZoomControls(boolean on) {
		zoomControls = on;
	}

	public void addView(View child, LayoutParams params) {
		super.addView(child, params);
	}

	public void updateViewLayout(View child, LayoutParams params) {
		super.updateViewLayout(child, params);
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void destroy() {
		overlays.clear();
		removeAllViews();
	}

	public void onSaveInstanceState(Bundle state) {
		state.putInt("map_lat", center.getLatitudeE6());
		state.putInt("map_lon", center.getLongitudeE6());
		state.putInt("map_zoom", zoom);
	}

	public void onRestoreInstanceState(Bundle state) {
		if (state == null || !state.containsKey("map_zoom"))
			return;
		center = new GeoPoint(state.getInt("map_lat"), state.getInt("map_lon"));
		zoom = state.getInt("map_zoom");
	}

	/** The world is 256 pixels wide at zoom 0, twice as wide at each step. */
	double microdegreesPerPixel() {
		return 360e6 / (256.0 * (1 << zoom));
	}

	private GeoPoint fromPixels(float x, float y) {
		double scale = microdegreesPerPixel();
		return new GeoPoint((int) (center.getLatitudeE6() + (getHeight() / 2f - y) * scale),
				(int) (center.getLongitudeE6() + (x - getWidth() / 2f) * scale));
	}

	/** A tap goes to the overlays, the topmost first, until one takes it. */
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_UP || !isClickable())
			return isClickable();
		GeoPoint point = fromPixels(event.getX(), event.getY());
		for (int i = overlays.size() - 1; i >= 0; i--)
			if (overlays.get(i).onTap(point, this))
				return true;
		return true;
	}

	protected void onMeasure(int widthSpec, int heightSpec) {
		measureChildren(widthSpec, heightSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
	}

	/** Align 81 stands a child's bottom centre on its point; otherwise its top left is there (or at the corner without a point). */
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		double scale = microdegreesPerPixel();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams p = (LayoutParams) child.getLayoutParams();
			int x = 0, y = 0, w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			if (p.point != null) {
				x = (int) (getWidth() / 2 + (p.point.getLongitudeE6() - center.getLongitudeE6()) / scale);
				y = (int) (getHeight() / 2 - (p.point.getLatitudeE6() - center.getLatitudeE6()) / scale);
			}
			if (p.align == LayoutParams.BOTTOM_CENTER) {
				x -= w / 2;
				y -= h;
			}
			child.layout(x, y, x + w, y + h);
		}
	}

	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(p.width, p.height, null, LayoutParams.TOP_LEFT);
	}

	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, LayoutParams.TOP_LEFT);
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public static final int TOP_LEFT = 51;
		public static final int BOTTOM_CENTER = 81;
		public GeoPoint point;
		public int align;

		public LayoutParams(int width, int height, GeoPoint point, int align) {
			super(width, height);
			this.point = point;
			this.align = align;
		}
	}
}
