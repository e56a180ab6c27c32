/*
 * Draws a ring arc, stroked with a sweep gradient, around the view's centre. The constructor
 * prepares a 7 px anti-aliased stroke paint and a reusable Path, with a default arc of 270 degrees
 * starting at 0. onDraw rebuilds the gradient and the arc from the current size on every pass.
 * Each setter stores an angle and calls invalidate, so the next draw uses it.
 */
package ai.healthtracker.android.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class GradientRingView extends View {

    public Paint paint;
    public int startAngle;
    public int sweepAngle;
    public Path path;


    public GradientRingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 初始化画笔
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // 设置圆环的宽度
        paint.setStrokeWidth(7.0f);
        // 创建 Path 对象
        path = new Path();
        startAngle = 0;
        sweepAngle = 270;

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 圆环的中心点和半径
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // The 5 px inset keeps the 7 px stroke, which is centred on the arc, inside the view: a
        // 100 by 80 view gives centre (50, 40) and radius 35.
        int radius = Math.min(centerX, centerY) - 5;

        // 定义渐变色的颜色和位置
        int[] colors = new int[]{Color.parseColor("#82DAF4"), Color.parseColor("#126CF4")};
        float[] positions = new float[]{0.0f, 1.0f};

        // 创建 SweepGradient 对象作为渐变色
        SweepGradient gradient = new SweepGradient(centerX, centerY, colors, positions);
        paint.setShader(gradient);


        // The Path field is reused, so without reset each draw would add another arc to the
        // previous ones.
        path.reset();
        // 添加圆环路径到 Path 中
        path.addArc(centerX - radius, centerY - radius, centerX + radius, centerY + radius, startAngle, sweepAngle);
        // 绘制圆环
        canvas.drawPath(path, paint);
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate(); // 请求重新绘制
    }

    public void setSweepAngle(int sweepAngle) {
        this.sweepAngle = sweepAngle;
        invalidate(); // 请求重新绘制
    }

}
