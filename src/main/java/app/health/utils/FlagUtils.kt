/*
 * Runs feature-usage flag writes and reads on the IO dispatcher. isFunUsed loads the stored
 * integer and tests the bit for ids 2001 to 2003 with hasFlag.
 */
package app.health.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveFunUsedFlag(flagId: Int) {
    withContext(Dispatchers.IO) {
        FunFlagSaver(flagId).save()
    }
}

suspend fun isFunUsed(flagType: Int): Boolean {
    val flag: Int = withContext(Dispatchers.IO) { getBeforeFlag() }
    // Each feature id maps to one bit of the stored flag
    return when (flagType) {
        2001 -> flag.hasFlag(1)
        2002 -> flag.hasFlag(2)
        2003 -> flag.hasFlag(4)
        else -> false
    }
}

/**
 * Parses as (this and flag) == flag, so it is true only when every bit of flag is set:
 * 5.hasFlag(4) is true, 5.hasFlag(2) is false, and a zero mask is always true.
 */
fun Int.hasFlag(flag: Int): Boolean {
    return this and flag == flag
}
