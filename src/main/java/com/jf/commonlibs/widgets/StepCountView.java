/*
 * Draws a 270-degree step gauge: a ring of gray tick marks with number labels, a gradient-colored
 * copy of the same ticks up to the current value, and the value, its unit and a tip line in the
 * middle. The constructor reads XML attributes, then init derives every radius, angle, label and
 * paint from them. setStepViewParams reruns init so those derived fields stay consistent. Angles
 * run clockwise on screen from the positive x axis and start at 135. mCurrentAngle holds how far
 * past that start the overlay reaches; setRealTimeValue and the two rotate animations change it,
 * and onDraw reads it.
 */
package com.jf.commonlibs.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.jf.commonlibs.R;

//自定义圆弧步数表
public class StepCountView extends View {
	public int mViewWidth;
	public int mViewHeight;
	public int mRadius;// 大圆弧半径
	public int mCircleRadius;// 中心圆点半径
	public int mBigSliceCount;// 大刻度个数
	public int mScaleCountInOneBigScale;// 两个大刻度之间的小刻度个数
	public int mScaleColor;// 刻度颜色
	public int mScaleTextSize;// 刻度字体大小
	public int mUnitTextSize;// 中间数值字体大小
	public int mBigScaleRadius;// 大刻度半径
	public int mSmallScaleRadius;// 小刻度半径
	public int mNumScaleRadius;// 数字刻度半径
	public int mSmallScaleCount;// 小刻度数
	public float mBigScaleAngle;// 一个大刻度的角度
	public float mSmallScaleAngle;// 一个小刻度的角度
	public String[] mGraduations; // 刻度数字
	public float mStartAngle;// 开始角度
	public float mSweepAngle;// 扫过角度
	public float mCenterX, mCenterY;// 圆心
	public float mMinValue, mMaxValue;// 显示的最小值和最大值
	public Paint mPaintScale;// 画刻度的画笔
	public Paint mPaintScaleText;// 画刻度文字的画笔
	public Paint mPaintValue;// 中间数值和单位文字画笔
	public Paint mPaintTips;// 中间提示文字画笔
	public Rect mRectScaleText;// 画刻度文本的矩形
	public Paint mPaintImage;// 中间图片画笔
	public Bitmap mPeopleBitmap;
	public String mUnitText = "步";

	public int mRealTimeValue;// 当前显示的实时值

	public Paint mPaintScaleTop;

	public String stepTips = "";
	public SweepGradient mSweepGradient;
	/**
	 * Overlay extent in degrees counted from mStartAngle, from 0 to mSweepAngle; at 0 drawLineTop
	 * draws nothing.
	 */
	public float mCurrentAngle;
	public int mViewColor_green;
	public int mViewColor_yellow;
	public int mViewColor_orange;
	public int mViewColor_red;
	/**
	 * Seven gradient colors with no positions, so SweepGradient spaces them evenly around the full
	 * circle; init fills them.
	 */
	public int[] color_2 = new int[7];

