/*
 * Holds one article card: its read and like counts as display strings, a hot flag, image and title
 * resources, and a category code plus an item code. Equality and hashing are written by hand over
 * the same seven fields, so equal beans always hash alike.
 */
package app.core.tasks

class InfoBean(
    val readNum: String,
    val likeNum: String,
    val isHot: Boolean,
    val imgRes: Int,
    var titleRes: Int,
    val type: Int,
    val defType: Int
) {
    /**
     * Two beans are equal only when all seven fields match. Counts compare as text, so "1000+" and
     * "1,000+" count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoBean) return false
        if (imgRes != other.imgRes) return false
        if (titleRes != other.titleRes) return false
        if (type != other.type) return false
        if (defType != other.defType) return false
        if (isHot != other.isHot) return false
        if (readNum != other.readNum) return false
        if (likeNum != other.likeNum) return false
        return true
    }

    override fun toString() =
        "InfoBean(imgRes=$imgRes, titleRes=$titleRes, type=$type, defType=$defType, isHot=$isHot, readNum=$readNum, likeNum=$likeNum)"

    /**
     * Folds each field into the result by multiplying by 31 and adding. A Boolean adds 1 or 0, and
     * the two count strings add their own hashes.
     */
    override fun hashCode(): Int {
        var result = imgRes
        result = 31 * result + titleRes
        result = 31 * result + type
        result = 31 * result + defType
        result = 31 * result + (if (isHot) 1 else 0)
        result = 31 * result + readNum.hashCode()
        result = 31 * result + likeNum.hashCode()
        return result
    }
}
