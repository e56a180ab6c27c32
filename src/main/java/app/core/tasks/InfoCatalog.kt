/*
 * Serves article data from one shared catalog object: summary lists for home screens and full
 * detail pages. Callers reach the object through Holder.instance, and it holds nullable item lists
 * that init hands to InfoCoreInitJob to work on. While items is null, the summary methods return
 * empty lists and the page builders fall back to default statistics. itemsByCategory and
 * topItemsByCategory filter items by type and copy them into InfoHomeContentBean rows.
 * pageByCategory routes a category and id to a hard-coded page of image and string resources,
 * delegating category 6003 to pageById, and takes the page's hot flag and read and like counts
 * from the first item whose defType equals the id.
 */
package app.core.tasks

import blood.heartrate.bloodsugar.blood.R

/**
 * Holds public, mutable lists with no locking, so readers see whatever lists were last assigned.
 * Every lookup treats a null items list as empty rather than failing.
 */
class InfoCatalog {

    /**
     * A named companion, so callers can write InfoCatalog.instance or InfoCatalog.Holder.instance.
     */
    companion object Holder {
        /**
         * Built on the first read of instance, and that same object is returned afterwards.
         * LazyThreadSafetyMode.NONE means the creation takes no lock.
         */
        val instance: InfoCatalog by lazy(LazyThreadSafetyMode.NONE) {
            // Creating the object only runs the constructor. The lists stay null until init runs
            // or something assigns them directly.
            InfoCatalog()
        }
    }


    /**
     * Starts null and is never assigned inside this class, so any reader must handle null.
     */
    var blocks: List<InfoHomeBean>? = null

    /** Called by BaseApp at start: InfoCoreInitJob fills items, secondaryItems and blocks. */
    fun init() {
        // Constructs the job with this catalog and runs it at once through its invoke operator, so
        // the job's work on this instance starts before init returns.
        InfoCoreInitJob(this)()
    }

    /**
     * The one list every lookup here reads. Summaries match entries on type, and page statistics
     * match on defType. While it is null, the summary methods return empty lists, and pages get
     * isHot false with empty read and like strings.
     */
    var items: List<InfoBean>? = null

    /**
     * Same element type as items but a separate list. None of the lookups in this class consult
     * it, so an entry placed here does not show up in summaries or page counts.
     */
    var secondaryItems: List<InfoBean>? = null


    // A limit of 0 returns every match in order; otherwise a random pick of up to `limit` items.
    fun itemsByCategory(
        category: Int,
        limit: Int
    ): List<InfoHomeContentBean> {
        // Read once into a local so the whole filter works on one list even if items is reassigned
        // midway. A null list ends the call with an empty result.
        val source = items ?: return emptyList()
        // Filtering happens before the limit, so limit counts only matches. Example: with 5 items
        // of this type, limit 3 gives 3 of them at random, limit 10 gives all 5 in random order,
        // and limit 0 keeps all 5 in list order. A negative limit makes take throw
        // IllegalArgumentException.
        val filtered = source
            .filter { it.type == category }
            .let { if (limit == 0) it else it.shuffled().take(limit) }
        // Each match becomes a new InfoHomeContentBean that keeps the item's own isHot flag,
        // unlike topItemsByCategory.
        return filtered.map {
            InfoHomeContentBean(
                it.readNum,
                it.likeNum,
                it.isHot,
                it.imgRes,
                it.titleRes,
                it.defType,
                it.type
            )
        }
    }

    /**
     * Picks up to 3 random items whose type equals category. With 2 matches it returns both in
     * shuffled order, and with none it returns an empty list, as it also does when items is null.
     * Unlike itemsByCategory, it always shuffles and clears the hot flag on every returned row.
     */
    fun topItemsByCategory(category: Int): List<InfoHomeContentBean> {
        val source = items ?: return emptyList()
        // Shuffling comes before take(3), so repeated calls can return different sets and
        // different orders.
        return source
            .filter { it.type == category }
            .shuffled()
            .take(3)
            .map {
                // isHot is passed as a literal false, so no row from this method is flagged hot
                // even when its source item is.
                InfoHomeContentBean(
                    it.readNum,
                    it.likeNum,
                    false,
                    it.imgRes,
                    it.titleRes,
                    it.defType,
                    it.type
                )
            }
    }