	/**
	 * Draws the full gray scale with mPaintScale: mBigSliceCount + 1 long ticks with labels, then
	 * the short ticks between them. Long ticks run from mRadius in to mBigScaleRadius. Short ticks
	 * share that inner end but stop at mSmallScaleRadius, 7dp short of the outer edge.
	 */
	private void drawLine(Canvas canvas) {
		mPaintScale.setStrokeWidth(dpToPx(3)); // 画大刻度
		for (int i = 0; i <= mBigSliceCount; i++) {
			float bigScaleAngle = i * mBigScaleAngle + mStartAngle;
			float[] xy = getCoordinatePoint(mRadius, bigScaleAngle);
			float[] pointS = getCoordinatePoint(mBigScaleRadius, bigScaleAngle);
			canvas.drawLine(xy[0], xy[1], pointS[0], pointS[1], mPaintScale);

			mPaintScaleText.setTextSize(mScaleTextSize);
			// mGraduations has one entry per long tick only if init ran after the last change to
			// mBigSliceCount.
			String scaleText = mGraduations[i];
			mPaintScaleText.getTextBounds(scaleText, 0, scaleText.length(), mRectScaleText);// 获取字符串rect
			// 设置左右对齐
			float currentAngle = (bigScaleAngle) % 360;
			// With the defaults the long ticks fall at 135, 202.5, 270, 337.5 and 405 (45 after
			// the modulo). Only 202.5 is left-aligned and only 337.5 right-aligned, so the side
			// labels extend toward the middle of the dial. The other three are centered.
			if (currentAngle > 135 && currentAngle < 215) {
				mPaintScaleText.setTextAlign(Paint.Align.LEFT);
			} else if (((currentAngle >= 0 && currentAngle < 45) || (currentAngle > 325 && currentAngle <= 360))) {
				mPaintScaleText.setTextAlign(Paint.Align.RIGHT);
			} else {
				mPaintScaleText.setTextAlign(Paint.Align.CENTER);
			}
			float[] numXy = getCoordinatePoint(mNumScaleRadius, bigScaleAngle);
			// End labels are shifted down by half their text height from the point at
			// mNumScaleRadius, the others by the full height.
			if (i == 0 || i == mBigSliceCount) {
				canvas.drawText(scaleText, numXy[0], numXy[1] + mRectScaleText.height() / 2, mPaintScaleText);
			} else {
				canvas.drawText(scaleText, numXy[0], numXy[1] + mRectScaleText.height(), mPaintScaleText);
			}
		}

		mPaintScale.setStrokeWidth(dpToPx(3)); // 画小刻度
		// i counts steps of mSmallScaleAngle. Every multiple of mScaleCountInOneBigScale coincides
		// with a long tick and is skipped. With the defaults i runs 0 to 59 and skips 0, 15, 30
		// and 45. Both counts must be at least 1, because init divides by them and this loop takes
		// i modulo one.
		for (int i = 0; i < mSmallScaleCount; i++) {
			if (i % mScaleCountInOneBigScale == 0) { // 画大刻度
				// 大刻度与小刻度的多余线条由大刻度绘制
			} else { // 画小刻度
				float smallScaleAngle = i * mSmallScaleAngle + mStartAngle;
				float[] pointStart = getCoordinatePoint(mRadius, smallScaleAngle);
				float[] pointSmallEnd = getCoordinatePoint(mSmallScaleRadius, smallScaleAngle);
				float[] pointBigEnd = getCoordinatePoint(mBigScaleRadius, smallScaleAngle);
				mPaintScale.setStrokeWidth(dpToPx(3));
				canvas.drawLine(pointBigEnd[0], pointBigEnd[1], pointSmallEnd[0], pointSmallEnd[1], mPaintScale);
			}
		}
	}

	/**
	 * Redraws the same ticks with the gradient paint, only up to mCurrentAngle, over the gray
	 * scale that onDraw draws first. Labels are not redrawn.
	 */
	private void drawLineTop(Canvas canvas) {
		if (mCurrentAngle == 0)
			return;
		mPaintScaleTop.setStrokeWidth(dpToPx(3)); // 画大刻度
		// Both counts are truncated, so a tick is colored only once the overlay reaches it. With
		// the defaults, mCurrentAngle 100 gives bigCount 1, meaning ticks at 135 and 202.5. It
		// also gives smallCount 22, meaning short ticks 1 to 22 except 15.
		int bigCount = (int) (mCurrentAngle / mBigScaleAngle);
		int smallCount = (int) (mCurrentAngle / mSmallScaleAngle);
		for (int i = 0; i <= bigCount; i++) {
			float bigScaleAngle = i * mBigScaleAngle + mStartAngle;
			float[] xy = getCoordinatePoint(mRadius, bigScaleAngle);
			float[] pointS = getCoordinatePoint(mBigScaleRadius, bigScaleAngle);
			canvas.drawLine(xy[0], xy[1], pointS[0], pointS[1], mPaintScaleTop);
		}

		mPaintScaleTop.setStrokeWidth(dpToPx(3)); // 画小刻度
		// Starts at 1 because index 0 is the first long tick, already drawn above.
		for (int i = 1; i <= smallCount; i++) {
			if (i % mScaleCountInOneBigScale == 0) { // 画大刻度
				// 大刻度与小刻度的多余线条由大刻度绘制
			} else { // 画小刻度
				float smallScaleAngle = i * mSmallScaleAngle + mStartAngle;
				float[] pointStart = getCoordinatePoint(mRadius, smallScaleAngle);
				float[] pointSmallEnd = getCoordinatePoint(mSmallScaleRadius, smallScaleAngle);
				float[] pointBigEnd = getCoordinatePoint(mBigScaleRadius, smallScaleAngle);
				mPaintScaleTop.setStrokeWidth(dpToPx(3));
				canvas.drawLine(pointBigEnd[0], pointBigEnd[1], pointSmallEnd[0], pointSmallEnd[1], mPaintScaleTop);
			}
		}
	}

