/*
 * Wraps the platform MeasurementManager's callback-based calls as suspend functions behind an
 * abstract base. Each call suspends a cancellable coroutine. It hands the manager an executor that
 * runs the callback on whatever thread delivers it, plus an OutcomeReceiver adapted from the
 * continuation. The coroutine then resumes with the reported result or throws the reported error.
 */
package app.measurement

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Callers depend only on these three suspending calls; the nested class supplies them from the
 * system service.
 */
abstract class MeasurementOperations {

    abstract suspend fun getApiStatus(): Int

    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)

    abstract suspend fun registerTrigger(trigger: Uri)

    /**
     * Implementation of [MeasurementOperations] backed by the platform [MeasurementManager].
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class MeasurementManagerOperations(context: Context) : MeasurementOperations() {
        // Fetched once at construction and shared by every call below.
        private val mMeasurementManager: MeasurementManager =
            context.getSystemService(MeasurementManager::class.java)

        override suspend fun getApiStatus(): Int {
            // asOutcomeReceiver resumes the continuation with the status integer on success, or
            // with the exception on error.
            return suspendCancellableCoroutine<Int> { cont ->
                mMeasurementManager.getMeasurementApiStatus(
                    Executor { it.run() }, cont.asOutcomeReceiver())
            }
        }

        override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
            // The result value is discarded; the call only waits until the manager reports success
            // or throws its error, and a null input event is passed through unchanged.
            suspendCancellableCoroutine<Any> { cont ->
                mMeasurementManager.registerSource(
                    attributionSource,
                    inputEvent,
                    Executor { it.run() },
                    cont.asOutcomeReceiver()
                )
            }
        }

        override suspend fun registerTrigger(trigger: Uri) {
            // Same pattern as registerSource: it suspends until the platform accepts or rejects
            // the trigger URI.
            suspendCancellableCoroutine<Any> { cont ->
                mMeasurementManager.registerTrigger(
                    trigger,
                    Executor { it.run() },
                    cont.asOutcomeReceiver()
                )
            }
        }

        /** Always fails with a NullPointerException. */
        suspend fun deleteRecords(deletionRequest: DeletionParams) {
            suspendCancellableCoroutine<Any> {
                DeletionRequest.Builder()
                throw NullPointerException()
            }
        }

        /** Always fails with a NullPointerException. */
        suspend fun registerWebSource(webSourceRequest: WebSourceParams) {
            suspendCancellableCoroutine<Any> {
                throw NullPointerException()
            }
        }

        /** Always fails with a NullPointerException. */
        suspend fun registerWebTrigger(webTriggerRequest: WebTriggerParams) {
            suspendCancellableCoroutine<Any> {
                throw NullPointerException()
            }
        }
    }
}