    /**
     * Builds the detail page for one article. category selects a group of ids: 6001, 6002 and 6004
     * are handled here, and 6003 goes through pageById. Any other category gives an empty page
     * tagged 6001. Within a group, known ids return a fixed image and rows of string resources.
     * Unknown ids return image 0 and no rows, but still copy statistics when an item's defType
     * matches. The id is not checked against the category, so pageByCategory(6001, 6118) falls
     * into the 6001 else branch. Each call builds new bean objects.
     */
    fun pageByCategory(category: Int, infoId: Int): InfoDetBean {
        // when is used as an expression, so the last value of whichever branch runs is what the
        // function returns.
        return when (category) {
            // Handles ids 6101 to 6109.
            6001 -> {
                // Searches all items, not only those of this category, and takes the first match.
                // If two items share a defType, the later one's counts are never used. With no
                // match, every page below gets isHot false and empty read and like strings.
                val info = items?.firstOrNull { it.defType == infoId }
                // The branch order does not matter, because each case is a distinct constant; 6105
                // to 6109 appearing before 6101 changes nothing.
                when (infoId) {
                    // Eight rows in all: the title row, then seven heading-and-text rows, the
                    // seventh closing the page.
                    6105 -> {
                        // Every page in this file follows the same row layout. A title-only row
                        // with isEnd true comes first. Body rows pair a heading with text and
                        // use isEnd false. A closing row with isEnd true comes last.
                        // Image and string names share the id's last digit, so 6105 uses
                        // info_bp_5.
                        InfoDetBean(R.mipmap.info_bp_5, category, infoId, info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"", listOf(
                            InfoDetChildBean(R.string.info_bp_5_title, 0, 0, true),
                            InfoDetChildBean(0, R.string.info_bp_5_title_det_title_1, R.string.info_bp_5_title_det_content_1, false),
                            InfoDetChildBean(0, R.string.info_bp_5_title_det_title_2, R.string.info_bp_5_title_det_content_2, false),
                            InfoDetChildBean(0, R.string.info_bp_5_title_det_title_3, R.string.info_bp_5_title_det_content_3, false),
                            InfoDetChildBean(0, R.string.info_bp_5_title_det_title_4, R.string.info_bp_5_title_det_content_4, false),
                            InfoDetChildBean(0, R.string.info_bp_5_title_det_title_5, R.string.info_bp_5_title_det_content_5, false),
                            InfoDetChildBean(0, R.string.info_bp_5_title_det_title_6, R.string.info_bp_5_title_det_content_6, false),
                            InfoDetChildBean(0, R.string.info_bp_5_title_det_title_7, R.string.info_bp_5_title_det_content_7, true),
                        ))
                    }

                    // Six rows: title, then five body rows, the fifth closing.
                    6106 -> {
                        InfoDetBean(R.mipmap.info_bp_6, category, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"", listOf(
                            InfoDetChildBean(R.string.info_bp_6_title, 0, 0, true),
                            InfoDetChildBean(0, R.string.info_bp_6_title_det_title_1, R.string.info_bp_6_title_det_content_1, false),
                            InfoDetChildBean(0, R.string.info_bp_6_title_det_title_2, R.string.info_bp_6_title_det_content_2, false),
                            InfoDetChildBean(0, R.string.info_bp_6_title_det_title_3, R.string.info_bp_6_title_det_content_3, false),
                            InfoDetChildBean(0, R.string.info_bp_6_title_det_title_4, R.string.info_bp_6_title_det_content_4, false),
                            InfoDetChildBean(0,  R.string.info_bp_6_title_det_title_5, R.string.info_bp_6_title_det_content_5, true),
                        ))
                    }

                    // Five rows: title, then four body rows, the fourth closing.
                    6107 -> {
                        InfoDetBean(R.mipmap.info_bp_7, category, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"", listOf(
                            InfoDetChildBean(R.string.info_bp_7_title, 0, 0, true),
                            InfoDetChildBean(0, R.string.info_bp_7_title_det_title_1, R.string.info_bp_7_title_det_content_1, false),
                            InfoDetChildBean(0, R.string.info_bp_7_title_det_title_2, R.string.info_bp_7_title_det_content_2, false),
                            InfoDetChildBean(0, R.string.info_bp_7_title_det_title_3, R.string.info_bp_7_title_det_content_3, false),
                            InfoDetChildBean(0, R.string.info_bp_7_title_det_title_4, R.string.info_bp_7_title_det_content_4, true),
                        ))
                    }

                    // Six rows: title, then five body rows, the fifth closing.
                    6108 -> {
                        InfoDetBean(R.mipmap.info_bp_8, category, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"", listOf(
                            InfoDetChildBean(R.string.info_bp_8_title, 0, 0, true),
                            InfoDetChildBean(0, R.string.info_bp_8_title_det_title_1, R.string.info_bp_8_title_det_content_1, false),
                            InfoDetChildBean(0, R.string.info_bp_8_title_det_title_2, R.string.info_bp_8_title_det_content_2, false),
                            InfoDetChildBean(0, R.string.info_bp_8_title_det_title_3, R.string.info_bp_8_title_det_content_3, false),
                            InfoDetChildBean(0, R.string.info_bp_8_title_det_title_4, R.string.info_bp_8_title_det_content_4, false),
                            InfoDetChildBean(0, R.string.info_bp_8_title_det_title_5, R.string.info_bp_8_title_det_content_5, true),
                        ))
                    }

                    // Five rows: title, then four body rows, the fourth closing.
                    6109 -> {
                        InfoDetBean(R.mipmap.info_bp_9, category, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"", listOf(
                            InfoDetChildBean(R.string.info_bp_9_title, 0, 0, true),
                            InfoDetChildBean(0, R.string.info_bp_9_title_det_title_1, R.string.info_bp_9_title_det_content_1, false),
                            InfoDetChildBean(0, R.string.info_bp_9_title_det_title_2, R.string.info_bp_9_title_det_content_2, false),
                            InfoDetChildBean(0, R.string.info_bp_9_title_det_title_3, R.string.info_bp_9_title_det_content_3, false),
                            InfoDetChildBean(0, R.string.info_bp_9_title_det_title_4, R.string.info_bp_9_title_det_content_4, true),
                        ))
                    }

                    // This page opens with a row that holds both the title and text, with isEnd
                    // false instead of the usual title-only row.
                    6101 -> {
                        // The opening row fills the first and third arguments and leaves the
                        // second 0. Four body rows follow, and the fourth carries isEnd true.
                        InfoDetBean(R.mipmap.info_bp_1, category, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"", listOf(
                            InfoDetChildBean(R.string.info_bp_1_title, 0, R.string.info_bp_1_title_det_content, false),
                            InfoDetChildBean(0, R.string.info_bp_1_title_det_title_1, R.string.info_bp_1_title_det_content_1, false),
                            InfoDetChildBean(0, R.string.info_bp_1_title_det_title_2, R.string.info_bp_1_title_det_content_2, false),
                            InfoDetChildBean(0, R.string.info_bp_1_title_det_title_3, R.string.info_bp_1_title_det_content_3, false),
                            InfoDetChildBean(0, R.string.info_bp_1_title_det_title_4, R.string.info_bp_1_title_det_content_4, true),
                        ))
                    }

                    // Here the closing row has no heading, only text. isEnd stays true.
                    6102 -> {
                        // The missing heading is passed as 0, the same value used for unused slots
                        // in every other row. That gives five rows in all.
                        InfoDetBean(R.mipmap.info_bp_2, category, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"", listOf(
                            InfoDetChildBean(R.string.info_bp_2_title, 0, 0, true),
                            InfoDetChildBean(0, R.string.info_bp_2_title_det_title_1, R.string.info_bp_2_title_det_content_1, false),
                            InfoDetChildBean(0, R.string.info_bp_2_title_det_title_2, R.string.info_bp_2_title_det_content_2, false),
                            InfoDetChildBean(0, R.string.info_bp_2_title_det_title_3, R.string.info_bp_2_title_det_content_3, false),
                            InfoDetChildBean(0, 0, R.string.info_bp_2_title_det_content_4, true),
                        ))
                    }

                    // Same shape as 6102: three body rows, then a text-only closing row.
                    6103 -> {
                        InfoDetBean(R.mipmap.info_bp_3, category, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"", listOf(
                            InfoDetChildBean(R.string.info_bp_3_title, 0, 0, true),
                            InfoDetChildBean(0, R.string.info_bp_3_title_det_title_1, R.string.info_bp_3_title_det_content_1, false),
                            InfoDetChildBean(0, R.string.info_bp_3_title_det_title_2, R.string.info_bp_3_title_det_content_2, false),
                            InfoDetChildBean(0, R.string.info_bp_3_title_det_title_3, R.string.info_bp_3_title_det_content_3, false),
                            InfoDetChildBean(0, 0, R.string.info_bp_3_title_det_content_4, true),
                        ))
                    }


                    // Six rows: title, then five body rows, the fifth closing.
                    6104 -> {
                        InfoDetBean(R.mipmap.info_bp_4, category, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"", listOf(
                            InfoDetChildBean(R.string.info_bp_4_title, 0, 0, true),
                            InfoDetChildBean(0, R.string.info_bp_4_title_det_title_1, R.string.info_bp_4_title_det_content_1, false),
                            InfoDetChildBean(0, R.string.info_bp_4_title_det_title_2, R.string.info_bp_4_title_det_content_2, false),
                            InfoDetChildBean(0, R.string.info_bp_4_title_det_title_3, R.string.info_bp_4_title_det_content_3, false),
                            InfoDetChildBean(0, R.string.info_bp_4_title_det_title_4, R.string.info_bp_4_title_det_content_4, false),
                            InfoDetChildBean(0, R.string.info_bp_4_title_det_title_5, R.string.info_bp_4_title_det_content_5, true),
                        ))
                    }

                    else -> {
                        // For an unknown id in this group, the image is 0 and there are no rows,
                        // and category and id are echoed back as given. Statistics still come from
                        // a matching item, so an item with defType 6110 would lend its read and
                        // like strings to this empty page.
                        InfoDetBean(0, category, infoId, info?.isHot?:false, info?.readNum?:"", info?.likeNum?:"", emptyList())
                    }
                }
            }

            // Handles ids 6118 to 6126. Their image and string suffix is the id minus 6117, so
            // 6118 uses info_bs_1 and 6126 uses info_bs_9. String names here use det_ without the
            // title_ infix seen in the 6001 group.
            6002 -> {
                // Same first-match statistics lookup over all items as in the 6001 branch.
                val info = items?.firstOrNull { it.defType == infoId }
                when (infoId) {
                    // Five rows: title, then four body rows, the fourth closing.
                    6118 -> {
                        InfoDetBean(R.mipmap.info_bs_1, category, infoId, info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                            listOf(
                                InfoDetChildBean(R.string.info_bs_1_title, 0, 0, true),
                                InfoDetChildBean(0, R.string.info_bs_1_det_title_1, R.string.info_bs_1_det_content_1, false),
                                InfoDetChildBean(0, R.string.info_bs_1_det_title_2, R.string.info_bs_1_det_content_2, false),
                                InfoDetChildBean(0, R.string.info_bs_1_det_title_3, R.string.info_bs_1_det_content_3, false),
                                InfoDetChildBean(0, R.string.info_bs_1_det_title_4, R.string.info_bs_1_det_content_4, true),
                            ))
                    }

                    // Five rows: title, then four body rows, the fourth closing.
                    6119 -> {
                        InfoDetBean(R.mipmap.info_bs_2, category, infoId, info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                            listOf(
                                InfoDetChildBean(R.string.info_bs_2_title, 0, 0, true),
                                InfoDetChildBean(0, R.string.info_bs_2_det_title_1, R.string.info_bs_2_det_content_1, false),
                                InfoDetChildBean(0, R.string.info_bs_2_det_title_2, R.string.info_bs_2_det_content_2, false),
                                InfoDetChildBean(0, R.string.info_bs_2_det_title_3, R.string.info_bs_2_det_content_3, false),
                                InfoDetChildBean(0, R.string.info_bs_2_det_title_4, R.string.info_bs_2_det_content_4, true),
                            ))
                    }

                    // Opens with a combined title-and-text row like 6101, has two body rows, and
                    // ends with a text-only row like 6102, so it has four rows in all.
                    6120 -> {

                        InfoDetBean(R.mipmap.info_bs_3, category, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                            listOf(
                                InfoDetChildBean(R.string.info_bs_3_title, 0,  R.string.info_bs_3_title_content, false),
                                InfoDetChildBean(0, R.string.info_bs_3_det_title_1, R.string.info_bs_3_det_content_1, false),
                                InfoDetChildBean(0, R.string.info_bs_3_det_title_2, R.string.info_bs_3_det_content_2, false),
                                InfoDetChildBean(0, 0, R.string.info_bs_3_det_content_3, true),
                            ))
                    }


                    // Six rows: title, then five body rows, the fifth closing.
                    6121 -> {
                        InfoDetBean(R.mipmap.info_bs_4, category, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                            listOf(
                                InfoDetChildBean(R.string.info_bs_4_title, 0, 0, true),
                                InfoDetChildBean(0, R.string.info_bs_4_det_title_1, R.string.info_bs_4_det_content_1, false),
                                InfoDetChildBean(0, R.string.info_bs_4_det_title_2, R.string.info_bs_4_det_content_2, false),
                                InfoDetChildBean(0, R.string.info_bs_4_det_title_3, R.string.info_bs_4_det_content_3, false),
                                InfoDetChildBean(0, R.string.info_bs_4_det_title_4, R.string.info_bs_4_det_content_4, false),
                                InfoDetChildBean(0, R.string.info_bs_4_det_title_5, R.string.info_bs_4_det_content_5, true),
                            ))
                    }

                    // Four rows: title, then three body rows, the third closing.
                    6122 -> {
                        InfoDetBean(R.mipmap.info_bs_5, category, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                            listOf(
                                InfoDetChildBean(R.string.info_bs_5_title, 0, 0, true),
                                InfoDetChildBean(0, R.string.info_bs_5_det_title_1, R.string.info_bs_5_det_content_1, false),
                                InfoDetChildBean(0, R.string.info_bs_5_det_title_2, R.string.info_bs_5_det_content_2, false),
                                InfoDetChildBean(0, R.string.info_bs_5_det_title_3, R.string.info_bs_5_det_content_3, true),
                            ))
                    }

                    // Seven rows: title, then six body rows, the sixth closing.
                    6123 -> {
                        InfoDetBean(R.mipmap.info_bs_6, category, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                            listOf(
                                InfoDetChildBean(R.string.info_bs_6_title, 0, 0, true),
                                InfoDetChildBean(0, R.string.info_bs_6_det_title_1, R.string.info_bs_6_det_content_1, false),
                                InfoDetChildBean(0, R.string.info_bs_6_det_title_2, R.string.info_bs_6_det_content_2, false),
                                InfoDetChildBean(0, R.string.info_bs_6_det_title_3, R.string.info_bs_6_det_content_3, false),
                                InfoDetChildBean(0, R.string.info_bs_6_det_title_4, R.string.info_bs_6_det_content_4, false),
                                InfoDetChildBean(0, R.string.info_bs_6_det_title_5, R.string.info_bs_6_det_content_5, false),
                                InfoDetChildBean(0, R.string.info_bs_6_det_title_6, R.string.info_bs_6_det_content_6, true),
                            ))
                    }

                    // Five rows: title, then four body rows, the fourth closing.
                    6124 -> {
                        InfoDetBean(R.mipmap.info_bs_7, category, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                            listOf(
                                InfoDetChildBean(R.string.info_bs_7_title, 0, 0, true),
                                InfoDetChildBean(0, R.string.info_bs_7_det_title_1, R.string.info_bs_7_det_content_1, false),
                                InfoDetChildBean(0, R.string.info_bs_7_det_title_2, R.string.info_bs_7_det_content_2, false),
                                InfoDetChildBean(0, R.string.info_bs_7_det_title_3, R.string.info_bs_7_det_content_3, false),
                                InfoDetChildBean(0, R.string.info_bs_7_det_title_4, R.string.info_bs_7_det_content_4, true),
                            ))
                    }

                    // Six rows: title, then five body rows, the fifth closing.
                    6125 -> {
                        InfoDetBean(R.mipmap.info_bs_8, category, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                            listOf(
                                InfoDetChildBean(R.string.info_bs_8_title, 0, 0, true),
                                InfoDetChildBean(0, R.string.info_bs_8_det_title_1, R.string.info_bs_8_det_content_1, false),
                                InfoDetChildBean(0, R.string.info_bs_8_det_title_2, R.string.info_bs_8_det_content_2, false),
                                InfoDetChildBean(0, R.string.info_bs_8_det_title_3, R.string.info_bs_8_det_content_3, false),
                                InfoDetChildBean(0, R.string.info_bs_8_det_title_4, R.string.info_bs_8_det_content_4, false),
                                InfoDetChildBean(0, R.string.info_bs_8_det_title_5, R.string.info_bs_8_det_content_5, true),
                            ))
                    }

                    // Six rows: title, then five body rows, the fifth closing.
                    6126 -> {
                        InfoDetBean(R.mipmap.info_bs_9, category, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                            listOf(
                                InfoDetChildBean(R.string.info_bs_9_title, 0, 0, true),
                                InfoDetChildBean(0, R.string.info_bs_9_det_title_1, R.string.info_bs_9_det_content_1, false),
                                InfoDetChildBean(0, R.string.info_bs_9_det_title_2, R.string.info_bs_9_det_content_2, false),
                                InfoDetChildBean(0, R.string.info_bs_9_det_title_3, R.string.info_bs_9_det_content_3, false),
                                InfoDetChildBean(0, R.string.info_bs_9_det_title_4, R.string.info_bs_9_det_content_4, false),
                                InfoDetChildBean(0, R.string.info_bs_9_det_title_5, R.string.info_bs_9_det_content_5, true),
                            ))
                    }

                    else -> {
                        // Unknown ids in this group come back tagged with category 6001, not the
                        // 6002 that was passed in. They also get image 0, no rows, and statistics
                        // from any item with that defType.
                        InfoDetBean(0, 6001, infoId, info?.isHot?:false, info?.readNum?:"", info?.likeNum?:"", emptyList())
                    }
                }
            }

            // The lookup in this function is skipped for 6003, and pageById builds the page and
            // sets its category field itself.
            6003 -> {
                pageById(infoId)
            }

            // Handles ids 6144 to 6151. The suffix is the id minus 6143, so 6144 uses info_mhi_1
            // and 6151 uses info_mhi_8. That makes eight pages, one fewer than the other groups.
            6004 -> {
                // Same first-match statistics lookup over all items as in the other groups.
                val info = items?.firstOrNull { it.defType == infoId }
                when (infoId) {
                    // Six rows: title, then five body rows, the fifth closing.
                    6144 -> {
                        InfoDetBean(R.mipmap.info_mhi_1, category, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                            listOf(
                                InfoDetChildBean(R.string.info_mhi_1_title, 0, 0, true),
                                InfoDetChildBean(0, R.string.info_mhi_1_det_title_1, R.string.info_mhi_1_det_content_1, false),
                                InfoDetChildBean(0, R.string.info_mhi_1_det_title_2, R.string.info_mhi_1_det_content_2, false),
                                InfoDetChildBean(0, R.string.info_mhi_1_det_title_3, R.string.info_mhi_1_det_content_3, false),
                                InfoDetChildBean(0, R.string.info_mhi_1_det_title_4, R.string.info_mhi_1_det_content_4, false),
                                InfoDetChildBean(0, R.string.info_mhi_1_det_title_5, R.string.info_mhi_1_det_content_5, true),
                            ))
                    }

                    // Six rows: title, then five body rows, the fifth closing.
                    6145 -> {
                        InfoDetBean(R.mipmap.info_mhi_2, category, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                            listOf(
                                InfoDetChildBean(R.string.info_mhi_2_title, 0, 0, true),
                                InfoDetChildBean(0, R.string.info_mhi_2_det_title_1, R.string.info_mhi_2_det_content_1, false),
                                InfoDetChildBean(0, R.string.info_mhi_2_det_title_2, R.string.info_mhi_2_det_content_2, false),
                                InfoDetChildBean(0, R.string.info_mhi_2_det_title_3, R.string.info_mhi_2_det_content_3, false),
                                InfoDetChildBean(0, R.string.info_mhi_2_det_title_4, R.string.info_mhi_2_det_content_4, false),
                                InfoDetChildBean(0, R.string.info_mhi_2_det_title_5, R.string.info_mhi_2_det_content_5, true),
                            ))
                    }

                    // Six rows: title, then five body rows, the fifth closing.
                    6146 -> {

                        InfoDetBean(R.mipmap.info_mhi_3, category, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                            listOf(
                                InfoDetChildBean(R.string.info_mhi_3_title, 0, 0, true),
                                InfoDetChildBean(0, R.string.info_mhi_3_det_title_1, R.string.info_mhi_3_det_content_1, false),
                                InfoDetChildBean(0, R.string.info_mhi_3_det_title_2, R.string.info_mhi_3_det_content_2, false),
                                InfoDetChildBean(0, R.string.info_mhi_3_det_title_3, R.string.info_mhi_3_det_content_3, false),
                                InfoDetChildBean(0, R.string.info_mhi_3_det_title_4, R.string.info_mhi_3_det_content_4, false),
                                InfoDetChildBean(0, R.string.info_mhi_3_det_title_5, R.string.info_mhi_3_det_content_5, true),
                            ))
                    }


                    // Six rows: title, then five body rows, the fifth closing.
                    6147 -> {
                        InfoDetBean(R.mipmap.info_mhi_4, category, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                            listOf(
                                InfoDetChildBean(R.string.info_mhi_4_title, 0, 0, true),
                                InfoDetChildBean(0, R.string.info_mhi_4_det_title_1, R.string.info_mhi_4_det_content_1, false),
                                InfoDetChildBean(0, R.string.info_mhi_4_det_title_2, R.string.info_mhi_4_det_content_2, false),
                                InfoDetChildBean(0, R.string.info_mhi_4_det_title_3, R.string.info_mhi_4_det_content_3, false),
                                InfoDetChildBean(0, R.string.info_mhi_4_det_title_4, R.string.info_mhi_4_det_content_4, false),
                                InfoDetChildBean(0, R.string.info_mhi_4_det_title_5, R.string.info_mhi_4_det_content_5, true),
                            ))
                    }

                    // Seven rows: title, then six body rows, the sixth closing. This is the
                    // longest page in this group.
                    6148 -> {
                        InfoDetBean(R.mipmap.info_mhi_5, category, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                            listOf(
                                InfoDetChildBean(R.string.info_mhi_5_title, 0, 0, true),
                                InfoDetChildBean(0, R.string.info_mhi_5_det_title_1, R.string.info_mhi_5_det_content_1, false),
                                InfoDetChildBean(0, R.string.info_mhi_5_det_title_2, R.string.info_mhi_5_det_content_2, false),
                                InfoDetChildBean(0, R.string.info_mhi_5_det_title_3, R.string.info_mhi_5_det_content_3, false),
                                InfoDetChildBean(0, R.string.info_mhi_5_det_title_4, R.string.info_mhi_5_det_content_4, false),
                                InfoDetChildBean(0, R.string.info_mhi_5_det_title_5, R.string.info_mhi_5_det_content_5, false),
                                InfoDetChildBean(0, R.string.info_mhi_5_det_title_6, R.string.info_mhi_5_det_content_6, true),
                            ))
                    }

                    // Six rows: title, then five body rows, the fifth closing.
                    6149 -> {
                        InfoDetBean(R.mipmap.info_mhi_6, category, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                            listOf(
                                InfoDetChildBean(R.string.info_mhi_6_title, 0, 0, true),
                                InfoDetChildBean(0, R.string.info_mhi_6_det_title_1, R.string.info_mhi_6_det_content_1, false),
                                InfoDetChildBean(0, R.string.info_mhi_6_det_title_2, R.string.info_mhi_6_det_content_2, false),
                                InfoDetChildBean(0, R.string.info_mhi_6_det_title_3, R.string.info_mhi_6_det_content_3, false),
                                InfoDetChildBean(0, R.string.info_mhi_6_det_title_4, R.string.info_mhi_6_det_content_4, false),
                                InfoDetChildBean(0, R.string.info_mhi_6_det_title_5, R.string.info_mhi_6_det_content_5, true),
                            ))
                    }

                    // Six rows: title, then five body rows, the fifth closing.
                    6150 -> {
                        InfoDetBean(R.mipmap.info_mhi_7, category, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                            listOf(
                                InfoDetChildBean(R.string.info_mhi_7_title, 0, 0, true),
                                InfoDetChildBean(0, R.string.info_mhi_7_det_title_1, R.string.info_mhi_7_det_content_1, false),
                                InfoDetChildBean(0, R.string.info_mhi_7_det_title_2, R.string.info_mhi_7_det_content_2, false),
                                InfoDetChildBean(0, R.string.info_mhi_7_det_title_3, R.string.info_mhi_7_det_content_3, false),
                                InfoDetChildBean(0, R.string.info_mhi_7_det_title_4, R.string.info_mhi_7_det_content_4, false),
                                InfoDetChildBean(0, R.string.info_mhi_7_det_title_5, R.string.info_mhi_7_det_content_5, true),
                            ))
                    }

                    // Six rows: title, then five body rows, the fifth closing.
                    6151 -> {
                        InfoDetBean(R.mipmap.info_mhi_8, category, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                            listOf(
                                InfoDetChildBean(R.string.info_mhi_8_title, 0, 0, true),
                                InfoDetChildBean(0, R.string.info_mhi_8_det_title_1, R.string.info_mhi_8_det_content_1, false),
                                InfoDetChildBean(0, R.string.info_mhi_8_det_title_2, R.string.info_mhi_8_det_content_2, false),
                                InfoDetChildBean(0, R.string.info_mhi_8_det_title_3, R.string.info_mhi_8_det_content_3, false),
                                InfoDetChildBean(0, R.string.info_mhi_8_det_title_4, R.string.info_mhi_8_det_content_4, false),
                                InfoDetChildBean(0, R.string.info_mhi_8_det_title_5, R.string.info_mhi_8_det_content_5, true),
                            ))
                    }

                    else -> {
                        // As in the 6002 group, unknown ids come back tagged with category 6001
                        // rather than the category passed in.
                        InfoDetBean(0, 6001, infoId, info?.isHot?:false, info?.readNum?:"", info?.likeNum?:"", emptyList())
                    }
                }
            }

            else -> {
                // Any other category skips the items lookup entirely, so even a matching defType
                // gives isHot false and empty read and like strings. Example: pageByCategory(7000,
                // 6105) returns an empty page tagged 6001, not the 6105 page.
                InfoDetBean(0, 6001, infoId, false, "", "", emptyList())
            }
        }
    }

