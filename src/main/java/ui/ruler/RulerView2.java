/*
 * Draws a ruler of rounded bars hanging from the top edge: short ticks, a longer labelled tick
 * every labelInterval steps and a long tick at each end. onMeasure sets the width from the tick
 * count and both bar lengths from the height, so drawing before the first measure gives
 * zero-length bars.
 */
package ui.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;

public final class RulerView2 extends View {
   public int barBottom = 0;
   public float barHeightRatio = 0.4F;
   public float barWidth = 4.0F;
   public int barTop = 0;
   public int selectedIndex = 0;
   /**
    * -1 is opaque white as an ARGB int.
    */
   public int barColor = -1;
   public int textSize = 36;
   public int startValue = 0;
   public int tickCount = 100;
   public int textColor = -1;
   // Space allocated for each tick (in pixels)
   public int tickSpacing = 14;
   /**
    * Long ticks reach this fraction of height, stored in barTop; barHeightRatio does the same for
    * short ticks through barBottom.
    */
   public float heightRatio = 0.6F;
   public float cornerRadius = 0.0F;
   public int viewHeight = 0;
   public int labelInterval = 10;  // Adjustable interval for label display
   public int selectedColor = -1;

   public Paint barPaint;
   public Paint textPaint;
   public RulerView2(@NonNull Context context) {
      super(context);
      this.initPaints();
   }

   // Draws a long tick at the given index, highlighted when it is the selected one
   public final void drawTick(@NonNull Canvas canvas, int index) {
      if (this.selectedIndex == index) {
         this.barPaint.setColor(this.selectedColor);
      } else {
         this.barPaint.setColor(this.barColor);
      }

      int leftEdge = this.tickSpacing * index;
      int rightEdge = this.tickSpacing * index;
      canvas.drawRoundRect((float)leftEdge, 0.0F, (float)rightEdge + this.barWidth, (float)this.barTop, this.cornerRadius, this.cornerRadius, this.barPaint);
   }

   public final void initPaints() {
      this.barPaint = new Paint(1);
      this.barPaint.setColor(this.barColor);
      this.barPaint.setStyle(Paint.Style.FILL);
      this.textPaint = new Paint(1);
      // Text color and size are applied only here, so later changes need another initPaints call;
      // bar colors are set afresh on each draw.
      this.textPaint.setColor(this.textColor);
      this.textPaint.setTextSize((float)this.textSize);
      this.textPaint.setTextAlign(Paint.Align.CENTER);
      this.invalidate();
      this.requestLayout();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      // labelInterval must be nonzero for the modulo. With tickCount 100 and startValue 0, indices
      // 1 to 99 are drawn and 10 through 90 are labelled.
      for(int i = 1; i < this.tickCount - this.startValue; ++i) {
         if (i % this.labelInterval == 0) {
            this.drawTick(canvas, i);
            String value = String.valueOf(this.startValue + i);
            canvas.drawText(value, (float)(i * this.tickSpacing), (float)this.barTop + this.textPaint.getTextSize(), this.textPaint);
         } else {
            if (this.selectedIndex == i) {
               this.barPaint.setColor(this.selectedColor);
            } else {
               this.barPaint.setColor(this.barColor);
            }

            int tickLeft = i * this.tickSpacing;
            int tickRight = i * this.tickSpacing;
            canvas.drawRoundRect((float)tickLeft, 0.0F, (float)tickRight + this.barWidth, (float)this.barBottom, this.cornerRadius, this.cornerRadius, this.barPaint);
         }

      }

      // The ends are drawn last as long ticks, over whatever the loop drew at the last index.
      this.drawTick(canvas, 0);
      this.drawTick(canvas, this.tickCount - this.startValue - 1);
      super.onDraw(canvas);
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int height = MeasureSpec.getSize(heightMeasureSpec);
      this.viewHeight = height;
      // Defaults give 99 * 14 + 4 = 1390 px; a height of 200 gives barTop 120 and barBottom 80.
      int width = (int)((this.tickCount - this.startValue - 1) * this.tickSpacing + this.barWidth);
      this.barTop = (int)(this.heightRatio * (float)height);
      this.barBottom = (int)((float)height * this.barHeightRatio);
      this.setMeasuredDimension(width, height);
   }
}
