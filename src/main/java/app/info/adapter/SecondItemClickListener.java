/*
 * Sends a click on the second entry of an info home section to the caller's function, as the
 * second content item's infoDetType together with the section's type.
 */
package app.info.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import java.util.List;

import app.core.tasks.InfoHomeBean;
import app.core.tasks.InfoHomeContentBean;

public final class SecondItemClickListener implements View.OnClickListener {
    public final Function2 onItemClick;

    public final List list;

    public final InfoHomeBean data;

    public SecondItemClickListener(Function2 function2, List list, InfoHomeBean infoHomeBean) {
        this.onItemClick = function2;
        this.list = list;
        this.data = infoHomeBean;
    }

    @Override
    public final void onClick(View it) {
        Function2 function2 = this.onItemClick;
        List list = this.list;
        InfoHomeBean infoHomeBean = this.data;
        // list must hold at least two items, because get(1) throws IndexOutOfBoundsException on
        // shorter lists; null list or data throws from these checks.
        Intrinsics.checkNotNullParameter(list, "$list");
        Intrinsics.checkNotNullParameter(infoHomeBean, "$data");
        // A null function turns the click into a no-op.
        if (function2 != null) {
            function2.invoke(((InfoHomeContentBean) list.get(1)).infoDetType, infoHomeBean.type);
        }
    }
}
