/*
 * Handles a tap on a medicine row's taken control. It logs a MED_TAKEN analytics event, then
 * passes the medicine id and the row position captured at construction to the adapter's taken
 * callback.
 */
package clicks;

import ai.healthtracker.android.base.core.AnalyticsTracker;

import android.view.View;

import app.medicine.MedicineData;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import kotlin.jvm.functions.Function2;

public final class MedTakenClickListener implements View.OnClickListener {

    public final ReminderAdapter owner;
    public final MedicineData provider;
    public final int position;

    @Override
    public final void onClick(View v) {
        ReminderAdapter adapter = owner;
        MedicineData medicine = provider;
        int index = position;
        // Either check throws before anything is logged if the captured adapter or medicine is
        // null.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(medicine, "$get");
        Lazy<AnalyticsTracker> trackerHolder = AnalyticsTracker.instanceLazy;
        AnalyticsTracker.logEvent(AnalyticsTracker.getInstance(), "MED_TAKEN", null);
        // The callback is read from the adapter at click time, so one assigned later still runs;
        // with none set, the click only logs the event.
        Function2 onTaken = adapter.onTaken;
        if (onTaken != null) {
            onTaken.invoke(medicine.getId(), index);
        }

    }

    public MedTakenClickListener(ReminderAdapter owner, MedicineData provider, int position) {
        this.owner = owner;
        this.provider = provider;
        this.position = position;
    }
}
