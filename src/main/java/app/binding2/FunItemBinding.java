/*
 * Holds a function card's views: the root frame, shaped background, button text, icon and title.
 * It has no inflate or bind, so whoever constructs it must find the views first.
 */
package app.binding2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * This class provides binding to layout views, from its corresponding layout xml file.
 */
public final class FunItemBinding {

	@NonNull
	public final FrameLayout root;
	@NonNull
	public final ShapeableImageView bgIv;
	@NonNull
	public final TextView btnTv;
	@NonNull
	public final ImageView iconIv;
	@NonNull
	public final TextView titleTv;

	/**
	 * Only stores the given references; nothing is looked up or checked here.
	 */
	public FunItemBinding(@NonNull FrameLayout root, @NonNull ShapeableImageView bgIv, @NonNull TextView btnTv,
			@NonNull ImageView iconIv, @NonNull TextView titleTv) {
		this.root=root;
		this.bgIv=bgIv;
		this.btnTv=btnTv;
		this.iconIv=iconIv;
		this.titleTv=titleTv;
	}

}
