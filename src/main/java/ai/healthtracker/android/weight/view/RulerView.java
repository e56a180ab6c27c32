/*
 * Draws a horizontal ruler that slides under a fixed centre pointer and reports the value under
 * it. Position lives in offset, the x at which minScale is drawn. valueToX maps a value to an
 * offset, and onDraw lays out ticks from offset and turns it back into currentValue and
 * resultText. onTouchEvent, a fling animator and a snap animator all change offset and clamp it
 * between valueToX(maxScale) and viewWidth / 2. All animations share the animator field, and a new
 * one starts only when none is running.
 */
package ai.healthtracker.android.weight.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

import blood.heartrate.bloodsugar.blood.R;

public class RulerView extends View {
    /**
     * Divides the minScale, firstScale and maxScale attributes in the constructor; tick labels and
     * the reported value are multiplied back. With 10, attributes 0 to 1000 become an internal
     * range of 0 to 100, and labels read 0, 10, up to 1000.
     */
    public int scaleLimit = 1;
    public int viewHeight;
    public int viewWidth;
    public int rulerHeight = 50;//刻度尺部分高度
    public int rulerToResultGap = 12;//尺子部分（刻度尺+结果显示）和结果文字部分之间间距
    public int scaleCount = 10;//单位刻度之间可以插的刻度条数
    public int scaleGap = 20;//相邻刻度间隔px
    public int minScale = 0;//最小刻度
    /**
     * onDraw reads it once and then sets it to -1 as a done marker; any other value makes the next
     * draw jump offset to it.
     */
    public float firstScale = 50;//初始时的刻度
    public int maxScale = 100;//最大刻度
    public int bgColor = 0xfffcfffc;//背景颜色
    public int smallScaleColor = 0xff999999;//小刻度颜色
    public int midScaleColor = 0xff666666;//中刻度颜
    public int largeScaleColor = 0xff50b586;//大刻度颜色
    public int scaleNumColor = 0xff333333;//刻度值颜色
    public int resultNumColor = 0xff50b586;//结果颜色
    public String unit = "kg";//单位文本
    public int unitColor = 0xff50b586;//单位颜色
    public int smallScaleStroke = 1;//小刻度线宽度
    public int midScaleStroke = 2;//中刻度线宽度
    public int largeScaleStroke = 3;//大刻度线宽度
    public int resultNumTextSize = 20;//结果文字大小
    public int scaleNumTextSize = 16;//刻度值文字大小
    public int unitTextSize = 13;//单位文字大小
    public boolean showScaleResult = true;//是否显示结果
    public boolean isBgRoundRect = true;//是否是圆角矩形

    //尺子背景Rect
    public RectF bgRect;
    //中小刻度高度
    public int smallLength;
    public int midLength;
    //结果文字的区域
    public Rect resultTextBounds;
    //画刻度值的Rect
    public Rect scaleNumBounds;
    public Rect unitBounds;

    //大刻度线的Y部分偏移量
    public int numOffset;

    public Paint bgPaint;
    public Paint smallScalePaint;
    public Paint midScalePaint;
    public Paint largeScalePaint;
    public Paint scaleNumPaint;
    public Paint resultPaint;
    public Paint unitPaint;
    public ValueAnimator animator;
    public float downX;
    public float lastX;
    /**
     * -1 means no target; any other value makes onDraw animate offset from currentValue to this
     * value.
     */
    public float targetValue = -1f;
    public float currentValue = 50f;
    /**
     * Obtained once and reused for the view's lifetime; it is cleared after each ACTION_UP.
     */
    public VelocityTracker velocityTracker = VelocityTracker.obtain();
    /**
     * Built from the default firstScale of 50 before the constructor body runs, so the first text
     * measurement uses "50.0".
     */
    public String resultText = String.valueOf(firstScale);
    public int drawX = 0;//绘制基准位置偏移量
    /**
     * x of minScale on screen; the touch and animator paths clamp it between valueToX(maxScale)
     * and viewWidth / 2.
     */
    public float offset = 0;
    /**
     * offset at the start of the current drag; moves follow lastOffset + (x - downX).
     */
    public float lastOffset = 0;
    //触摸Up时是否需要复位滑动惯性结束后需要复位
    public boolean snapPending = false;
    //结束滑动后滑动到合适位置
    public int snapRemainder;
    public ResulterListener resulterListener;

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        // The indices passed to a.get* are positions in R.styleable.RulerView and must follow
        // that array's order.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.RulerView, 0, 0);

