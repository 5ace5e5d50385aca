/*
 * Animates a point along a quadratic Bézier curve between the animator's start and end points,
 * bending towards one fixed control point.
 */
package com.jf.commonlibs.widgets;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 *
 * 二阶贝塞尔曲线的价值计算
 */
public class BezierEvaluator2 implements TypeEvaluator<PointF> {

    public PointF controlPoint;

    public BezierEvaluator2(PointF controlPoint){
        this.controlPoint=controlPoint;
    }

    @Override
    public PointF evaluate(float v, PointF pointF1, PointF pointF2) {

        //根据数学公式计算点的坐标
        int x= (int) ((1-v)*(1-v)*pointF1.x+2*v*(1-v)*controlPoint.x+v*v*pointF2.x);
        // The coordinates are cast to int, so the point moves in whole pixels; at v = 0.5 the
        // weights are 1/4, 1/2 and 1/4.
        int y= (int) ((1-v)*(1-v)*pointF1.y+2*v*(1-v)*controlPoint.y+v*v*pointF2.y);

        return new PointF(x,y);
    }
}
