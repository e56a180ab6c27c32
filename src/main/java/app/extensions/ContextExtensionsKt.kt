/*
 * Gathers helpers used across the app: dp conversion, the home-screen card list, sex labels, the
 * first-run notification prompt, and network and permission checks. buildHomeItems fills the
 * shared homeItems list once and returns that same list afterwards. getResultHomeBeanList filters
 * that list and writes the latest readings from DataCore into the cards it keeps, so the cached
 * card objects are changed in place and keep those values for later calls. The notification prompt
 * reads the FIRST_NOTIFICATION flag and then sets it, and shows the single dialog held by
 * dialogHolder.
 */
@file:JvmName("ContextExtensionsKt")

package app.extensions

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.DataCore
import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.clicks.HomeBigItem
import app.clicks.HomeHorNorItem
import app.clicks.HomeItem
import app.clicks.MedicationItem
import app.core.tasks.AppContextHolder
import app.core.tasks.NotificationPermissionContract
import app.core.tasks.getBoolean
import app.core.tasks.getFloat
import app.core.tasks.saveBoolean
import app.health.utils.BloodPressureUtils
import app.health.utils.BmiUtils
import app.health.utils.classifySugar
import app.health.utils.formatDuration
import app.health.utils.formatOneDecimal
import app.health.utils.formatSugar
import app.health.utils.getSugarTag
import app.health.utils.getSugarUnitValue
import app.health.utils.isNotificationAllowed
import blood.heartrate.bloodsugar.blood.R
import com.google.gson.Gson
import kotlinx.coroutines.launch

/**
 * Shared cache of home cards; an empty list means buildHomeItems has not filled it yet.
 */
@JvmField
val homeItems = arrayListOf<HomeItem>()
/**
 * Lazy holder whose first read builds one NotificationDialog through DialogSupplier; every later
 * read returns that same dialog.
 */
val dialogHolder = lazy(DialogSupplier.instance)

/**
 * Scales by screen density, e.g. 16dp at density 2.0 gives 32px.
 */
fun Context.dpToPx(dp: Float): Float {
    return dp * this.resources.displayMetrics.density
}

/**
 * Once the cache holds items it is returned as is, so the labels and units captured on the first
 * build stay fixed even if a unit setting changes later. On first use it inserts seven cards at
 * positions 0 to 6: big cards with type ids 0, 1 and 4, the medication card, the horizontal card,
 * then big cards 5 and 6.
 */
suspend fun buildHomeItems(context: Context): List<HomeItem> {
    // Resolved before the cache check, so it is computed on every call but only used on a first
    // build.
    val weightUnit =
        if (BmiUtils.getWeightUnit(context) == 1) context.getString(R.string.lbs) else context.getString(
            R.string.kg
        )
    // 已初始化，直接返回缓存
    if (homeItems.isNotEmpty()) return homeItems

    // A big card's first argument is its type id, which getResultHomeBeanList matches on; no card
    // here uses 2 or 3, and the sugar card carries 4.
    homeItems.add(
        0, HomeBigItem(
            0, R.drawable.bg_red1_r18, R.mipmap.ic_home_rate, R.string.rate_title,
            Color.parseColor("#DA5C74"), context.getString(R.string.value_empty),
            context.getString(R.string.rate_unit), context.getString(R.string.detect_empty),
            R.drawable.bg_red2_r32, path = "/heart/main"
        )
    )
    homeItems.add(
        1, HomeBigItem(
            1, R.drawable.bg_green1_r18, R.mipmap.ic_home_press, R.string.press_title,
            Color.parseColor("#5482E8"), context.getString(R.string.value_empty),
            context.getString(R.string.mmHg), context.getString(R.string.record_empty),
            R.drawable.bg_green3_r32, path = "/press/main"
        )
    )

    homeItems.add(
        2, HomeBigItem(
            4, R.drawable.bg_yel2_r18, R.mipmap.ic_home_sugar, R.string.sugar_title,
            Color.parseColor("#FF922D"), context.getString(R.string.value_empty),
            getSugarUnitValue(context),
            context.getString(R.string.record_empty),
            R.drawable.bg_yel1_r32, path = "/sugar/main"
        )
    )

    homeItems.add(3, MedicationItem())
    homeItems.add(
        4, HomeHorNorItem(
            context.getString(R.string.value_empty), context.getString(R.string.value_empty)
        )
    )

    homeItems.add(
        5, HomeBigItem(
            5, R.drawable.bg_bl3_bl2_r18, R.mipmap.ic_home_weight, R.string.weight_title,
            Color.parseColor("#46B3EA"), context.getString(R.string.value_empty),
            weightUnit, context.getString(R.string.record_empty),
            R.drawable.bg_bl2_r32, path = "/bmi/main"
        )
    )



    // The BMI calculator card passes null as its unit.
    homeItems.add(
        6, HomeBigItem(
            6, R.drawable.bg_pur2_pur1_r18, R.mipmap.ic_home_bmi, R.string.bmi_calculator,
            Color.parseColor("#6367CB"), context.getString(R.string.value_empty),
            null,
            context.getString(R.string.record_empty),
            R.drawable.bg_pur1_r32, path = "/bmi/calculator"
        )
    )

    return homeItems
}

