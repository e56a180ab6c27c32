package state

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The settings tab's third row listener (the state-model variable of frag_set): type 1 opens the
 * reminder settings; other types do nothing.
 */
class StateModel(private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (type == 1) {
            ARouter.getInstance().build("/set/reminder").navigation(v.context)
        }
    }
}
