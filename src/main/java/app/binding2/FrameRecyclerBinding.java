package app.binding2;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This class provides binding to layout views, from its corresponding layout xml file.
 */
public final class FrameRecyclerBinding {

	@NonNull
	public final FrameLayout root;
	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * Plain holder. Both views are fixed at construction and never replaced.
	 */
	public FrameRecyclerBinding(@NonNull FrameLayout root, @NonNull RecyclerView recyclerView) {
		this.root=root;
		this.recyclerView=recyclerView;
	}

}
