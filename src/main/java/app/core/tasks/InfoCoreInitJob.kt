/*
 * Fills an InfoCatalog with a fixed article list and the four home-screen category blocks drawn
 * from it. Invoking the job sets items first, then points secondaryItems at that same list, then
 * builds blocks. Each block carries a category code from 6001 to 6004 and the catalog's
 * topItemsByCategory result for that code. Running it again replaces all three fields with new
 * lists.
 */
package app.core.tasks

import android.graphics.Color
import blood.heartrate.bloodsugar.blood.R

internal class InfoCoreInitJob(private val owner: InfoCatalog) {
    operator fun invoke() {
        // There are 35 entries in four runs by type: 6001, 6002 and 6003 hold nine each and 6004
        // holds eight. Within a run, defType rises by one (6101–6109, 6118–6126, 6134–6142,
        // 6144–6151), and no defType repeats. Three entries are flagged hot, one each in 6001,
        // 6003 and 6004. Read and like counts are display strings, not numbers.
        owner.items = listOf(
            InfoBean("5000+", "500+",false, R.mipmap.info_bp_1, R.string.info_bp_1_title, 6001, 6101),
            InfoBean("1000+", "300+",false, R.mipmap.info_bp_2, R.string.info_bp_2_title, 6001, 6102),
            InfoBean("10000+", "3000+",false, R.mipmap.info_bp_3, R.string.info_bp_3_title, 6001, 6103),
            InfoBean("1000+", "500+",false, R.mipmap.info_bp_4, R.string.info_bp_4_title, 6001, 6104),
            InfoBean("50000+", "30000+",true, R.mipmap.info_bp_5, R.string.info_bp_5_title, 6001, 6105),
            InfoBean("5000+", "3000+",false, R.mipmap.info_bp_6, R.string.info_bp_6_title, 6001, 6106),
            InfoBean("1000+", "500+",false, R.mipmap.info_bp_7, R.string.info_bp_7_title, 6001, 6107),
            InfoBean("5000+", "3000+",false, R.mipmap.info_bp_8, R.string.info_bp_8_title, 6001, 6108),
            InfoBean("10000+", "5000+",false, R.mipmap.info_bp_9, R.string.info_bp_9_title, 6001, 6109),

            InfoBean("1000+", "500+",false, R.mipmap.info_bs_1, R.string.info_bs_1_title, 6002, 6118),
            InfoBean("1000+", "500+",false, R.mipmap.info_bs_2, R.string.info_bs_2_title, 6002, 6119),
            InfoBean("1000+", "300+",false, R.mipmap.info_bs_3, R.string.info_bs_3_title, 6002, 6120),
            InfoBean("1000+", "500+",false, R.mipmap.info_bs_4, R.string.info_bs_4_title, 6002, 6121),
            InfoBean("1000+", "300+",false, R.mipmap.info_bs_5, R.string.info_bs_5_title, 6002, 6122),
            InfoBean("1000+", "300+",false, R.mipmap.info_bs_6, R.string.info_bs_6_title, 6002, 6123),
            InfoBean("10000+", "5000+",false, R.mipmap.info_bs_7, R.string.info_bs_7_title, 6002, 6124),
            InfoBean("10000+", "5000+",false, R.mipmap.info_bs_8, R.string.info_bs_8_title, 6002, 6125),
            InfoBean("10000+", "5000+",false, R.mipmap.info_bs_9, R.string.info_bs_9_title, 6002, 6126),

            InfoBean("1000+", "300+",false, R.mipmap.info_hm_1, R.string.info_hm_1_title, 6003, 6134),
            InfoBean("10000+", "3000+",false, R.mipmap.info_hm_2, R.string.info_hm_2_title, 6003, 6135),
            InfoBean("1000+", "300+",false, R.mipmap.info_hm_3, R.string.info_hm_3_title, 6003, 6136),
            InfoBean("5000+", "500+",false, R.mipmap.info_hm_4, R.string.info_hm_4_title, 6003, 6137),
            InfoBean("1000+", "300+",false, R.mipmap.info_hm_5, R.string.info_hm_5_title, 6003, 6138),
            InfoBean("50000+", "30000+",true, R.mipmap.info_hm_6, R.string.info_hm_6_title, 6003, 6139),
            InfoBean("10000+", "300+",false, R.mipmap.info_hm_7, R.string.info_hm_7_title, 6003, 6140),
            InfoBean("5000+", "500+",false, R.mipmap.info_hm_8, R.string.info_hm_8_title, 6003, 6141),
            InfoBean("1000+", "300+",false, R.mipmap.info_hm_9, R.string.info_hm_9_title, 6003, 6142),

            InfoBean("50000+", "30000+",true, R.mipmap.info_mhi_1, R.string.info_mhi_1_title, 6004, 6144),
            InfoBean("1000+", "300+",false, R.mipmap.info_mhi_2, R.string.info_mhi_2_title, 6004, 6145),
            InfoBean("1000+", "500+",false, R.mipmap.info_mhi_3, R.string.info_mhi_3_title, 6004, 6146),
            InfoBean("10000+", "500+",false, R.mipmap.info_mhi_4, R.string.info_mhi_4_title, 6004, 6147),
            InfoBean("1000+", "500+",false, R.mipmap.info_mhi_5, R.string.info_mhi_5_title, 6004, 6148),
            InfoBean("5000+", "5000+",false, R.mipmap.info_mhi_6, R.string.info_mhi_6_title, 6004, 6149),
            InfoBean("1000+", "500+",false, R.mipmap.info_mhi_7, R.string.info_mhi_7_title, 6004, 6150),
            InfoBean("1000+", "300+",false, R.mipmap.info_mhi_8, R.string.info_mhi_8_title, 6004, 6151),
        )

        // Shares the same read-only list rather than a copy. If items is reassigned later,
        // secondaryItems still points at this list.
        owner.secondaryItems = owner.items

        // Built after items is assigned, so each topItemsByCategory call runs on the filled
        // catalog. Each block's code matches a type used in the list above. Colors are #AARRGGBB
        // with full alpha, and the 6001 and 6003 blocks use the same color.
        owner.blocks = listOf(
            InfoHomeBean(
                R.string.press_title,
                R.mipmap.ic_home_press,
                Color.parseColor("#FFDBEDFF"),
                6001,
                owner.topItemsByCategory(6001)
            ),
            InfoHomeBean(
                R.string.sugar_title,
                R.mipmap.ic_home_sugar,
                Color.parseColor("#FFFAEFE7"),
                6002,
                owner.topItemsByCategory(6002)
            ),
            InfoHomeBean(
                R.string.info_hm_title,
                R.mipmap.ic_home_weight,
                Color.parseColor("#FFDBEDFF"),
                6003,
                owner.topItemsByCategory(6003)
            ),
            InfoHomeBean(
                R.string.info_mhi_title,
                R.mipmap.ic_home_rate,
                Color.parseColor("#FFF8E9EE"),
                6004,
                owner.topItemsByCategory(6004)
            )
        )
    }
}