        // scaleLimit is read first because later reads divide by it; a value of 0 would make the
        // int divisions throw ArithmeticException.
        scaleLimit = a.getInt(15, scaleLimit);
        // Each default is converted from dp (sp for text sizes) to px, and is used only when the
        // attribute is absent.
        rulerHeight = a.getDimensionPixelSize(11, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, rulerHeight, getResources().getDisplayMetrics()));
        rulerToResultGap = a.getDimensionPixelSize(12, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, rulerToResultGap, getResources().getDisplayMetrics()));
        scaleCount = a.getInt(13, scaleCount);
        scaleGap = a.getDimensionPixelSize(14, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, scaleGap, getResources().getDisplayMetrics()));
        // minScale and maxScale use int division, so 5 with scaleLimit 10 becomes 0; firstScale
        // divides as a float.
        minScale = a.getInt(8,minScale)/scaleLimit;
        firstScale = a.getFloat(1, firstScale)/scaleLimit;
        maxScale = a.getInt(5, maxScale)/scaleLimit;
        bgColor = a.getColor(0, bgColor);
        smallScaleColor = a.getColor(19, smallScaleColor);
        midScaleColor = a.getColor(6, midScaleColor);
        largeScaleColor = a.getColor(3, largeScaleColor);
        scaleNumColor = a.getColor(16, scaleNumColor);
        resultNumColor = a.getColor(9, resultNumColor);
        unitColor = a.getColor(22, unitColor);
        // A missing or empty unit attribute keeps the default "kg".
        String unitStr = unit;
        unit = a.getString(21);
        if (TextUtils.isEmpty(unit)){
            unit = unitStr;
        }
        smallScaleStroke = a.getDimensionPixelSize(20, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, smallScaleStroke, getResources().getDisplayMetrics()));
        midScaleStroke = a.getDimensionPixelSize(7, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, midScaleStroke, getResources().getDisplayMetrics()));
        largeScaleStroke = a.getDimensionPixelSize(4, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, largeScaleStroke, getResources().getDisplayMetrics()));
        resultNumTextSize = a.getDimensionPixelSize(10, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, resultNumTextSize, getResources().getDisplayMetrics()));
        scaleNumTextSize = a.getDimensionPixelSize(17, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, scaleNumTextSize, getResources().getDisplayMetrics()));
        unitTextSize = a.getDimensionPixelSize(23, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, unitTextSize, getResources().getDisplayMetrics()));
        showScaleResult = a.getBoolean(18, showScaleResult);
        isBgRoundRect = a.getBoolean(2, isBgRoundRect);
        a.recycle();

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallScalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        midScalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        largeScalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scaleNumPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        resultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        bgPaint.setColor(bgColor);
        smallScalePaint.setColor(smallScaleColor);
        midScalePaint.setColor(midScaleColor);
        largeScalePaint.setColor(largeScaleColor);
        scaleNumPaint.setColor(scaleNumColor);
        resultPaint.setColor(resultNumColor);
        unitPaint.setColor(unitColor);

        resultPaint.setStyle(Paint.Style.FILL);
        unitPaint.setStyle(Paint.Style.FILL);
        bgPaint.setStyle(Paint.Style.FILL);
        smallScalePaint.setStyle(Paint.Style.FILL);
        midScalePaint.setStyle(Paint.Style.FILL);
        largeScalePaint.setStyle(Paint.Style.FILL);

        largeScalePaint.setStrokeCap(Paint.Cap.ROUND);
        midScalePaint.setStrokeCap(Paint.Cap.ROUND);
        smallScalePaint.setStrokeCap(Paint.Cap.ROUND);

        smallScalePaint.setStrokeWidth(smallScaleStroke);
        midScalePaint.setStrokeWidth(midScaleStroke);
        largeScalePaint.setStrokeWidth(largeScaleStroke);
        resultPaint.setTextSize(resultNumTextSize);
        unitPaint.setTextSize(unitTextSize);
        scaleNumPaint.setTextSize(scaleNumTextSize);
        bgRect = new RectF();
        resultTextBounds = new Rect();
        scaleNumBounds = new Rect();
        unitBounds = new Rect();
        //测量结果文字大小
        resultPaint.getTextBounds(resultText, 0, resultText.length(), resultTextBounds);
        unitPaint.getTextBounds(resultText, 0, 1, unitBounds);
        //计算刻度线的长度，中刻度长度50%，小刻度长度25%
        smallLength = rulerHeight / 4;
        midLength = rulerHeight / 2;
        numOffset = midLength + 5;
        // An idle animator, so the isRunning checks in onDraw and onTouchEvent find it not running
        // at first.
        animator = new ValueAnimator();

    }
    /*
     * 值转为绘制x坐标
     */
    public final float valueToX(float value) {
        // Returns the offset that puts value under the centre pointer. Each unit spans scaleGap *
        // scaleCount px, so width 1000, gap 20, count 10 and minScale 0 give 500 - 50 * 200 =
        // -9500 for value 50.
        return viewWidth / 2 - (value - minScale) * (scaleGap * scaleCount);
    }

    /**
     * Drives a targetValue animation. Like the other listeners, it holds the view weakly, so a
     * running animator doesn't keep the view alive.
     */
    private static class RulerValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        WeakReference<RulerView> rulerViewRef;

        RulerValueUpdateListener(RulerView rulerView) {
            this.rulerViewRef = new WeakReference<>(rulerView);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            RulerView view = rulerViewRef.get();
            if(view == null) return;
            float value = (float) animator.getAnimatedValue();
            // Same clamp as a drag: no further left than maxScale under the pointer, and no
            // further right than minScale.
            if (value >= view.viewWidth / 2) {
                value = view.viewWidth / 2;
            } else if (value <= view.valueToX(view.maxScale)) {
                value = view.valueToX(view.maxScale);
            }
            view.offset = value;
            view.currentValue = view.targetValue;
            view.invalidate();
        }
    }

    private static class RulerResetListener extends AnimatorListenerAdapter {

        WeakReference<RulerView> rulerViewRef;

        RulerResetListener(RulerView rulerView) {
            this.rulerViewRef = new WeakReference<>(rulerView);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            RulerView rulerView = rulerViewRef.get();
            if(rulerView == null) return;
            //动画结束后清除目标值，避免重复执行
            rulerView.targetValue = -1;
            // Saving offset lets the next drag continue from where the animation stopped.
            rulerView.lastOffset = rulerView.offset;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        bgRect.set(0, 0, viewWidth, viewHeight);
        if (isBgRoundRect) {
            //绘制带圆角的背景
            canvas.drawRoundRect(bgRect, 20, 20, bgPaint);
        } else {
            //绘制不带圆角的背景
            canvas.drawRect(bgRect, bgPaint);
        }
        //绘制刻度尺部分
        canvas.translate(0, (showScaleResult ? resultTextBounds.height() : 0) + rulerToResultGap);

        //首次绘制时根据初始刻度计算offset
        if (firstScale != -1) {
            // Uses the current minScale, scaleGap and scaleCount; setFirstScale replaces the -1
            // marker, so this runs again on the next draw.
            offset = valueToX(firstScale);
            //记录当前offset作为后续滑动的基准
            lastOffset = offset;
            //变为-1保证不会再执行操作
            firstScale = -1;
        }

        if (targetValue != -1) {
            //记录当前offset作为后续滑动的基准
            lastOffset = offset;
            //判断是否执行动画
            if (animator != null && !animator.isRunning()) {
                // Starts only if no other animation runs; otherwise targetValue stays set and the
                // check repeats on a later draw.
                animator = ValueAnimator.ofFloat(valueToX(currentValue), valueToX(targetValue));
                animator.addUpdateListener(new RulerValueUpdateListener(this));

                animator.addListener(new RulerResetListener(this));
                // One millisecond per 100 px of travel: moving 5 units at 200 px per unit, which
                // is 1000 px, takes 10 ms.
                animator.setDuration(Math.abs((long) (
                        (valueToX(targetValue) - valueToX(currentValue)) / 100f)));
                animator.start();
            }
        }

        // Tick n is drawn at offset + n * scaleGap, so remainder is where the first visible tick
        // lies and currentScaleNum is its index. Offset -9510 with gap 20 gives remainder -10 and
        // index 475, and -9510 + 475 * 20 = -10.
        float remainder = offset % scaleGap;//位移中处于绘制状态的刻度位置
        int currentScaleNum = -((int) (offset / scaleGap));//当前的刻度
        //保存画布状态
        canvas.save();
        // drawX counts px from the first visible tick; the true canvas x is drawX + remainder.
        drawX = 0;
        if (snapPending) {
            // Ticks line up with the pointer when offset and viewWidth / 2 agree modulo scaleGap.
            // snapRemainder, forced into (0, scaleGap], is how far offset lies past the aligned
            // position to its left.
            float snapRemainder = (offset - (viewWidth / 2) % scaleGap) % scaleGap;
            if (snapRemainder <= 0) {
                snapRemainder = scaleGap - Math.abs(snapRemainder);
            }
            this.snapRemainder = (int) Math.abs(snapRemainder);
            int targetOffset = (int) (scaleGap - Math.abs(snapRemainder));
            // Within half a gap, offset moves back by snapRemainder; otherwise it moves forward by
            // the rest of the gap. With width 1000 and gap 20, -9507 gives 13 and goes to -9500,
            // -9513 gives 7 and goes to -9520, and an aligned -9500 gives 20 and stays.
            float target = snapRemainder <= scaleGap / 2 ?
                    offset - this.snapRemainder
                    :
                    offset + targetOffset;
            // If another animation is still running, snapPending stays true and the snap is tried
            // again on a later draw.
            if (animator != null && !animator.isRunning()) {
                animator = ValueAnimator.ofFloat(offset, target);
                animator.addUpdateListener(new RulerSnapUpdateListener(this));
                animator.addListener(new RulerSnapEndListener(this));
                animator.setDuration(300);
                animator.start();
                snapPending = false;
            }

            remainder = offset % scaleGap;
            currentScaleNum = -((int) (offset / scaleGap));
        }
        //移动到要绘制刻度位置
        canvas.translate(remainder, 0);

        //反馈结果
        currentValue = new WeakReference<>(new BigDecimal(
                ((viewWidth / 2 - offset) / (scaleGap * scaleCount) + minScale) * scaleLimit)).get()
                .setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        // currentValue, computed above, is the value under the pointer times scaleLimit, rounded
        // half up to one decimal. Width 1000, offset -9520, 200 px per unit and scaleLimit 1 give
        // (500 + 9520) / 200 = 50.1.
        resultText = String.valueOf(currentValue);
        // Called on every draw, including each animation frame, not only when the value changes.
        if (resulterListener != null) {
            resulterListener.onValueChanged(resultText);
        }

        // Walks right one scaleGap at a time until the width is covered, skipping ticks outside
        // minScale to maxScale.
        while (drawX < viewWidth) {
            //绘制大刻度
            if (currentScaleNum % scaleCount == 0) {
                //绘制大刻度
                if (offset >= 0 && drawX < offset - scaleGap) {
                    // With offset >= 0, minScale is on screen and ticks left of it are skipped.
                    // The major-tick test leaves one gap of slack because drawX and the true x
                    // differ by remainder, which keeps the minScale tick.
                    currentScaleNum++;
                    drawX += scaleGap;
                    canvas.translate(scaleGap, 0);
                    continue;
                }
                // This reduces to drawX >= offset + (maxScale + 1 - minScale) * scaleGap *
                // scaleCount, so major ticks stop after maxScale, with one unit of slack.
                if (viewWidth / 2 - drawX <= valueToX(maxScale + 1) - offset) {
                    currentScaleNum++;
                    drawX += scaleGap;
                    canvas.translate(scaleGap, 0);
                    continue;
                }
                // Major ticks use the mid paint and mid length; largeScalePaint is kept for the
                // centre pointer.
                canvas.drawLine(0, 0, 0, midLength, midScalePaint);
                // The label for tick 480, with scaleCount 10, minScale 0 and scaleLimit 1, is (48
                // + 0) * 1 = "48".
                String valueStr = "" + (((currentScaleNum / scaleCount) + minScale)) * scaleLimit;
                scaleNumPaint.getTextBounds(valueStr, 0, valueStr.length(), scaleNumBounds);
                // Centred on the tick, with the baseline in the space under numOffset: rulerHeight
                // 150 and numOffset 80 give 35 + 80 + text height.
                canvas.drawText(valueStr, -scaleNumBounds.width() / 2,
                        (rulerHeight - numOffset) / 2 + numOffset + scaleNumBounds.height(), scaleNumPaint);
            } else {//绘制小刻度
                if (offset >= 0 && drawX < offset) {
                    currentScaleNum++;
                    drawX += scaleGap;
                    canvas.translate(scaleGap, 0);
                    continue;
                }
                // Minor ticks stop once drawX passes offset + (maxScale - minScale) * scaleGap *
                // scaleCount, the x of maxScale.
                if ((viewWidth / 2 - drawX) < (valueToX(maxScale) - offset)) {
                    currentScaleNum++;
                    drawX += scaleGap;
                    canvas.translate(scaleGap, 0);
                    continue;

                }
                canvas.drawLine(0, 0, 0, smallLength, smallScalePaint);
            }
            //绘制下一个刻度
            currentScaleNum++;
            drawX += scaleGap;
            canvas.translate(scaleGap, 0);
        }
        //恢复画布状态
        canvas.restore();

        //画中央指针
        float cursorX = viewWidth / 2;
        // Drawn after restore, so it stays at the centre regardless of remainder and the tick
        // walk.
        canvas.drawLine(cursorX, 0, cursorX,
                numOffset, largeScalePaint);

        //绘制顶部结果数值及单位
        String result = resultText;
        if (showScaleResult) {
            // Undoes the earlier downward shift and moves up by half the gap more, leaving a net
            // shift of half the gap for the result text.
            canvas.translate(0, -resultTextBounds.height() - rulerToResultGap / 2);

            // Re-measured with the current text; this height also feeds the next onMeasure and the
            // ruler shift on the next frame.
            resultPaint.getTextBounds(result, 0, result.length(), resultTextBounds);
            // The value is centred on the pointer, and the unit starts 10 px right of its end.
            float resultX = viewWidth / 2 - resultTextBounds.width() / 2;
            float resultY = resultTextBounds.height();
            //绘制数值
            canvas.drawText(result, resultX, resultY, resultPaint);
            //绘制单位
            canvas.drawText(unit, resultTextBounds.width() / 2 + viewWidth / 2 + 10,
                    unitBounds.height() + 2, unitPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // EXACTLY takes the given height plus vertical padding. AT_MOST and UNSPECIFIED build the
        // height from ruler height, result text height and twice the gap: 150 + 50 + 2 * 12, plus
        // padding.
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                viewHeight = heightSize + getPaddingTop() + getPaddingBottom();
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                viewHeight = rulerHeight + (showScaleResult ? resultTextBounds.height() : 0)
                        + rulerToResultGap * 2 + getPaddingTop() + getPaddingBottom();
                break;
            default:
        }

        // Width is always the spec size plus horizontal padding, whatever the mode.
        viewWidth = widthSize + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * Drives the snap after release; each frame clamps offset like a drag and redraws.
     */
    private static class RulerSnapUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        WeakReference<RulerView> rulerViewRef;

        RulerSnapUpdateListener(RulerView rulerView) {
            this.rulerViewRef = new WeakReference<>(rulerView);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            RulerView rulerView = rulerViewRef.get();
            if(rulerView == null) return;
            float value = (float) animator.getAnimatedValue();
            if (value >= rulerView.viewWidth / 2) {
                value = rulerView.viewWidth / 2;
            } else if (value <= rulerView.valueToX(rulerView.maxScale)) {
                value = rulerView.valueToX(rulerView.maxScale);
            }
            rulerView.offset = value;
            rulerView.invalidate();

            // Called on every snap frame with resultText from the previous draw, since the redraw
            // for this frame hasn't run yet.
            if (rulerView.resulterListener != null) {
                rulerView.resulterListener.onValueSettled(rulerView.resultText);
            }
        }
    }

    private static class RulerSnapEndListener extends AnimatorListenerAdapter {
        WeakReference<RulerView> rulerViewRef;

        RulerSnapEndListener(RulerView rulerView) {
            this.rulerViewRef = new WeakReference<>(rulerView);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            RulerView rulerView = rulerViewRef.get();
            if(rulerView == null) return;
            //复位结束后记录位置作为下次滑动的基准
            rulerView.lastOffset = rulerView.offset;
        }
    }
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        lastX = event.getX();
        //在start之前这个条件一定为false
        snapPending = false;
        // computeCurrentVelocity runs before addMovement, so the velocity read on ACTION_UP covers
        // movements up to the previous event, in px per 500 ms.
        velocityTracker.computeCurrentVelocity(500);
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // end() applies the running animation's last value and fires its end listener
                // before cancel, so the drag starts from a settled offset.
                if (animator != null && animator.isRunning()) {
                    animator.end();
                    animator.cancel();
                }
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // offset follows the finger from the start of the drag: lastOffset -9500, downX
                // 300 and x 260 give -9540.
                offset = lastX - downX + lastOffset;
                // viewWidth / 2 puts minScale under the pointer and valueToX(maxScale) puts
                // maxScale there. With width 1000, 200 px per unit and a range of 0 to 100, offset
                // stays between -19500 and 500.
                if (offset >= viewWidth / 2) {
                    offset = viewWidth / 2;
                } else if (offset <= valueToX(maxScale)) {
                    offset = valueToX(maxScale);
                }
                break;
            case MotionEvent.ACTION_UP:
                lastOffset = offset;
                int velocity = (int) velocityTracker.getXVelocity();
                // Below 50 px per 500 ms, the release snaps straight to a tick; faster releases
                // fling first and snap when the fling ends.
                if (Math.abs(velocity) < 50) {
                    snapPending = true;
                } else {
                    if (!animator.isRunning()) {
                        // Fling of velocity / 20 over |velocity| / 10 ms with deceleration. Each
                        // frame adds the current animated value to lastOffset and stores the sum
                        // back, so the travel is the sum of the per-frame values.
                        animator = ValueAnimator.ofInt(0, velocity / 20).setDuration(Math.abs(velocity / 10));
                        //滑动效果插值器（减速效果）
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.addUpdateListener(new RulerFlingUpdateListener(this));
                        animator.addListener(new RulerFlingEndListener(this));
                        animator.start();
                    }
                }
                velocityTracker.clear();
                break;
            default:
                break;
        }
        // Every event redraws; returning true keeps the rest of the gesture coming to this view.
        invalidate();
        return true;
    }



    /**
     * 设置初始值
     */
    public void setFirstScale(float firstScale) {
        // Takes internal units: unlike the XML attribute, it isn't divided by scaleLimit; onDraw
        // moves offset to it on the next pass.
        this.firstScale = firstScale;
        invalidate();
    }
    /**
     * 设置最小刻度
     */
    public void setMinScale(int minScale) {
        // Changes the value-to-x mapping without moving offset, so the value under the pointer
        // shifts on the next draw; setMaxScale, setScaleGap and setScaleCount do the same.
        this.minScale = minScale;
        invalidate();
    }
    /**
     * 设置相邻刻度间隔
     * 单位:px
     */
    public void setScaleGap(int scaleGap) {
        this.scaleGap = scaleGap;
        invalidate();
    }
    /**
     * 设置相邻大刻度间插几格小刻度
     */
    public void setScaleCount(int scaleCount) {
        this.scaleCount = scaleCount;
        invalidate();
    }
    /**
     * onValueChanged fires on every draw; onValueSettled fires on every frame of the snap
     * animation that follows a release.
     */
    public interface ResulterListener {
        /**
         * @param result 刻度尺拖动时反馈给外界的结果,反馈节奏为界面刷新的节奏
         */
        void onValueChanged(String result);

        /**
         * @param result 刻度尺滑动结束后反馈给外界的结果
         */
        void onValueSettled(String result);
    }
    /**
     * 设置是否显示刻度尺结果数值以及单位文字
     * 显示默认显示
     */
    public void setShowScaleResult(boolean showScaleResult) {
        this.showScaleResult = showScaleResult;
        invalidate();
    }
    private static class RulerFlingUpdateListener implements ValueAnimator.AnimatorUpdateListener {


        WeakReference<RulerView> rulerViewRef;

        RulerFlingUpdateListener(RulerView rulerView) {
            this.rulerViewRef = new WeakReference<>(rulerView);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            RulerView rulerView = rulerViewRef.get();
            if(rulerView == null) return;
            rulerView.offset = rulerView.lastOffset + (int) animator.getAnimatedValue();
            if (rulerView.offset >= rulerView.viewWidth / 2) {
                rulerView.offset = rulerView.viewWidth / 2;
            } else if (rulerView.offset <= rulerView.valueToX(rulerView.maxScale)) {
                rulerView.offset = rulerView.valueToX(rulerView.maxScale);
            }
            // Writing lastOffset on each frame lets the next drag and the snap start where the
            // fling left off.
            rulerView.lastOffset = rulerView.offset;
            rulerView.invalidate();
        }
    }

    private static class RulerFlingEndListener extends AnimatorListenerAdapter {

        WeakReference<RulerView> rulerViewRef;

        RulerFlingEndListener(RulerView rulerView) {
            this.rulerViewRef = new WeakReference<>(rulerView);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            RulerView rulerView = rulerViewRef.get();
            if(rulerView == null) return;
            //惯性滑动结束后复位到最近的刻度
            rulerView.snapPending = true;
            // snapPending only takes effect in onDraw, hence the invalidate.
            rulerView.invalidate();
        }
    }
    public void setOnChooseResulterListener(ResulterListener listener) {
        this.resulterListener = listener;
    }

    /**
     * 设置背景颜色
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        bgPaint.setColor(bgColor);
        invalidate();
    }
    /**
     * 设置最大刻度
     */
    public void setMaxScale(int maxScale) {
        this.maxScale = maxScale;
        invalidate();
    }

    /**
     * 设置大刻度颜色
     */
    public void setLargeScaleColor(int largeScaleColor) {
        this.largeScaleColor = largeScaleColor;
        largeScalePaint.setColor(largeScaleColor);
        invalidate();
    }
    /**
     * 设置大刻度线宽度
     * 单位:px
     */
    public void setLargeScaleStroke(int largeScaleStroke) {
        this.largeScaleStroke = largeScaleStroke;
        largeScalePaint.setStrokeWidth(largeScaleStroke);
        invalidate();
    }
    /**
     * 设置结果文字颜色
     */
    public void setResultNumColor(int resultNumColor) {
        this.resultNumColor = resultNumColor;
        resultPaint.setColor(resultNumColor);
        invalidate();

    }
    /**
     * 刻度尺顶部结果文字大小  px
     */
    public void setResultNumTextSize(int resultNumTextSize) {
        this.resultNumTextSize = resultNumTextSize;
        resultPaint.setTextSize(resultNumTextSize);
        invalidate();
    }
    /**
     * 设置背景是否是圆角矩形
     */
    public void setIsBgRoundRect(boolean isBgRoundRect) {
        this.isBgRoundRect = isBgRoundRect;
        invalidate();
    }
    /**
     * 设置刻度尺部分高度  px
     */
    public void setRulerHeight(int rulerHeight) {
        this.rulerHeight = rulerHeight;
        // Tick lengths and the label offset follow the height, as in the constructor.
        smallLength = rulerHeight / 4;
        midLength = rulerHeight / 2;
        numOffset = midLength + 5;
        // requestLayout is needed because the wrap height in onMeasure adds rulerHeight.
        requestLayout();
        invalidate();
    }
    /**
     * 中刻度的颜色
     */
    public void setMidScaleColor(int midScaleColor) {
        this.midScaleColor = midScaleColor;
        midScalePaint.setColor(midScaleColor);
        invalidate();
    }

    /**
     * 设置中刻度线宽度
     */
    public void setMidScaleStroke(int midScaleStroke) {
        this.midScaleStroke = midScaleStroke;
        midScalePaint.setStrokeWidth(midScaleStroke);
        invalidate();
    }

    public void setScaleLimit(int scaleLimit) {
        // Affects only labels and the reported value; minScale, maxScale and firstScale, already
        // divided in the constructor, are not rescaled.
        this.scaleLimit = scaleLimit;
        invalidate();
    }

    /**
     * 尺子部分和结果显示部分的间距 px
     */
    public void setRulerToResultgap(int gap) {
        this.rulerToResultGap = gap;
        invalidate();
    }

    /**
     * 设置刻度文字颜色
     */
    public void setScaleNumColor(int color) {
        this.scaleNumColor = color;
        scaleNumPaint.setColor(color);
        invalidate();
    }

    /**
     * 刻度尺上方刻度的文字大小  px
     */
    public void setScaleNumTextSize(int scaleNumTextSize) {
        this.scaleNumTextSize = scaleNumTextSize;
        scaleNumPaint.setTextSize(scaleNumTextSize);
        invalidate();
    }

    /**
     * 设置单位文本
     */
    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }
    /**
     * 设置小刻度颜色
     */
    public void setSmallScaleColor(int smallScaleColor) {
        this.smallScaleColor = smallScaleColor;
        smallScalePaint.setColor(smallScaleColor);
        invalidate();
    }

    /**
     * 设置单位颜色
     */
    public void setUnitColor(int unitColor) {
        this.unitColor = unitColor;
        unitPaint.setColor(unitColor);
        invalidate();
    }

    /**
     * 设置顶部单位的字体大小
     */
    public void setUnitTextSize(int unitTextSize) {
        this.unitTextSize = unitTextSize;
        unitPaint.setTextSize(unitTextSize);
        invalidate();
    }

    /**
     * 设置小刻度的线宽度
     * 单位:px
     */
    public void setSmallScaleStroke(int smallScaleStroke) {
        this.smallScaleStroke = smallScaleStroke;
        smallScalePaint.setStrokeWidth(smallScaleStroke);
        invalidate();
    }

}
