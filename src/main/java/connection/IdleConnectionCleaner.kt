/*
 * Scans the pool once per run, counting connections that are in use and connections that are idle,
 * and picks the one that has been idle the longest. The return value is the delay in nanoseconds
 * before the next run: 0 after evicting a connection or when a recheck fails, the time left until
 * the longest-idle connection expires, the full keep-alive when every connection is busy, or -1
 * when the pool holds none.
 */
package connection

import concurrent.Task
import threads.closeQuietly

/**
 * 空闲连接清理任务：
 * 定期扫描连接池，干掉"空闲太久/数量太多"的连接
 */
internal class IdleConnectionCleaner(
    private val pool: RealConnectionPool, name: String
) : Task(name, true) {

    override fun runOnce(): Long {
        val now = System.nanoTime()
        // MIN_VALUE makes the first idle connection the candidate.
        var longestIdleDurationNs = Long.MIN_VALUE
        var longestIdleConnection: RealConnection? = null
        var inUseConnectionCount = 0
        var idleConnectionCount = 0

        // 1. 遍历所有连接，找出最空闲的连接
        for (connection in pool.connections) {
            // Each connection is locked while its allocation count is pruned and its idle time is
            // read.
            synchronized(connection) {
                if (pool.pruneAndGetAllocationCount(connection, now) > 0) {
                    inUseConnectionCount++  // 还有流在用，不碰
                    return@synchronized
                }

                idleConnectionCount++      // 完全空闲才参与"踢人"评选
                val idleDurationNs = now - connection.idleAtNs
                if (idleDurationNs > longestIdleDurationNs) {
                    longestIdleDurationNs = idleDurationNs
                    longestIdleConnection = connection
                }
            }
        }

        return when {
            // 2. 最空闲连接已经超期 or 空闲连接超额，直接关门
            longestIdleDurationNs >= pool.keepAliveDurationNs ||
            idleConnectionCount > pool.maxIdleConnections-> {
                val connection = longestIdleConnection!!
                synchronized(connection) {
                    if (connection.calls.isNotEmpty()) return 0
                    // This confirms that the connection was not reused after the scan. For
                    // example, with now=1000 and idleAtNs=400, longest idle is 600; if idleAtNs
                    // has since moved to 700, 700+600≠1000 and the run returns 0 to scan again.
                    if (connection.idleAtNs + longestIdleDurationNs != now) return 0
                    connection.noNewExchanges = true
                    pool.connections.remove(connection)
                }
                connection.socket().closeQuietly()
                // 池子清零后，所有 cleanup 任务一起停工
                if (pool.connections.isEmpty()) pool.cleanupQueue.cancelAll()
                0 // 立即再跑一圈
            }

            // 3. 还有空闲连接，告诉调度器"多久后再来检查"
            idleConnectionCount > 0 -> pool.keepAliveDurationNs - longestIdleDurationNs

            // 4. 清一色繁忙连接，keepAliveDurationNs 后再扫一遍
            inUseConnectionCount > 0 -> pool.keepAliveDurationNs

            // 5. 池子为空，任务歇业
            else -> -1
        }
    }
}