    /**
     * Builds detail pages for ids 6134 to 6142 without taking a category, and stamps 6003 on each
     * known page. The suffix is the id minus 6133, so 6134 uses info_hm_1 and 6142 uses info_hm_9.
     * pageByCategory(6003, id) reduces to this call. Statistics come from the first item whose
     * defType matches. Any other id gives an empty page tagged 6001 with image 0.
     */
    fun pageById(infoId: Int): InfoDetBean {
        // Searches every item regardless of type, so a matching defType in another category still
        // supplies the counts.
        val info = items?.firstOrNull { it.defType == infoId }
        return when (infoId) {
            // Seven rows: title, then six body rows, the sixth closing.
            6134 -> {
                InfoDetBean(R.mipmap.info_hm_1, 6003, infoId, info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"", listOf(
                    InfoDetChildBean(R.string.info_hm_1_title, 0, 0, true),
                    InfoDetChildBean(0, R.string.info_hm_1_det_title_1, R.string.info_hm_1_det_content_1, false),
                    InfoDetChildBean(0, R.string.info_hm_1_det_title_2, R.string.info_hm_1_det_content_2, false),
                    InfoDetChildBean(0, R.string.info_hm_1_det_title_3, R.string.info_hm_1_det_content_3, false),
                    InfoDetChildBean(0, R.string.info_hm_1_det_title_4, R.string.info_hm_1_det_content_4, false),
                    InfoDetChildBean(0, R.string.info_hm_1_det_title_5, R.string.info_hm_1_det_content_5, false),
                    InfoDetChildBean(0, R.string.info_hm_1_det_title_6, R.string.info_hm_1_det_content_6, true),
                ))
            }

            // Seven rows: title, then six body rows, the sixth closing.
            6135 -> {
                InfoDetBean(R.mipmap.info_hm_2, 6003, infoId, info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                    listOf(
                        InfoDetChildBean(R.string.info_hm_2_title, 0, 0, true),
                        InfoDetChildBean(0, R.string.info_hm_2_det_title_1, R.string.info_hm_2_det_content_1, false),
                        InfoDetChildBean(0, R.string.info_hm_2_det_title_2, R.string.info_hm_2_det_content_2, false),
                        InfoDetChildBean(0, R.string.info_hm_2_det_title_3, R.string.info_hm_2_det_content_3, false),
                        InfoDetChildBean(0, R.string.info_hm_2_det_title_4, R.string.info_hm_2_det_content_4, false),
                        InfoDetChildBean(0, R.string.info_hm_2_det_title_5, R.string.info_hm_2_det_content_5, false),
                        InfoDetChildBean(0, R.string.info_hm_2_det_title_6, R.string.info_hm_2_det_content_6, true),
                    ))
            }

            // Five rows: title, then four body rows, the fourth closing. This is the shortest page
            // in this set.
            6136 -> {

                InfoDetBean(R.mipmap.info_hm_3, 6003, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                    listOf(
                        InfoDetChildBean(R.string.info_hm_3_title, 0, 0, true),
                        InfoDetChildBean(0, R.string.info_hm_3_det_title_1, R.string.info_hm_3_det_content_1, false),
                        InfoDetChildBean(0, R.string.info_hm_3_det_title_2, R.string.info_hm_3_det_content_2, false),
                        InfoDetChildBean(0, R.string.info_hm_3_det_title_3, R.string.info_hm_3_det_content_3, false),
                        InfoDetChildBean(0, R.string.info_hm_3_det_title_4, R.string.info_hm_3_det_content_4, true),
                    ))
            }

            // Seven rows: title, then six body rows, the sixth closing.
            6137 -> {
                InfoDetBean(R.mipmap.info_hm_4, 6003, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                    listOf(
                        InfoDetChildBean(R.string.info_hm_4_title, 0, 0, true),
                        InfoDetChildBean(0, R.string.info_hm_4_det_title_1, R.string.info_hm_4_det_content_1, false),
                        InfoDetChildBean(0, R.string.info_hm_4_det_title_2, R.string.info_hm_4_det_content_2, false),
                        InfoDetChildBean(0, R.string.info_hm_4_det_title_3, R.string.info_hm_4_det_content_3, false),
                        InfoDetChildBean(0, R.string.info_hm_4_det_title_4, R.string.info_hm_4_det_content_4, false),
                        InfoDetChildBean(0, R.string.info_hm_4_det_title_5, R.string.info_hm_4_det_content_5, false),
                        InfoDetChildBean(0, R.string.info_hm_4_det_title_6, R.string.info_hm_4_det_content_6, true),
                    ))
            }

            // Seven rows: title, then six body rows, the sixth closing.
            6138 -> {
                InfoDetBean(R.mipmap.info_hm_5, 6003, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                    listOf(
                        InfoDetChildBean(R.string.info_hm_5_title, 0, 0, true),
                        InfoDetChildBean(0, R.string.info_hm_5_det_title_1, R.string.info_hm_5_det_content_1, false),
                        InfoDetChildBean(0, R.string.info_hm_5_det_title_2, R.string.info_hm_5_det_content_2, false),
                        InfoDetChildBean(0, R.string.info_hm_5_det_title_3, R.string.info_hm_5_det_content_3, false),
                        InfoDetChildBean(0, R.string.info_hm_5_det_title_4, R.string.info_hm_5_det_content_4, false),
                        InfoDetChildBean(0, R.string.info_hm_5_det_title_5, R.string.info_hm_5_det_content_5, false),
                        InfoDetChildBean(0, R.string.info_hm_5_det_title_6, R.string.info_hm_5_det_content_6, true),
                    ))
            }

            // Six rows: title, then five body rows, the fifth closing.
            6139 -> {
                InfoDetBean(R.mipmap.info_hm_6, 6003, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                    listOf(
                        InfoDetChildBean(R.string.info_hm_6_title, 0, 0, true),
                        InfoDetChildBean(0, R.string.info_hm_6_det_title_1, R.string.info_hm_6_det_content_1, false),
                        InfoDetChildBean(0, R.string.info_hm_6_det_title_2, R.string.info_hm_6_det_content_2, false),
                        InfoDetChildBean(0, R.string.info_hm_6_det_title_3, R.string.info_hm_6_det_content_3, false),
                        InfoDetChildBean(0, R.string.info_hm_6_det_title_4, R.string.info_hm_6_det_content_4, false),
                        InfoDetChildBean(0, R.string.info_hm_6_det_title_5, R.string.info_hm_6_det_content_5, true),
                    ))
            }

            // Seven rows: title, then six body rows, the sixth closing.
            6140 -> {
                InfoDetBean(R.mipmap.info_hm_7, 6003, infoId,  info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                    listOf(
                        InfoDetChildBean(R.string.info_hm_7_title, 0, 0, true),
                        InfoDetChildBean(0, R.string.info_hm_7_det_title_1, R.string.info_hm_7_det_content_1, false),
                        InfoDetChildBean(0, R.string.info_hm_7_det_title_2, R.string.info_hm_7_det_content_2, false),
                        InfoDetChildBean(0, R.string.info_hm_7_det_title_3, R.string.info_hm_7_det_content_3, false),
                        InfoDetChildBean(0, R.string.info_hm_7_det_title_4, R.string.info_hm_7_det_content_4, false),
                        InfoDetChildBean(0, R.string.info_hm_7_det_title_5, R.string.info_hm_7_det_content_5, false),
                        InfoDetChildBean(0, R.string.info_hm_7_det_title_6, R.string.info_hm_7_det_content_6, true),
                    ))
            }


            // Six rows: title, then five body rows, the fifth closing.
            6141 -> {
                InfoDetBean(R.mipmap.info_hm_8, 6003, infoId, info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                    listOf(
                        InfoDetChildBean(R.string.info_hm_8_title, 0, 0, true),
                        InfoDetChildBean(0, R.string.info_hm_8_det_title_1, R.string.info_hm_8_det_content_1, false),
                        InfoDetChildBean(0, R.string.info_hm_8_det_title_2, R.string.info_hm_8_det_content_2, false),
                        InfoDetChildBean(0, R.string.info_hm_8_det_title_3, R.string.info_hm_8_det_content_3, false),
                        InfoDetChildBean(0, R.string.info_hm_8_det_title_4, R.string.info_hm_8_det_content_4, false),
                        InfoDetChildBean(0, R.string.info_hm_8_det_title_5, R.string.info_hm_8_det_content_5, true),
                    ))
            }

            // Seven rows: title, then six body rows, the sixth closing.
            6142 -> {
                InfoDetBean(R.mipmap.info_hm_9, 6003, infoId, info?.isHot?:false,  info?.readNum?:"", info?.likeNum?:"",
                    listOf(
                        InfoDetChildBean(R.string.info_hm_9_title, 0, 0, true),
                        InfoDetChildBean(0, R.string.info_hm_9_det_title_1, R.string.info_hm_9_det_content_1, false),
                        InfoDetChildBean(0, R.string.info_hm_9_det_title_2, R.string.info_hm_9_det_content_2, false),
                        InfoDetChildBean(0, R.string.info_hm_9_det_title_3, R.string.info_hm_9_det_content_3, false),
                        InfoDetChildBean(0, R.string.info_hm_9_det_title_4, R.string.info_hm_9_det_content_4, false),
                        InfoDetChildBean(0, R.string.info_hm_9_det_title_5, R.string.info_hm_9_det_content_5, false),
                        InfoDetChildBean(0, R.string.info_hm_9_det_title_6, R.string.info_hm_9_det_content_6, true),
                    ))
            }

            else -> {
                // Ids outside 6134 to 6142, including ids from other groups such as 6105, give
                // this empty page. Pages for those ids come only from pageByCategory with their
                // own category.
                InfoDetBean(0, 6001, infoId, info?.isHot?:false, info?.readNum?:"", info?.likeNum?:"", emptyList())
            }
        }
    }
}