	/**
	 * Truncates to whole pixels; every dp offset and stroke width in this class goes through it.
	 */
	private int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	/**
	 * @param result 目标值
	 *
	 * @return 根据给定的实际结果数值，返回对应角度
	 */
	private float getAngleFromResult(float result) {
		// Maps a value linearly onto absolute angles with mStartAngle included: with a range of 0
		// to 6000, 3000 gives 135 + 135 = 270. Values above mMaxValue return 360, and values below
		// mMinValue are not clamped.
		if (result > mMaxValue) {
			return 360;
		} else {
			return mSweepAngle * (result - mMinValue) / (mMaxValue - mMinValue) + mStartAngle;
		}
	}

	/**
	 * Builds the mBigSliceCount + 1 label strings. The defaults (0 to 6000, 4 slices) give 1,
	 * 1500, 3000, 4500, 6000. A minimum of 0 or less is shown as 1, and the last label is
	 * mMaxValue truncated rather than built from the step.
	 */
	private String[] getMeasureNumbers() {
		String[] numbers = new String[mBigSliceCount + 1];
		for (int i = 0; i <= mBigSliceCount; i++) {
			if (i == 0) {
				if (mMinValue <= 0) {
					numbers[i] = 1 + "";
				} else {
					numbers[i] = (int) mMinValue + "";
				}
			} else if (i == mBigSliceCount) {
				numbers[i] = (int) mMaxValue + "";
			} else {
				// The step is truncated to int before multiplying, and is added to mMinValue. Max
				// 1000 with 3 slices gives 333 and 666.
				numbers[i] = ((int) mMinValue + (int) ((mMaxValue - mMinValue) / mBigSliceCount) * i) + "";
			}
		}
		return numbers;
	}

