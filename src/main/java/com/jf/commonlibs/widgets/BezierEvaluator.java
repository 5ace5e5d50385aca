/*
 * Animates a point along a cubic Bézier curve: the animator supplies the start and end points, and
 * the two control points are fixed when the evaluator is constructed.
 */
package com.jf.commonlibs.widgets;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 *
 * 贝塞尔曲线
 */
public class BezierEvaluator implements TypeEvaluator<PointF> {
	public PointF pointF1;
	public PointF pointF2;

	public BezierEvaluator(PointF pointF1, PointF pointF2) {
		this.pointF1 = pointF1;
		this.pointF2 = pointF2;
	}

	@Override
	public PointF evaluate(float t, PointF pointF0, PointF pointF3) {

		float t1 = 1 - t;

		PointF point = new PointF();

		// Bernstein weights (1−t)³, 3t(1−t)², 3t²(1−t) and t³; at t = 0.5 they come to 1/8, 3/8,
		// 3/8 and 1/8 of the four points.
		point.x = pointF0.x * t1 * t1 * t1 + 3 * t * pointF1.x * t1 * t1 + 3 * t * t * pointF2.x * t1 + pointF3.x * t * t * t;
		point.y = pointF0.y * t1 * t1 * t1 + 3 * t * pointF1.y * t1 * t1 + 3 * t * t * pointF2.y * t1 + pointF3.y * t * t * t;

		return point;
	}
}
