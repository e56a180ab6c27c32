/*
 * Handles the like button on an info detail screen. A click builds a record for the activity's
 * current infoDetType, puts it in a shared reference cell, saves it through the DAO and switches
 * the button to its liked background and icon.
 */
package app.info.adapter;

import ai.healthtracker.android.base.core.data.InfoDao;
import ai.healthtracker.android.base.core.data.InfoRecordBean;
import ai.healthtracker.android.bloodpressure.info.InfoDetAct;

import android.view.View;

import blood.heartrate.bloodsugar.blood.R;

import kotlin.jvm.internal.Ref;

import layouts.ImageListBinding;

public final class InfoLikeClickListener implements View.OnClickListener {
    public final InfoDetAct activity;

    /**
     * This cell is shared with the code that created it, so that code sees the new record after a
     * click; the previous element is replaced, not merged.
     */
    public final Ref.ObjectRef<InfoRecordBean> recordHolder;

    public final InfoDao infoDao;

    public final ImageListBinding binding;

    public InfoLikeClickListener(Ref.ObjectRef<InfoRecordBean> infoRecordHolder, InfoDetAct infoDetAct, InfoDao infoDao, ImageListBinding imageListBinding) {
        this.recordHolder = infoRecordHolder;
        this.activity = infoDetAct;
        this.infoDao = infoDao;
        this.binding = imageListBinding;
    }

    @Override
    public final void onClick(View it) {
        Ref.ObjectRef<InfoRecordBean> infoRecordHolder = this.recordHolder;
        // Each click builds a fresh record from the activity's infoDetType as it is at click time,
        // so later changes to that field are picked up.
        InfoRecordBean bean = new InfoRecordBean(0, this.activity.infoDetType);
        infoRecordHolder.element = bean;
        this.infoDao.saveInfoRecord(bean);
        this.binding.likeLayout.setBackgroundResource(R.drawable.shape_info_like);
        this.binding.likeImage.setImageResource(R.mipmap.ic_info_like);
    }
}
