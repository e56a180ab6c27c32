/*
 * Sends a click on the first entry of an info home section to the caller's function, as the first
 * content item's infoDetType together with the section's type.
 */
package app.info.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import java.util.List;

import app.core.tasks.InfoHomeBean;
import app.core.tasks.InfoHomeContentBean;

public final class FirstItemClickListener implements View.OnClickListener {
    public final Function2 onItemClick;

    public final List list;

    public final InfoHomeBean data;

    public FirstItemClickListener(Function2 function2, List list, InfoHomeBean infoHomeBean) {
        this.onItemClick = function2;
        this.list = list;
        this.data = infoHomeBean;
    }

    @Override
    public final void onClick(View it) {
        Function2 function2 = this.onItemClick;
        List list = this.list;
        InfoHomeBean infoHomeBean = this.data;
        // list must hold at least one item, because an empty list makes get(0) throw
        // IndexOutOfBoundsException; a null list or null data throws from these checks.
        Intrinsics.checkNotNullParameter(list, "$list");
        Intrinsics.checkNotNullParameter(infoHomeBean, "$data");
        // A null function turns the click into a no-op.
        if (function2 != null) {
            function2.invoke(((InfoHomeContentBean) list.get(0)).infoDetType, infoHomeBean.type);
        }
    }
}
