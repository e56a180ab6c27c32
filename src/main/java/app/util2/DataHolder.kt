/*
 * Holds one untyped value whose meaning depends on which constructor built it. Each method casts
 * the value back to the type it needs: a BloodPressureDao for record queries, a List of
 * TrimPathContent for trimming a Path, or a File for reading settings JSON. The Int constructor
 * picks an empty container by code. Using a method on a holder built for another type fails with a
 * cast error; only readSettingsJson turns that error into null.
 */
package app.util2

import ai.healthtracker.android.base.core.data.BloodPressureDao
import android.content.Context
import android.graphics.Path
import android.util.Log
import com.airbnb.lottie.animation.content.TrimPathContent
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation
import com.airbnb.lottie.utils.Utils
import java.io.File
import java.io.FileInputStream
import ld.b_2
import org.json.JSONObject

class DataHolder {
    @JvmField
    var value: Any?

    constructor(value: Context) {
        this.value = value
    }

    constructor(value: BloodPressureDao) {
        this.value = value
    }

    constructor(value: Int) {
        // Codes not listed, such as 0 or 4, fall through to an empty HashMap.
        this.value = when (value) {
            3 -> ArrayList<Any?>()
            5 -> null
            6 -> LinkedHashSet<Any?>()
            else -> HashMap<Any?, Any?>()
        }
    }
    fun loadRecordsAfter(tagId: Int, fromTime: Long): List<*> {
        val dao = value as BloodPressureDao
        // Tag 5 reads records regardless of their tag
        return if (tagId == 5) {
            dao.getRecordAfterDate(fromTime)
        } else {
            dao.getRecordByTagAfterDate(tagId, fromTime)
        }
    }
    fun drawSegments(canvas: Path) {
        // Walks the list from last index to first and skips null or hidden entries. Start and end
        // are divided by 100 and offset by 360, so a start of 25 becomes 0.25.
        var i = (value as List<*>).size
        while (true) {
            i--
            if (i < 0) break
            val trimPath = (value as List<*>)[i] as TrimPathContent?
            if (!(trimPath == null || trimPath.isHidden)) {
                Utils.applyTrimPathIfNeeded(
                    canvas,
                    (trimPath.start as FloatKeyframeAnimation).floatValue / 100.0f,
                    (trimPath.end as FloatKeyframeAnimation).floatValue / 100.0f,
                    (trimPath.offset as FloatKeyframeAnimation).floatValue / 360.0f
                )
            }
        }
    }
    fun readSettingsJson(): JSONObject? {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
        var fileInputStreamRef: FileInputStream? = null
        try {
            val settingsFile = value as File
            return if (settingsFile.exists()) {
                fileInputStreamRef = FileInputStream(settingsFile)
                val jsonObject = JSONObject(gd.h_2.k(fileInputStreamRef))
                jsonObject
            } else {
                Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
                null
            }
        } catch (e: Exception) {
            // Any failure, including a wrong value type, an unreadable file or malformed JSON,
            // yields null.
            return null
        } finally {
            // This runs on every path, even when the file was missing and the stream is still
            // null.
            gd.h_2.a(fileInputStreamRef)
        }
    }
    constructor(value: b_2){
        this.value = File(value.b_5, "com.crashlytics.settings.json")
    }
}
