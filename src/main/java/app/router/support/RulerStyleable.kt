/*
 * Gathers unrelated helpers in one process-wide singleton: hex digit parsing with a lowercase
 * digit table, bit-flag testing, pinning a widget to its parent's edges in a layout equation
 * system, building a file-backed data store, and arrays of attribute ids. It also implements the
 * network monitor, instance constructor, bitmap releaser and router logger interfaces with fixed
 * answers or gated no-ops. The only mutable state its methods read is enabled and
 * stackTraceEnabled. showLog and showStackTrace set them, and every caller of this object shares
 * them.
 */
package app.router.support

import android.graphics.Bitmap
import android.text.TextUtils
import bitmap.BitmapReleaser
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.facade.template.ILogger
import datastore.DataSerializer
import datastore.FileDataStore
import datastore.MigrationInitTask
import factory.InstanceConstructor
import handlers.DefaultCorruptionHandler
import java.io.File
import java.util.TreeSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import solver.EquationSystem
import symbols.NamedSymbol
import widgets.Widget
import widgets.WidgetContainer

object RulerStyleable : NetworkStateMonitor, InstanceConstructor, BitmapReleaser, ILogger {

    private val DEFAULT = RulerStyleable

    var logCount = 0
    var debugCount = 0
    private var enabled = false
    private var stackTraceEnabled = false
    private val noDecision = NamedSymbol("NO_DECISION")
    /**
     * Maps one hex digit of either case to 0-15, e.g. '7' to 7 and 'B' to 11. Any other character,
     * such as 'g' or a space, throws IllegalArgumentException.
     */
    fun hexDigitValue(c: Char): Int {
        return when (c) {
            in '0'..'9' -> c.code - '0'.code
            in 'a'..'f' -> 10 + (c.code - 'a'.code)
            in 'A'..'F' -> 10 + (c.code - 'A'.code)
            else -> throw IllegalArgumentException("Unexpected hex digit: $c")
        }
    }

    // Pins a match-parent child to the parent's edges in the solver
    fun applyAlignment(
        parent: WidgetContainer, layoutSystem: EquationSystem,
        child: Widget
    ) {
        // Both resolutions start at -1, so an axis that neither branch handles keeps -1; a handled
        // axis ends at 2.
        child.horizontalResolution = -1
        child.verticalResolution = -1
        // Index 0 is the horizontal axis. Example: with parent width 300 and margins 10 and 20,
        // left is pinned to 10 and right to 280, giving x 10 and width 270.
        if (parent.dimensionBehaviors[0] != 2 && child.dimensionBehaviors[0] == 4) {
            val left = child.leftAnchor.margin
            val right = parent.getWidth() - child.rightAnchor.margin
            child.leftAnchor.solverVariable = layoutSystem.createObjectVariable(child.leftAnchor)
            child.rightAnchor.solverVariable = layoutSystem.createObjectVariable(child.rightAnchor)
            layoutSystem.addEquality(child.leftAnchor.solverVariable, left)
            layoutSystem.addEquality(child.rightAnchor.solverVariable, right)
            child.horizontalResolution = 2
            child.x = left
            child.width = right - left
            // Raising the width to minWidth changes only the widget's own size; the solver
            // equalities above still hold the anchors at left and right.
            if (child.width < child.minWidth) {
                child.width = child.minWidth
            }
        }
        if (parent.dimensionBehaviors[1] != 2 && child.dimensionBehaviors[1] == 4) {
            val top = child.topAnchor.margin
            val bottom = parent.getHeight() - child.bottomAnchor.margin
            child.topAnchor.solverVariable = layoutSystem.createObjectVariable(child.topAnchor)
            child.bottomAnchor.solverVariable = layoutSystem.createObjectVariable(child.bottomAnchor)
            layoutSystem.addEquality(child.topAnchor.solverVariable, top)
            layoutSystem.addEquality(child.bottomAnchor.solverVariable, bottom)
            // The baseline is pinned at top plus baselineDistance only when that distance is
            // positive or visibility is 8.
            if (child.baselineDistance > 0 || child.visibility == 8) {
                child.baselineAnchor.solverVariable = layoutSystem.createObjectVariable(child.baselineAnchor)
                layoutSystem.addEquality(child.baselineAnchor.solverVariable, top + child.baselineDistance)
            }
            child.verticalResolution = 2
            child.y = top
            child.height = bottom - top
            if (child.height < child.minHeight) {
                child.height = child.minHeight
            }
        }
    }

    /**
     * Each call builds a new store, and produceFile is passed through without being called here.
     * The whole migrations list is wrapped in a single MigrationInitTask. The default scope is a
     * new IO scope on each call, and its SupervisorJob keeps one failed child job from cancelling
     * the others.
     */
    fun <T> createDataStore(
        serializer: DataSerializer<T>,
        migrations: List<*> = emptyList<Any>(),
        scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile: () -> File
    ): FileDataStore<T> {
        val corruptionHandler = DefaultCorruptionHandler<T>()

        val migrationsList = listOf(
            MigrationInitTask(migrations, null)
        )

        return FileDataStore(
            produceFile,
            serializer,
            migrationsList,
            corruptionHandler,
            scope
        )
    }