	/**
	 * Derives all geometry and paints from mRadius, the counts and the value range, so it must run
	 * again after any of them change. Paints are created only while null and reused afterwards;
	 * the label array, text rect, gradient and bitmap are replaced on each call. It also resets
	 * the width and center to the square default, which onMeasure may then override.
	 */
	private void init() {
		mStartAngle = 135;
		mSweepAngle = 270;

		mCircleRadius = mRadius / 17;// 中心小园点的半径
		// Inner radii are fixed dp offsets from mRadius: long ticks end 22dp in, short ticks start
		// 7dp in, and labels sit 35dp in.
		mBigScaleRadius = mRadius - dpToPx(22);
		mSmallScaleRadius = mRadius - dpToPx(7);
		mNumScaleRadius = mRadius - dpToPx(35);

		// With the defaults this gives 60 short steps, 270 / 4 = 67.5 degrees per long slice and
		// 67.5 / 15 = 4.5 degrees per short step. The division is in float because mSweepAngle is
		// a float.
		mSmallScaleCount = mBigSliceCount * mScaleCountInOneBigScale; // 小刻度数
		mBigScaleAngle = mSweepAngle / mBigSliceCount; // 大刻度之间的角度
		mSmallScaleAngle = mBigScaleAngle / mScaleCountInOneBigScale; // 小刻度之间的角度

		mGraduations = getMeasureNumbers();

		// The extra 3dp equals the stroke width, so half a stroke fits on each side. The default
		// radius gives 253dp plus padding. onMeasure moves the horizontal center when the width
		// is exact.
		mViewWidth = getPaddingLeft() + 2 * mRadius + getPaddingRight() + dpToPx(3);
		mViewHeight = mViewWidth;
		mCenterX = mViewWidth / 2f;
		mCenterY = mViewHeight / 2f;

		mViewColor_green = getResources().getColor(R.color.step_view_color1);
		mViewColor_yellow = getResources().getColor(R.color.step_view_color2);
		mViewColor_orange = getResources().getColor(R.color.step_view_color3);
		mViewColor_red = getResources().getColor(R.color.step_view_color4);

		// The seven stops sit at 0, 60, 120, 180, 240, 300 and 360 degrees. The arc starts at 135,
		// between the greens at 120 and 180, passes yellow at 240 and orange at 300, and reaches
		// red at 360. It ends at 45, between the reds at 0 and 60, so it reads green to red.
		color_2[0] = mViewColor_red;
		color_2[1] = mViewColor_red;
		color_2[2] = mViewColor_green;
		color_2[3] = mViewColor_green;
		color_2[4] = mViewColor_yellow;
		color_2[5] = mViewColor_orange;
		color_2[6] = mViewColor_red;

		if (mPaintScale == null) // 刻度画笔
			mPaintScale = new Paint();
		mPaintScale.setAntiAlias(true);
		mPaintScale.setColor(mScaleColor);
		mPaintScale.setStyle(Paint.Style.STROKE);
		mPaintScale.setStrokeCap(Paint.Cap.ROUND);// 设置圆角

		if (mPaintScaleTop == null) // 刻度画笔
			mPaintScaleTop = new Paint();
		mPaintScaleTop.setAntiAlias(true);
		mPaintScaleTop.setColor(mScaleColor);
		mPaintScaleTop.setStyle(Paint.Style.STROKE);
		mPaintScaleTop.setStrokeCap(Paint.Cap.ROUND);// 设置圆角
		// The gradient keeps the center it was built with, which is why onMeasure rebuilds it when
		// it moves mCenterX.
		mSweepGradient = new SweepGradient(mCenterX, mCenterY, color_2, null);
		mPaintScaleTop.setShader(mSweepGradient);

		if (mPaintScaleText == null) { // 刻度文字画笔
			mPaintScaleText = new Paint();
		}

		mPaintScaleText.setAntiAlias(true); // 抗锯齿
		mPaintScaleText.setColor(mScaleColor);
		mPaintScaleText.setStyle(Paint.Style.FILL);

		mRectScaleText = new Rect();

		if (mPaintValue == null) {// 中间数值文字画笔
			mPaintValue = new Paint();
		}
		mPaintValue.setAntiAlias(true); // 抗锯齿
		mPaintValue.setStyle(Paint.Style.FILL);
		mPaintValue.setTextAlign(Paint.Align.CENTER);
		mPaintValue.setTextSize(mUnitTextSize);
		mPaintValue.setTypeface(Typeface.DEFAULT_BOLD);
		mPaintValue.setColor(getResources().getColor(R.color.colorTextDark));

		if (mPaintTips == null) {// 中间提示文字画笔
			mPaintTips = new Paint();
		}
		mPaintTips.setAntiAlias(true); // 抗锯齿
		mPaintTips.setStyle(Paint.Style.FILL);
		mPaintTips.setTextAlign(Paint.Align.CENTER);
		mPaintTips.setTextSize(dpToPx(14));
		mPaintTips.setColor(getResources().getColor(R.color.colorTextGray));

		if (mPaintImage == null) {// 中间图片画笔
			mPaintImage = new Paint();
		}
		mPeopleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.jf_zuolu3);
	}

	/**
	 * sp转px的方法。
	 */
	private int spToPx(int sp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
	}

	/**
	 * Second half of the intro sweep: runs the overlay from full back to empty over 1000 ms. On
	 * the final frame, where mCurrentAngle reaches 0, it calls setRealTimeValue with the stored
	 * value so the overlay settles on the current reading.
	 */
	public void endRotateAnim() {
		ValueAnimator startAngleAnim = ValueAnimator.ofFloat(0, mSweepAngle);
		startAngleAnim.setInterpolator(new LinearInterpolator());
		startAngleAnim.setDuration(1000);
		startAngleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				mCurrentAngle = mSweepAngle - (float)animation.getAnimatedValue();
				if (mCurrentAngle <= 0) {
					setRealTimeValue(mRealTimeValue);
				}
				invalidate();
			}
		});
		startAngleAnim.start();
	}

	/**
	 * 根据半径和角度计算圆弧上的坐标点
	 */
	public float[] getCoordinatePoint(int radius, float angle) {
		float[] point = new float[2];

		double arcAngle = Math.toRadians(angle);
		if (angle < 90) {
			point[0] = (float) (mCenterX + radius * Math.cos(arcAngle));
			point[1] = (float) (mCenterY + radius * Math.sin(arcAngle));
		} else if (angle == 90) {
			point[0] = mCenterX;
			point[1] = mCenterY + radius;
		} else if (angle > 90 && angle < 180) {
			arcAngle = Math.PI * (180 - angle) / 180.0;
			point[0] = (float) (mCenterX - radius * Math.cos(arcAngle));
			point[1] = (float) (mCenterY + radius * Math.sin(arcAngle));
		} else if (angle == 180) {
			point[0] = mCenterX - radius;
			point[1] = mCenterY;
		} else if (angle > 180 && angle < 270) {
			arcAngle = Math.PI * (angle - 180) / 180.0;
			point[0] = (float) (mCenterX - radius * Math.cos(arcAngle));
			point[1] = (float) (mCenterY - radius * Math.sin(arcAngle));
		} else if (angle == 270) {
			point[0] = mCenterX;
			point[1] = mCenterY - radius;
		} else {
			arcAngle = Math.PI * (360 - angle) / 180.0;
			point[0] = (float) (mCenterX + radius * Math.cos(arcAngle));
			point[1] = (float) (mCenterY - radius * Math.sin(arcAngle));
		}

		return point;
	}

	public StepCountView(Context context) {
		this(context, null);
	}

	public StepCountView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Falls back to a 125dp radius, 4 long slices of 15 short steps, 11sp labels, a 48sp value and
	 * a range of 0 to 6000, then runs init with them.
	 */
	public StepCountView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StepCountView, defStyleAttr, 0);
		mRadius = typedArray.getDimensionPixelSize(R.styleable.StepCountView_radius, dpToPx(125));
		mBigSliceCount = typedArray.getInteger(R.styleable.StepCountView_bigSliceCount, 4);
		mScaleCountInOneBigScale = typedArray.getInteger(R.styleable.StepCountView_sliceCountInOneBigSlice, 15);
		mScaleColor = typedArray.getColor(R.styleable.StepCountView_scaleColor, Color.parseColor("#FFB1B1"));
		mScaleTextSize = typedArray.getDimensionPixelSize(R.styleable.StepCountView_scaleTextSize, spToPx(11));
		mUnitTextSize = typedArray.getDimensionPixelSize(R.styleable.StepCountView_unitTextSize, spToPx(48));

		mMinValue = typedArray.getFloat(R.styleable.StepCountView_minValue, 0f);
		mMaxValue = typedArray.getFloat(R.styleable.StepCountView_maxValue, 6000f);

		typedArray.recycle();

		init();
	}

	@Override
	public void onDraw(Canvas canvas) {
		drawLine(canvas);
		drawLineTop(canvas);
		mPaintValue.setTextSize(mUnitTextSize);
		mPaintValue.setTypeface(Typeface.DEFAULT_BOLD);
		String value = String.valueOf(mRealTimeValue);
		Rect valueBounds = new Rect();
		mPaintValue.getTextBounds(value, 0, value.length(), valueBounds);// 获取字符串rect
		// sum is twice mCenterY, which only init sets, so the text rows are fractions of init's
		// square size rather than of the measured height. The value baseline sits at 58%, and the
		// tips at 62% plus 45% of the value's height.
		float sum = mCenterY * 2;
		int width = valueBounds.width();
		int height = valueBounds.height();
		canvas.drawText(value, mCenterX, sum * 0.58f, mPaintValue);
		mPaintValue.setTextSize(dpToPx(14));
		mPaintValue.setTypeface(Typeface.DEFAULT);
		// The center-aligned unit is placed right of center by a fraction of the number's width w.
		// For four or more digits the number's right edge is at 0.5w and the unit's center at
		// 0.6w; one and two digits use 1.0 and 0.7.
		if (value.length() == 1) {
			canvas.drawText(mUnitText, mCenterX + width, sum * 0.58f, mPaintValue);
		} else if (value.length() == 2) {
			canvas.drawText(mUnitText, mCenterX + width * 0.7f, sum * 0.58f, mPaintValue);
		} else {
			canvas.drawText(mUnitText, mCenterX + width * 0.6f, sum * 0.58f, mPaintValue);
		}
		canvas.drawText(stepTips, mCenterX, sum * 0.62f + height * 0.45f, mPaintTips);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
		int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
		int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
		int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

		if (modeWidth == MeasureSpec.EXACTLY) {
			mViewWidth = sizeWidth;
			mCenterX = mViewWidth / 2f;
			mSweepGradient = new SweepGradient(mCenterX, mCenterY, color_2, null);
			mPaintScaleTop.setShader(mSweepGradient);
		}
		if (modeWidth == MeasureSpec.AT_MOST) {
			mViewWidth = Math.min(mViewWidth, sizeWidth);
		}

		if (modeHeight == MeasureSpec.EXACTLY) {
			mViewHeight = sizeHeight;
		} else {
			// Without an exact height, the view covers the radius above center plus the lower part
			// of the dial below it. Below center it takes the larger of r·sin 45 ≈ 0.71r, where
			// both arc ends lie, and mCircleRadius + 27dp, then adds padding and 4dp. The 125dp
			// default gives about 88 + 125 + 4 = 217dp plus padding.
			float[] pointStart = getCoordinatePoint(mRadius, mStartAngle);
			float[] pointEnd = getCoordinatePoint(mRadius, mStartAngle + mSweepAngle);
			float mRadiusCircleY = Math.max(
					Math.max(Math.abs(pointStart[1]) - mCenterY, Math.abs(pointEnd[1]) - mCenterY),
					mCircleRadius + dpToPx(2) + dpToPx(25));

			mViewHeight = (int) (mRadiusCircleY + mRadius + getPaddingTop() + getPaddingBottom() + 2 * dpToPx(2));
			if (modeHeight == MeasureSpec.AT_MOST) {
				mViewHeight = Math.min(mViewHeight, sizeHeight);
			}
		}
		setMeasuredDimension(mViewWidth, mViewHeight);
	}

	/**
	 * 设置最大值并重新初始化
	 * 
	 * @param scaleMax 最大值
	 */
	public void setStepViewParams(float scaleMax) {
		mMaxValue = scaleMax;
		init();
		requestLayout();
		invalidate();
	}

	/**
	 * 设置最大值、大刻度个数和每个大刻度内的小刻度个数并重新初始化
	 */
	public void setStepViewParams(float scaleMax, int bigSliceCount, int sliceCountInOneBigSlice) {
		mMaxValue = scaleMax;
		mBigSliceCount = bigSliceCount;
		mScaleCountInOneBigScale = sliceCountInOneBigSlice;
		init();
		requestLayout();
		invalidate();
	}

	/**
	 * 设置当前值
	 *
	 * @param realTimeValue
	 */
	public void setRealTimeValue(int realTimeValue) {
		mRealTimeValue = realTimeValue;
		// The angle is the value's share of mMaxValue, capped at a full sweep; mMinValue is not
		// subtracted. With a max of 6000, 1500 gives 67.5, exactly the first long tick, and
		// anything from 6000 up fills the arc.
		mCurrentAngle = mRealTimeValue >= mMaxValue ? mSweepAngle : (mRealTimeValue/ mMaxValue) * mSweepAngle;
		invalidate();
	}

	public float getRealTimeValue() {
		return mRealTimeValue;
	}

	public void setStepTips(String stepTips) {
		this.stepTips = stepTips;
		invalidate();
	}

	/**
	 * Sweeps the overlay from empty to full over 1000 ms, linearly. Its final frame at mSweepAngle
	 * chains into endRotateAnim. Angles set by setRealTimeValue while it runs are overwritten by
	 * the next frame, but the stored value is applied at the end.
	 */
	public void startRotateAnim() {
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mSweepAngle);
		valueAnimator.setInterpolator(new LinearInterpolator());
		valueAnimator.setDuration(1000);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				mCurrentAngle = (float)animation.getAnimatedValue();
				invalidate();
				if (mCurrentAngle >= mSweepAngle) {
					endRotateAnim();
				}
			}
		});
		valueAnimator.start();
	}


}