fun Application.getDrawableResId(name: String): Int {
    return resources.getIdentifier(name, "drawable", packageName)
}

/**
 * Returns a subset of the cached big cards for a screen identified by type, each filled with its
 * latest stored reading.
 */
suspend fun getResultHomeBeanList(context: Context, type: Int): List<HomeItem> {
    try {
        val homeBeans = buildHomeItems(context)
        val filteredList = arrayListOf<HomeBigItem>()

        // Each viewType 0 item is cast to HomeBigItem; an item of another class with viewType 0
        // would throw here and end in the empty list from the catch.
        val bigHomeBeans = homeBeans.filter { it.viewType == 0 }.map { it as HomeBigItem }.toList()

        // Type 0 removes both the heart rate and blood pressure cards; any other type removes only
        // the card with that id. If the big cards are types 0, 1, 4, 5, 6 in build order, type 0
        // leaves 4, 5, 6 and type 1 leaves 0, 4, 5, 6.
        if (type == 0) {
            filteredList.addAll(bigHomeBeans.filter { it.type != 0 && it.type != 1 })
        } else {
            filteredList.addAll(bigHomeBeans.filter { it.type != type })
        }

        // Drops the first remaining card, so those examples return 5, 6 and 4, 5, 6; an empty
        // filtered list gives an empty result.
        val realList = filteredList.toList().drop(1)

        // Writes into the cached card objects, so values set here stay on those cards for later
        // callers; a card whose record is missing keeps what it held before.
        realList.forEach { bHomeBean ->
            when (bHomeBean.type) {
                // 心率
                0 -> {
                    val rate = DataCore.instance.getHeartRateLastForPV()

                    if (rate != null) {
                        bHomeBean.data = rate.bpmValue.toString();
                        // Maps the stored state string: LOW to slow, QUE to rapid, anything else
                        // to normal.
                        bHomeBean.dataState = when (rate.bpmState) {
                            "HEART_STATE_LOW" -> context.getString(R.string.heart_rate_result_slow)
                            "HEART_STATE_QUE" -> context.getString(R.string.heart_rate_result_rapid)
                            else -> context.getString(R.string.heart_rate_result_normal)
                        }
                        // Elapsed time since the reading, in milliseconds, turned into display
                        // text.
                        bHomeBean.timeDiff =
                            formatDuration(context, System.currentTimeMillis() - rate.reportTime)
                    }
                }
                // 血压
                1 -> {
                    val bloodPressureRecord =
                        DataCore.instance.getLastBloodPressureRecord()
                    if (bloodPressureRecord != null) {
                        val level = BloodPressureUtils.classify(
                                bloodPressureRecord.systolic,
                                bloodPressureRecord.diastolic
                        )

                        // Shown as systolic/diastolic, e.g. 120/80.
                        bHomeBean.data =
                            "${bloodPressureRecord.systolic}/${bloodPressureRecord.diastolic}"
                        bHomeBean.dataState = context.getString(BloodPressureUtils.getLevelContent(level).titleRes)
                        bHomeBean.timeDiff =
                            formatDuration(context, System.currentTimeMillis() - bloodPressureRecord.timestamp)
                    }
                }
                // 血糖
                4 -> {
                    val sugarBean = DataCore.instance.getLastSugar()

                    if (sugarBean != null) {
                        val level = classifySugar(sugarBean.sugar, sugarBean.status)

                        // Converts the stored value into the chosen sugar unit and formats it to
                        // one decimal; the unit label is reset here because the cached one comes
                        // from the first build.
                        bHomeBean.data =
                            formatOneDecimal(formatSugar(context, sugarBean.sugar))
                        bHomeBean.dataUnit = getSugarUnitValue(context)
                        bHomeBean.dataState =
                            getSugarTag(context, level)

                        bHomeBean.timeDiff =
                            formatDuration(context, System.currentTimeMillis() - sugarBean.reportTime)
                    }
                }


                // 体重
                5 -> {
                    // Asks for two records: the first is shown as current, and the second, if
                    // present, gives the change.
                    val bmiList = DataCore.instance.bmiRecordDao.getRecords(2)

                    if (bmiList.isNotEmpty()) {
                        val curBmiRecord = bmiList[0]

                        // Difference in stored weight units; null when only one record exists.
                        val diffWeight = if (bmiList.size > 1) {
                            val lastBmiRecord = bmiList[1]
                            curBmiRecord.weight - lastBmiRecord.weight
                        } else {
                            null
                        }

                        val unit = BmiUtils.getWeightUnit(context)
                        val unitText =
                            if (unit == 1) context.getString(R.string.lbs) else context.getString(
                                R.string.kg
                            )
                        // Divides by KG_PER_LB only when the unit setting is 1; any other setting
                        // shows the stored value.
                        val weight = if (unit == 1) curBmiRecord.weight / BmiUtils.KG_PER_LB else {
                            curBmiRecord.weight
                        }

                        // The state text is the no-change tip whatever the difference is.
                        bHomeBean.dataState = context.getString(R.string.no_change_tip)
                        bHomeBean.data = formatOneDecimal(weight)
                        bHomeBean.dataUnit = unitText
                        bHomeBean.timeDiff =
                            formatDuration(context, System.currentTimeMillis() - curBmiRecord.recordTime)
                        bHomeBean.needDiff = true
                        // The difference gets the same unit conversion as the weight.
                        bHomeBean.lastDiff =
                            if (unit == 1 && diffWeight != null) diffWeight / BmiUtils.KG_PER_LB else diffWeight
                    }
                }

                // BMI
                6 -> {
                    // BMI comes from the stored KEY_BMI_VALUE float; 0 or below leaves the card
                    // untouched.
                    val bmiValue = getFloat(context, "KEY_BMI_VALUE")
                    if (bmiValue > 0f) {
                        bHomeBean.dataState =
                            context.getString(BmiUtils.getLevelStringRes(BmiUtils.classify(bmiValue)))
                        bHomeBean.data = formatOneDecimal(bmiValue)
                    }
                }
            }
        }

        return realList
    } catch (e: Exception) {
        // Any failure, including a bad cast or a data-layer error, is printed and the result is an
        // empty list.
        e.printStackTrace()
    }
    return emptyList()
}

