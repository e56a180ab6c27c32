/*
 * Fills the article detail screen of InfoDetAct. The invoke operator first gathers data: the
 * article page from InfoCatalog by the activity's infoType and infoDetType, up to four random
 * recommendations of the same type, and any saved record for this article from the database. It
 * then switches to the main dispatcher to load the header image, attach the detail and
 * recommendation adapters to the activity's recyclers, and set the like button from whether a
 * record exists.
 */
package app.info.adapter

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.InfoRecordBean
import ai.healthtracker.android.bloodpressure.info.InfoDetAct
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.tasks.InfoCatalog
import app.core.tasks.InfoHomeContentBean
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 初始化数据
class InfoDetInitCoroutine(private val activity: InfoDetAct) {

    /**
     * The catalog and DAO calls run in the caller's context before the switch to Main, so only the
     * view work is pinned to the main thread.
     */
    suspend operator fun invoke()
    {
        // 内容相关
        val infoDet = InfoCatalog.instance.pageByCategory(
            activity.infoType,
            activity.infoDetType
        )

        // 其他推荐资讯
        val infoAllList = InfoCatalog.instance.items
        // A null catalog yields an empty recommendation list instead of failing.
        val infoList = if (infoAllList == null) {
            emptyList<InfoHomeContentBean>()
        } else {

            // Keeps items of the article's own type but drops any carrying the current
            // infoDetType, so the open article never recommends itself; six matches give four
            // random picks, while two matches give both.
            val typeList = infoAllList.filter { it.type == infoDet.type && activity.infoDetType != it.defType }
            typeList.shuffled().take(4).map {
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
        // 已存储的内容
        val mDataBase = DataCore.instance.mDataBase
        val mInfoDao = mDataBase.infoDao()
        // The record sits in a Ref holder rather than a plain val because the same holder is
        // passed to InfoLikeClickListener, so both share one mutable slot.
        val mInfo = Ref.ObjectRef<InfoRecordBean?>()
        mInfo.element = mInfoDao.getRecords(activity.infoDetType)

        withContext(Dispatchers.Main) {
            activity._binding.apply {
                // 加载图片
                Glide.with(this@InfoDetInitCoroutine.activity).load(infoDet.imgRes)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop().into(imageView)

                // 详情列表
                activity.detailViewModel = InfoDetAdapter(activity, infoDet.list)
                infoDetailRecycler.layoutManager = LinearLayoutManager(activity.applicationContext)
                infoDetailRecycler.adapter = activity.detailViewModel

                // 其他资讯列表
                activity.viewModel = InfoOtherAdapter(activity, infoList)
                otherInfoRecycler.layoutManager =
                    LinearLayoutManager(activity.applicationContext)
                otherInfoRecycler.adapter = activity.viewModel
                // The lambda takes defType, then type; tapping another article finishes this
                // activity, then routes to /main/infoDet with the two ids as extras.
                activity.viewModel?.onItemClick = { defType, type ->
                    AnalyticsTracker.instance.logEvent("INFO_OTH_CLK")
                    activity.finish()
                    ARouter.getInstance().build("/main/infoDet")
                        .withInt("INFO_TYPE", type)
                        .withInt("INFO_DET_TYPE", defType)
                        .navigation()
                }

                // 是否收藏
                if (mInfo.element == null) {
                    likeLayout.setBackgroundResource(R.drawable.shape_info_unlike)
                    likeImage.setImageResource(R.mipmap.ic_info_unlike)

                    // 收藏
                    likeLayout.setOnClickListener(
                        InfoLikeClickListener(
                            mInfo,
                            activity,
                            mInfoDao,
                            this
                        )
                    )
                } else {
                    // When a record already exists, the liked style is shown and this branch
                    // attaches no click listener.
                    likeLayout.setBackgroundResource(R.drawable.shape_info_like)
                    likeImage.setImageResource(R.mipmap.ic_info_like)
                }
            }
        }
    }
}
