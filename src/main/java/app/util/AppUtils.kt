/*
 * Gathers unrelated helpers behind one object. The companion holds fixed attribute-id arrays for
 * navigation and Lottie views, 3×3 colour matrices with a D65 white point, and colour helpers that
 * turn a lightness into an ARGB colour or an sRGB channel into a 0–100 linear value. It also has
 * serial-descriptor builders that run the caller's block before reading its element count, and
 * JSON encoder and decoder casts that throw on other formats. The instance side answers several
 * interfaces with fixed or forwarding results and keeps a card's shadow drawable and padding in
 * step with the card's flags.
 */
package app.util

import ad.f_2
import ad.t_2
import android.graphics.Color
import android.view.View
import androidx.cardview.widget.CardView
import blood.heartrate.bloodsugar.blood.R
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import dh.h_2
import dh.m_2
import gh.f0_2
import gh.s0_2
import java.io.File
import jh.c1_2
import kotlin.math.ceil
import kotlin.math.pow
import me.l_2
import q5.c_2
import qh.d_2
import th.o0_2
import th.p0_2
import uh.p_2

class AppUtils : i8.a_2, l_2,
    c_2.c_3, f_2, y6.a_2 {
    companion object {
        var sharedInstance: AppUtils? = null
        /**
         * Created once when the companion is first loaded, separately from sharedInstance.
         */
        val instance: AppUtils = AppUtils()

        /**
         * When one of these arrays is passed to obtainStyledAttributes, each position becomes the
         * TypedArray index for that attribute, so reordering entries shifts every lookup.
         */
        val NAV_ACTION_ATTRS =
            intArrayOf(
                android.R.attr.id,
                R.attr.destination,
                R.attr.enterAnim,
                R.attr.exitAnim,
                R.attr.launchSingleTop,
                R.attr.popEnterAnim,
                R.attr.popExitAnim,
                R.attr.popUpTo,
                R.attr.popUpToInclusive,
                R.attr.popUpToSaveState,
                R.attr.restoreState
            )

        val NAV_ARGUMENT_ATTRS =
            intArrayOf(
                android.R.attr.name,
                android.R.attr.defaultValue,
                R.attr.argType,
                R.attr.nullable
            )

        val NAV_DEEP_LINK_ATTRS =
            intArrayOf(
                android.R.attr.autoVerify,
                R.attr.action,
                R.attr.mimeType,
                R.attr.uri
            )

        val NAV_GRAPH_ATTRS =
            intArrayOf(R.attr.startDestination)

        val NAV_DESTINATION_ATTRS =
            intArrayOf(
                android.R.attr.label,
                android.R.attr.id,
                R.attr.route
            )

        val LOTTIE_ATTRS =
            intArrayOf(
                R.attr.lottie_asyncUpdates,
                R.attr.lottie_autoPlay,
                R.attr.lottie_cacheComposition,
                R.attr.lottie_clipToCompositionBounds,
                R.attr.lottie_colorFilter,
                R.attr.lottie_defaultFontFileExtension,
                R.attr.lottie_enableMergePathsForKitKatAndAbove,
                R.attr.lottie_fallbackRes,
                R.attr.lottie_fileName,
                R.attr.lottie_ignoreDisabledSystemAnimations,
                R.attr.lottie_imageAssetsFolder,
                R.attr.lottie_loop,
                R.attr.lottie_progress,
                R.attr.lottie_rawRes,
                R.attr.lottie_renderMode,
                R.attr.lottie_repeatCount,
                R.attr.lottie_repeatMode,
                R.attr.lottie_speed,
                R.attr.lottie_url,
                R.attr.lottie_useCompositionFrameRate
            )
        val removedTaskSymbol = o6.i_2("REMOVED_TASK")
        val closedEmptySymbol = o6.i_2("CLOSED_EMPTY")
        val emptyArray = arrayOf<d_2>()
        /**
         * Each row holds the weights for one output component, and each column holds the weight of
         * one input component.
         */
        val lmsFromRgbMatrix = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )
        val lmsToRgbMatrix = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )
        /**
         * Scaled so that Y is 100, which matches the 0–100 range srgbChannelToLinear returns.
         */
        val whitePointD65 = floatArrayOf(95.047f, 100f, 108.883f)

        /**
         * Runs the action and discards its result; a failure is rethrown as the same object, with
         * cause attached as suppressed unless cause is null or is that same exception.
         */
        suspend fun runSuspendCatching(
            collector: c1_2,
            action: suspend (c1_2, Throwable?) -> Any?,
            cause: Throwable?
        ) {
            try {
                action(collector, cause)
            } catch (e: Throwable) {
                // Keep the original cause attached to the failure raised by the action
                if (cause != null && cause !== e) {
                    e.addSuppressed(cause)
                }
                throw e
            }
        }


        /**
         * The middle row sums to 1.0 (0.2126 + 0.7152 + 0.0722), so equal inputs give a Y value
         * equal to each input.
         */
        val rgbToXyzMatrix = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.95034480f)
        )

        /**
         * Applies the CIE lightness inverse at L* = 50: (66 / 116)³ × 100 ≈ 18.42.
         */
        fun midGrayLuminance(): Float =
            Math.pow((50.0 + 16.0) / 116.0, 3.0).toFloat() * 100f

        /**
         * Treats a* and b* as zero, so fx, fy and fz are equal and the result is a neutral gray.
         * For lightness 50, fy = 0.569, its cube is 0.1842, and the values handed to y3.a_2.a are
         * about 17.51, 18.42 and 20.06.
         */
        fun labToArgb(lightness: Float): Int {
            // Only values strictly outside 1..99 are clamped, so exactly 1 or 99 still go through
            // the formula.
            if (lightness < 1f) return Color.BLACK
            if (lightness > 99f) return Color.WHITE
            val fy = (lightness + 16f) / 116f
            val fx = fy
            val fz = fy
            val xr = if (fx * fx * fx > 0.008856452f) fx * fx * fx else (116f * fx - 16f) / 903.2963f
            // The lightness > 8 test gives the same split as the cube test on fy, because 903.2963
            // × 0.008856452 ≈ 8.
            val yr = if (lightness > 8f) ((lightness + 16f) / 116f).let { it * it * it }
            else lightness / 903.2963f
            val zr = if (fz * fz * fz > 0.008856452f) fz * fz * fz else (116f * fz - 16f) / 903.2963f
            return y3.a_2.a(
                xr * whitePointD65[0],
                yr * whitePointD65[1],
                zr * whitePointD65[2]
            )
        }

        /**
         * Maps 0..255 onto 0..100 in linear light. For example, 255 gives 100, 0 gives 0, and 10
         * falls in the linear branch at about 0.30. Inputs are not clamped.
         */
        fun srgbChannelToLinear(channel: Int): Float {
            val value = channel / 255f
            val linear = if (value <= 0.04045f) value / 12.92f
            else ((value + 0.055f) / 1.055f).pow(2.4f).toFloat()
            return linear * 100f
        }

        /**
         * The comparison is case-sensitive, so "get" or "head" counts as needing a body.
         */
        fun requiresBody(method: String) = method != "GET" && method != "HEAD"

        // Builds the data store holder on a background scope
        fun createDataStoreDelegate(name: String): q4.c_2 {
            val produceMigrations = q4.a_2.d
            val scope = f0_2.a(s0_2.b.plus(b.f_2.d()))
            // A new scope is built on every call, so each holder gets its own scope.
            return q4.c_2(name, produceMigrations, scope)
        }

        fun createNullableSerializer(
            name: String,
            serializer: d_2
        ) =
            o0_2(name, p0_2(serializer))

        /**
         * Uses a safe cast; any decoder that is not a uh.g makes error throw IllegalStateException
         * naming the actual class.
         */
        fun sh.d_2.asJsonDecoder() =
            this as? uh.g
                ?: error("This serializer can be used only with Json format." + "Expected Decoder to be JsonDecoder, got ${this::class}")

        /**
         * The same check applies on the encoding side against p_2.
         */
        fun sh.e_2.asJsonEncoder() =
            this as? p_2
                ?: error("This serializer can be used only with Json format." + "Expected Encoder to be JsonEncoder, got ${this::class}")

        /**
         * The kind is fixed to rh.l_2.a_2.a, the one kind buildSerialDescriptor refuses. require
         * throws IllegalArgumentException when eh.j_2.B0 reports the name as blank.
         */
        fun buildClassSerialDescriptor(
            serialName: String,
            vararg typeParameters: rh.e_2,
            builder: Function1<rh.a_2, Unit>
        ): rh.f_2 {
            require(!eh.j_2.B0(serialName)) { "Blank serial names are prohibited" }
            val sdBuilder = rh.a_2(serialName)
            // The builder must run first, because the element count passed below is read from
            // sdBuilder.b after it returns.
            builder(sdBuilder)
            return rh.f_2(
                serialName,
                rh.l_2.a_2.a,
                sdBuilder.b.size,
                jg.i_2.H0(typeParameters),
                sdBuilder
            )
        }

        fun buildSerialDescriptor(
            serialName: String,
            kind: rh.k_2,
            vararg typeParameters: rh.e_2,
            builder: Function1<rh.a_2, Unit>
        ): rh.f_2 {
            require(!eh.j_2.B0(serialName)) { "Blank serial names are prohibited" }
            // Class descriptors must go through buildClassSerialDescriptor, so the two builders
            // never share a kind.
            require(kind != rh.l_2.a_2.a) {
                ("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            val sdBuilder = rh.a_2(serialName)
            builder(sdBuilder)
            return rh.f_2(
                serialName,
                kind,
                sdBuilder.b.size,
                jg.i_2.H0(typeParameters),
                sdBuilder
            )
        }

        // Walks up from this view and returns the first controller found on the way
        fun View.findNavController(): c5.i_2 {
            val views = h_2.R(c5.d0_2.d, this)
            val transform = c5.e0_2.d
            val controllers = m_2.S(
                dh.q_2(
                    views,
                    transform
                )
            ).iterator()
            // Only the first element is taken. An empty chain, or a first element that is null,
            // ends in error with an IllegalStateException naming the view.
            return (if (!controllers.hasNext()) null else controllers.next()) as c5.i_2?
                ?: error("View $this does not have a NavController set")
        }
    }

    /**
     * Copies the config's five fields, in order, into a new r5.d_2.
     */
    override fun a(config: c_2.b_2): c_2 =
        r5.d_2(
            config.a,
            config.b,
            config.c,
            config.d,
            config.e
        )

    /**
     * Returns a fresh empty map on each call, so no two callers share one.
     */
    override fun construct(): Any = mutableMapOf<Any, Any?>()

    /**
     * Returns null for every key.
     */
    override fun b(key: d8.e_2): File? = null

    override fun c(key: d8.e_2, writer: g8.g) {}

    /**
     * Passes the container unchanged to the registrar's getComponents lambda.
     */
    override fun g(container: t_2): Any? = AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)

    /**
     * Throws ClassCastException unless the delegate is a CardView.a whose drawable is an i3.b_2.
     */
    fun updateCardViewPadding(cardViewDelegate: i3.a_2, elevation: Float) {
        val delegate = cardViewDelegate as CardView.a
        val background = delegate.a as i3.b_2
        val useCompatPadding = delegate.`this$0`.getUseCompatPadding()
        val preventCornerOverlap = delegate.`this$0`.getPreventCornerOverlap()
        // The drawable is recomputed and redrawn only when elevation or either flag differs from
        // what it holds, so repeat calls with the same values cost nothing.
        if (elevation != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = elevation
            background.f = useCompatPadding
            background.g = preventCornerOverlap
            background.c(null)
            background.invalidateSelf()
        }
        if (!delegate.`this$0`.getUseCompatPadding()) {
            // Without compat padding, every side is zero whatever the elevation.
            delegate.a(0, 0, 0, 0)
        } else {
            val shadowDrawable = delegate.a as i3.b_2
            val shadowSize = shadowDrawable.e
            val maxRadius = shadowDrawable.a
            // With corner-overlap prevention off, the width is just the shadow size. ceil rounds
            // any fraction up, so a shadow of 4.3 gives 5.
            val dimension = if (delegate.`this$0`.getPreventCornerOverlap()) ((1.0 - i3.c_2.a) * maxRadius + shadowSize).toFloat() else shadowSize
            val horizontalPadding = ceil(dimension.toDouble()).toInt()
            val verticalPadding = ceil(
                i3.c_2.a(
                    shadowSize,
                    maxRadius,
                    delegate.`this$0`.getPreventCornerOverlap()
                ).toDouble()
            ).toInt()
            // The first and third values are equal, and so are the second and fourth.
            delegate.a(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
    }
}