// 获取性别文本
fun Context.getUserSexText(sex: Int):String {
    // 0 and 1 map to male and female; 2 and any other value fall back to user_sex_non.
    return when (sex) {
        0 -> {
             getString(R.string.user_sex_male)
        }
        1 -> {
            getString(R.string.user_sex_female)

        }
        2 -> {
            getString(R.string.user_sex_non)

        }
        else ->{

             getString(R.string.user_sex_non)
        }
    }
}

@SuppressLint("NewApi")
fun AppCompatActivity.requestFirstNotificationPermission(fragment: Fragment?) {
    // Runs in the activity's lifecycle scope, so it is cancelled with the activity.
    lifecycleScope.launch {
        // Prompts only while notifications are off and the FIRST_NOTIFICATION flag is unset.
        if (this@requestFirstNotificationPermission.isNotificationAllowed().not()) {
            if (getBoolean(
                    this@requestFirstNotificationPermission, "FIRST_NOTIFICATION", false
                ).not()
            ) {
                // On API 33 and up, when no rationale is due, asks the system through
                // NotificationPermissionContract, registered on the fragment if one is given and
                // on the activity otherwise; in every other case, including below API 33, the
                // shared dialog is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ActivityCompat.shouldShowRequestPermissionRationale(
                        this@requestFirstNotificationPermission,
                        Manifest.permission.POST_NOTIFICATIONS
                    ).not()
                ) {
                    if (fragment == null)
                    {
                        registerForActivityResult(
                            NotificationPermissionContract(this@requestFirstNotificationPermission)
                        ) { }.launch(0)
                    }else{
                        fragment.registerForActivityResult(
                            NotificationPermissionContract(this@requestFirstNotificationPermission)
                        ) { }.launch(0)
                    }


                } else {
                    val dialog = dialogHolder.value
                    dialog.showSafely(supportFragmentManager)
                }
                // Logged whenever either prompt path ran.
                AnalyticsTracker.instance.logEvent("NOTI_PERM_POP")
            }
        }
        // Set even when notifications are already allowed, so the prompt is offered at most once
        // while the flag stays stored.
        saveBoolean(this@requestFirstNotificationPermission, "FIRST_NOTIFICATION", true)
    }
}

/**
 * Reads the active network through the stored application context; no active network gives false.
 */
fun isNetworkAvailable(): Boolean {
    // 检查当前是否有网络连接
    val mContext = AppContextHolder.application;
    val connectivityManager =
        mContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    return networkInfo?.isAvailable ?: false
}

/** 运行代码 当通知权限在开启的情况 */
fun Context.runIfNotificationGranted(block: () -> Unit) {
    // Runs block at once on the calling thread only when POST_NOTIFICATIONS is granted; otherwise
    // nothing is run or queued.
    val notificationEnabled =
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    if (notificationEnabled) {
        block()
    }
}

/**
 * The layout is hidden first and nothing here shows it again; the remote value keyed by the simple
 * name of WheelGameConfig is read, with a missing config becoming an empty string, then parsed
 * with Gson.
 */
suspend fun showWheelGameEntry(layout: FrameLayout) {
    // 默认隐藏
    layout.visibility = View.GONE

    // 解析远程配置
    try {
        val remoteJson = DataCore.instance.remoteConfig?.getString(DataCore.WheelGameConfig::class.java.simpleName) ?: ""
        val config = Gson().fromJson(remoteJson, DataCore.WheelGameConfig::class.java)
    } catch (e: Exception) {
        // Parse errors are only printed.
        e.message
        e.printStackTrace()
    }
}
