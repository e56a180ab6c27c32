/*
 * Runnable that, when run, launches a coroutine carrying a WeatherProgress view, the
 * WeatherWeekAdapter, one WeatherWeek and its index. The coroutine body lives in
 * ProgressCoroutine. This task only captures the four values at construction and starts the
 * coroutine on a scope created from DispatcherHolder.dispatcher.
 */
package app.weather;

import ai.healthtracker.android.weather.view.WeatherProgress;
import app.model.WeatherWeek;

import coroutines.DispatcherProvider;
import coroutines.CoroutineBuilders;
import coroutines.Dispatchers;

import dispatching.DispatcherHolder;

import scheduling.DispatcherType;

public final class WeatherProgressTask implements Runnable {
    public final WeatherProgress progress;
    public final WeatherWeekAdapter hourItem;
    public final WeatherWeek week;
    public final int index;

    @Override 
    public final void run() {
        WeatherProgress progress = this.progress;
        WeatherWeekAdapter hourItem = this.hourItem;
        WeatherWeek week = this.week;
        int index = this.index;
        DispatcherType dispatcher = Dispatchers.defaultDispatcher;
        // Each call to run passes a new ProgressCoroutine built from the stored fields to launch,
        // with the remaining arguments passed as they stand.
        CoroutineBuilders.launch(DispatcherProvider.create(DispatcherHolder.dispatcher), null, 0, new ProgressCoroutine(progress, hourItem, week, index, null), 3);
    }

    public WeatherProgressTask(WeatherProgress weatherProgress, WeatherWeekAdapter weatherWeekAdapter, WeatherWeek weatherWeek, int index) {
        this.progress = weatherProgress;
        this.hourItem = weatherWeekAdapter;
        this.week = weatherWeek;
        this.index = index;
    }
}