    /**
     * Touches the caller frame only while stackTraceEnabled is true, as set by showStackTrace.
     */
    private fun logCaller(stackTraceElement: StackTraceElement) {
        if (stackTraceEnabled) {
            Thread.currentThread().name
            stackTraceElement.fileName
            stackTraceElement.className
            stackTraceElement.methodName
            Thread.currentThread().id
            stackTraceElement.lineNumber
        }
    }

    /**
     * Returns a new, empty TreeSet on each call. It uses natural ordering, so its elements must be
     * mutually comparable and adding null throws.
     */
    override fun construct(): Any {
        return TreeSet<Any?>()
    }

    /**
     * Each logging method acts only after showLog(true). It takes the frame at index 3 of the
     * current thread's stack and passes it to logCaller.
     */
    override fun debug(tag: String?, text: String?) {
        if (enabled) {
            val element = Thread.currentThread().stackTrace[3]
            TextUtils.isEmpty(tag)
            logCaller(element)
        }
    }

    override fun error(tag: String?, text: String?) {
        if (enabled) {
            val element = Thread.currentThread().stackTrace[3]
            TextUtils.isEmpty(tag)
            logCaller(element)
        }
    }

    /**
     * Unlike the two-argument overload, this one takes no stack frame and never calls logCaller.
     */
    override fun error(tag: String?, text: String?, t: Throwable?) {
        if (enabled) {
            TextUtils.isEmpty(tag)
        }
    }

    override fun info(tag: String?, text: String?) {
        if (enabled) {
            val element = Thread.currentThread().stackTrace[3]
            TextUtils.isEmpty(tag)
            logCaller(element)
        }
    }

    override fun monitor(message: String?) {
    }

    /**
     * Sets the flag read by debug, info, warning and both error overloads; it starts false.
     */
    override fun showLog(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun showStackTrace(showTrace: Boolean) {
        stackTraceEnabled = showTrace
    }

    override fun warning(tag: String?, text: String?) {
        if (enabled) {
            val element = Thread.currentThread().stackTrace[3]
            TextUtils.isEmpty(tag)
            logCaller(element)
        }
    }

    /**
     * True only when every bit of flag is set in flags. Example: flags 0b0110 with flag 0b0100
     * gives true, and with 0b0101 gives false; a flag of 0 always gives true.
     */
    fun hasFlag(flags: Int, flag: Int): Boolean {
        return (flags and flag) == flag
    }

    /**
     * Fixed answer: always connected. Shutdown does nothing, so it can be called any number of
     * times.
     */
    override fun isConnected(): Boolean {
        return true
    }

    override fun isMonitorMode(): Boolean {
        return false
    }

    override fun shutdown() {
    }

    /**
     * Reports false for every bitmap and leaves the bitmap as it is.
     */
    override fun release(bitmap: Bitmap): Boolean {
        return false
    }

    override fun getDefaultTag(): String {
        return "ARouter::"
    }

    /**
     * An entry's position is the index used to read that attribute from a TypedArray obtained with
     * the array; here name is index 0 and targetPackage index 4.
     */
    val ATTRS_ROUTE = intArrayOf(
        android.R.attr.name,
        R.attr.action,
        R.attr.data,
        R.attr.dataPattern,
        R.attr.targetPackage
    )
    val ATTRS_NAV_GRAPH = intArrayOf(R.attr.navGraph)
    val ATTRS_GRAPH = intArrayOf(R.attr.graph)
    val ATTRS_NAME = intArrayOf(android.R.attr.name)
    val ATTRS_NAME_SECOND = intArrayOf(android.R.attr.name)
    val ATTRS_DEFAULT_NAV_HOST = intArrayOf(R.attr.defaultNavHost)
    /**
     * Holds 24 entries, from bgColor at index 0 to unitTextSize at index 23.
     */
    val ATTRS_RULER = intArrayOf(
        R.attr.bgColor,
        R.attr.firstScale,
        R.attr.isBgRoundRect,
        R.attr.largeScaleColor,
        R.attr.largeScaleStroke,
        R.attr.maxScale,
        R.attr.midScaleColor,
        R.attr.midScaleStroke,
        R.attr.minScale,
        R.attr.resultNumColor,
        R.attr.resultNumTextSize,
        R.attr.rulerHeight,
        R.attr.rulerToResultgap,
        R.attr.scaleCount,
        R.attr.scaleGap,
        R.attr.scaleLimit,
        R.attr.scaleNumColor,
        R.attr.scaleNumTextSize,
        R.attr.showScaleResult,
        R.attr.smallScaleColor,
        R.attr.smallScaleStroke,
        R.attr.unit,
        R.attr.unitColor,
        R.attr.unitTextSize
    )
    val ATTRS_WIDGET = intArrayOf(R.attr.w_name, R.attr.w_next_icon_visibility)
    val ATTRS_WP = intArrayOf(R.attr.wp_background)
    /**
     * Lowercase digits indexed by value, so HEX_DIGITS[hexDigitValue(c)] gives the lowercase form
     * of c.
     */
    val HEX_DIGITS = charArrayOf(
        '0',
        '1',
        '2',
        '3',
        '4',
        '5',
        '6',
        '7',
        '8',
        '9',
        'a',
        'b',
        'c',
        'd',
        'e',
        'f'
    )

    private var flags = BooleanArray(3)
}
