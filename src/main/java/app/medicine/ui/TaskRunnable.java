/*
 * Wraps one of two UI jobs in a Runnable, picked by type. Type 0 fills a MedicineActivity's
 * content layout with one date cell per MedicineDate, and type 1 widens every record row's
 * systolic and diastolic text views to the widest of them. The three-argument constructor takes
 * type, target and argument directly, while the two-argument one always builds type 1. Both jobs
 * read view widths, which Android reports as 0 until layout has run.
 */
package app.medicine.ui;

import ai.healthtracker.android.bloodpressure.medicine.MedicineActivity;
import ai.healthtracker.android.bloodpressure.record.BloodPressureFragment;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import blood.heartrate.bloodsugar.blood.R;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;
import app.medicine.MedicineDate;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import app.health.utils.FormatUtilsKt;
import androidx.viewbinding.ViewBindings;
import bloodpressure.ui.binding.RecordItemView;

public final class TaskRunnable implements Runnable {
  public final int type;
  public final Object target;
  public final Object argument;

  public TaskRunnable(int i, Object obj, Object obj2) {
    this.type = i;
    this.target = obj;
    this.argument = obj2;
  }

  @Override // java.lang.Runnable
  public final void run() {
    // Any type other than 0 or 1 does nothing.
    switch (this.type) {
      case 0:
        MedicineActivity medicineActivity = (MedicineActivity) this.target;
        Iterable iterable = (List) this.argument;
        int i = MedicineActivity.DEFAULT_VALUE;
        // Each cell is the content width minus 60 dp, split seven ways. For example, a width of
        // 1080 px, with dpToPx(60) giving 180, leaves 900, so each cell is 128 px after integer
        // division.
        int width = (medicineActivity.getBinding().contentLayout.getWidth() - ((int) FormatUtilsKt.dpToPx(60.0f))) / 7;
        // The first cell gets white text and a rounded background; the others get #66FFFFFF text
        // and a transparent background.
        int parseColor = Color.parseColor("#66FFFFFF");
        int color = medicineActivity.getColor(R.color.white);
        int i2 = 0;
        for (Object obj : iterable) {
          int i3 = i2 + 1;
          // A negative index means the int counter overflowed, which
          // CollectionsKt.throwIndexOverflow reports.
          if (i2 >= 0) {
            MedicineDate medicineDate = (MedicineDate) obj;
            View inflate = medicineActivity.getLayoutInflater().inflate(R.layout.medicine_item_date, (ViewGroup) null, false);
            int i4 = R.id.item_date_name;
            // Both text views must exist in the inflated layout; a missing one throws
            // NullPointerException naming its resource.
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i4);
            if (textView != null) {
              int i5 = R.id.item_week_name;
              TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i5);
              if (textView2 != null) {
                View constraintLayout = (ConstraintLayout) inflate;
                textView2.setText(medicineDate.getTodayWeek());
                textView.setText(medicineDate.getTodayDate());
                if (i2 == 0) {
                  textView2.setTextColor(color);
                  textView.setTextColor(color);
                  constraintLayout.setBackgroundResource(R.drawable.shape_blue00_r5);
                } else {
                  textView2.setTextColor(parseColor);
                  textView.setTextColor(parseColor);
                  constraintLayout.setBackgroundColor(0);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, -2);
                // Every cell except index 6 gets a 10 dp right margin, so with seven dates the
                // last cell sits flush. With more than seven dates, the cells after index 6 get
                // the margin again.
                layoutParams.setMargins(0, 0, i2 == 6 ? 0 : (int) FormatUtilsKt.dpToPx(10.0f), 0);
                medicineActivity.getBinding().contentLayout.addView(constraintLayout, layoutParams);
                i2 = i3;
              } else {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i5)));
              }
            } else {
              throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
            }
          } else {
            CollectionsKt.throwIndexOverflow();
            throw null;
          }
        }
        return;
      case 1:
        Iterable<RecordItemView> iterable2 = (List) this.argument;
        IntRef maxWidth = (IntRef) this.target;
        int i6 = BloodPressureFragment.DEFAULT_STATE;
        // Both captured values are checked non-null before use.
        Intrinsics.checkNotNullParameter(iterable2, "$viewsList");
        Intrinsics.checkNotNullParameter(maxWidth, "$maxWidth");
        // The first pass raises maxWidth to the widest systolic or diastolic view, starting from
        // whatever maxWidth already holds. For example, widths 50, 72 and 64 with maxWidth at 0
        // give 72.
        for (RecordItemView valueView : iterable2) {
          if (valueView.getSystolicTv().getWidth() > maxWidth.element) {
            maxWidth.element = valueView.getSystolicTv().getWidth();
          }
          if (valueView.getDiastolicTv().getWidth() > maxWidth.element) {
            maxWidth.element = valueView.getDiastolicTv().getWidth();
          }
        }
        // The second pass gives every systolic and diastolic view that same width.
        for (RecordItemView valueView2 : iterable2) {
          valueView2.getSystolicTv().setWidth(maxWidth.element);
          valueView2.getDiastolicTv().setWidth(maxWidth.element);
        }
        return;
    }
  }

  /**
   * Always builds the type 1 job, storing viewsList as argument and maxWidth as target to match
   * the casts in case 1.
   */
  public TaskRunnable(ArrayList viewsList, IntRef maxWidth) {
    this.type = 1;
    this.argument = viewsList;
    this.target = maxWidth;
  }
}
