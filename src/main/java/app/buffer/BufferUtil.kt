/*
 * Reads Okio Buffer contents directly. One helper consumes a line that ends at a known newline
 * index, dropping its terminator. The other walks an Options trie across the buffer's ring of
 * segments to find which option the leading bytes match. It only reads and does not consume.
 */
package app.buffer

import okio.Buffer
import okio.Options
import okio.Segment

/**
 * SELECT_NONE and SELECT_EOF share the value -1, so only SELECT_TRUNCATED (-2) is a distinct
 * result.
 */
private const val SELECT_NONE = -1
private const val SELECT_EOF = -1
private const val SELECT_TRUNCATED = -2

internal val hexDigits = "0123456789abcdef".toByteArray()

/*
   1、获取buffer中头部的一行utf8字符串
   2、如果buffer中的数据，符合换行，那么消耗对应的字节
 */
internal fun Buffer.readUtf8Line(newline: Long): String {
  // newline must be the index of a '\n'. For "ab\r\n", newline is 3 and byte 2 is '\r', so "ab" is
  // read and two bytes are skipped. For "ab\n", newline is 2, so "ab" is read and one byte is
  // skipped.
  return if (newline > 0 && getByte(newline - 1) == '\r'.code.toByte()) {
    // Read everything until '\r\n', then skip the '\r\n'.
    val result = readUtf8(newline - 1L)
    skip(2L)
    result

  } else {
    // Read everything until '\n', then skip the '\n'.
    val result = readUtf8(newline)
    skip(1L)
    result
  }
}


/**
 *  用于匹配 options中的数据
 */
internal fun Buffer.selectOption(options: Options, selectTruncated: Boolean): Int {
  // An empty buffer has no head segment, so no option can match.
  val head = this.head ?: return if (selectTruncated) SELECT_TRUNCATED else SELECT_EOF

  var headSegment: Segment? = head
  var headData = head.data
  var headPos = head.pos
  var headLimit = head.limit

  // Each trie node starts with a count and then a prefix option index or -1. A negative count
  // marks a scan node of that many literal bytes; a non-negative count marks a select node with
  // that many alternatives.
  val data = options.trie
  var triePos = 0

  var prefixIndex = SELECT_NONE

  scanTrie@ while (true) {
    val nodeOptions = data[triePos++]
    val nodePrefix = data[triePos++]

    if (nodePrefix != SELECT_NONE) {
      prefixIndex = nodePrefix
    }

    // Input ended exactly at a node boundary, so prefixIndex holds the longest option that fully
    // matched.
    if (headSegment == null) {
      break
    }

    var nextStep = 0
    var nextPos = 0

    if (nodeOptions < 0) {
      // 扫描节点：逐字节比较一段连续的字节
      val trieLimit = triePos + -1 * nodeOptions
      while (true) {
        nextPos = headPos + 1
        val byte = headData[headPos].toInt() and 0xff
        if (byte != data[triePos++]) return prefixIndex
        val scanComplete = triePos == trieLimit

        // 如果当前Segment读完，那么就把数据转接到下一个节点
        if (nextPos == headLimit) {
          headSegment = headSegment!!.next!!
          nextPos = headSegment.pos
          headData = headSegment.data
          headLimit = headSegment.limit

          // 如果遍历完成一遍
          if (headSegment === head) {
            // Segments form a ring, so coming back to head means the buffer is used up; if scan
            // bytes remain, the input is truncated.
            if (!scanComplete) break@scanTrie
            headSegment = null
          }
        }

        if (scanComplete) {
          nextStep = data[triePos]
          break
        }
        headPos = nextPos
      }
    } else {
      // 选择节点：在若干候选字节中查找当前字节
      nextPos = headPos + 1
      val byte = headData[headPos].toInt() and 0xff
      val trieLimit = triePos + nodeOptions
      while (true) {
        if (triePos == trieLimit) return prefixIndex
        if (byte == data[triePos]) {
          // A select node stores its alternative bytes first and then the same number of next
          // steps, so a byte's step sits nodeOptions entries after it.
          nextStep = data[triePos + nodeOptions]

          // 更新 headSegment接下去执行
          if (nextPos == headLimit) {
            headSegment = headSegment!!.next!!
            nextPos = headSegment.pos
            headData = headSegment.data
            headLimit = headSegment.limit

            if (headSegment === head) {
              headSegment = null
            }
          }
          break
        }
        triePos++
      }
    }

    // 非负值为匹配到的索引，负值为下一个节点的位置
    if (nextStep >= 0) return nextStep
    // A negative step encodes the trie position of the next node.
    triePos = -nextStep
    headPos = nextPos
  }

  // 缓冲区数据在匹配完成前耗尽
  return if (selectTruncated) SELECT_TRUNCATED else prefixIndex
}
