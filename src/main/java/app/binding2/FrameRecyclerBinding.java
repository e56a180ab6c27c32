/*
 * Inflates layout_info_result and holds its FrameLayout root and the RecyclerView found beneath
 * it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import blood.heartrate.bloodsugar.blood.R;

/**
 * This class provides binding to layout views, from its corresponding layout xml file.
 */
public final class FrameRecyclerBinding {

	@NonNull
	public final FrameLayout root;
	@NonNull
	public final RecyclerView recyclerView;

	public FrameRecyclerBinding(@NonNull FrameLayout root, @NonNull RecyclerView recyclerView) {
		this.root=root;
		this.recyclerView=recyclerView;
	}

	@NonNull
	public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The layout is inflated with attach set to false and added by hand afterwards, so the
		// returned view is always the layout's own FrameLayout. parent may be null only when
		// attachToParent is false, because addView is then skipped.
		FrameLayout root = (FrameLayout) inflater.inflate(R.layout.layout_info_result, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// Looks up the recycler by id beneath the new root, not beneath parent.
		return new FrameRecyclerBinding(root, root.findViewById(R.id.recycler_view));
	}

}
