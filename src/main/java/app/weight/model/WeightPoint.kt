package app.weight.model

/** One point of the weight chart: a time and the mean weight in kilograms at that time. */
data class WeightPoint(val timeMillis: Long, val weight: Float)

/** The chart's points, as the view model's fetch emits them. */
typealias ChartEntry = WeightPoint
