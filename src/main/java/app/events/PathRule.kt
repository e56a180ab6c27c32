/*
 * Keeps path rules parsed from JSON in one shared CopyOnWriteArraySet: RuleParser makes a PathRule
 * for each usable entry and adds it to the set reached through rules. Both getters return null
 * when the a_2.b check is true or the read throws, and pass the throwable to a_2.a.
 */
package app.events

import eh.n
import org.json.JSONObject
import v9.a_2
import java.util.concurrent.CopyOnWriteArraySet

class PathRule {
    private val eventName: String
    private val keys: List<String>
    private val pathValue: String

    constructor(
        eventName: String,
        keys: List<String>,
        pathValue: String
    ) {
        this.eventName = eventName
        this.keys = keys
        this.pathValue = pathValue
    }

    companion object {
        /**
         * PathRule keeps the default equals, so every added instance stays, even one with the same
         * name and keys; parsing again adds to the set instead of replacing it.
         */
        private val ruleSet = CopyOnWriteArraySet<PathRule>()

        @JvmStatic
        val rules: CopyOnWriteArraySet<PathRule>?
            get() = if (a_2.b(PathRule::class.java)) {
                null
            } else {
                try {
                    ruleSet
                } catch (e: Throwable) {
                    a_2.a(PathRule::class.java, e)
                    null
                }
            }
    }

    val eventNameLocked: String?
        get() = if (a_2.b(this)) {
            null
        } else {
            try {
                eventName
            } catch (e: Throwable) {
                a_2.a(this, e)
                null
            }
        }

    object RuleParser {
        // Each entry maps a name to {"k": comma-separated keys, "v": value}
        @JvmStatic
        fun parseRules(json: JSONObject) {
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Entries that are not objects, or whose "k" is empty or missing, are skipped; a
                // missing "v" becomes an empty string.
                val rule = json.optJSONObject(key) ?: continue
                val k = rule.optString("k")
                val v = rule.optString("v")
                if (k.isEmpty()) {
                    continue
                }
                val pathRules = rules
                val pathRule = PathRule(
                    key,
                    n.a1(k, arrayOf(","), 0, 6),
                    v
                )
                pathRules!!.add(pathRule)
            }
        }
    }
}
