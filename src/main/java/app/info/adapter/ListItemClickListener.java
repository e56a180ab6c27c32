/*
 * Click listener with two branches chosen by type. Type 0 reports the third content item of an
 * info home section, and any other value passes first, second, third and the clicked view to
 * t9_2.W.
 */
package app.info.adapter;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.applovin.impl.t9_2;

import kotlin.jvm.functions.Function2;

import java.util.List;

import app.core.tasks.InfoHomeBean;
import app.core.tasks.InfoHomeContentBean;

public final class ListItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public ListItemClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Function2 function2 = (Function2) this.first;
                List list = (List) this.second;
                InfoHomeBean infoHomeBean = (InfoHomeBean) this.third;
                Intrinsics.checkNotNullParameter(list, "$list");
                Intrinsics.checkNotNullParameter(infoHomeBean, "$data");
                if (function2 != null) {
                    // list needs at least three items because index 2 is read; fewer items make
                    // get throw IndexOutOfBoundsException. A null function makes the click do
                    // nothing.
                    function2.invoke(((InfoHomeContentBean) list.get(2)).infoDetType, infoHomeBean.type);
                    return;
                }
                return;
            default:
                // The fields are cast to t9_2, Activity and j_2 in that order, so for non-zero
                // types they must be passed to the constructor in that order.
                t9_2.W((t9_2) this.first, (Activity) this.second, (com.applovin.impl.sdk.j_2) this.third, view);
                return;
        }
    }
}
