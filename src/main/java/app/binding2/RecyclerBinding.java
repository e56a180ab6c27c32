package app.binding2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This class provides binding to layout views, from its corresponding layout xml file.
 */
public final class RecyclerBinding {

	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * Plain holder. recyclerView is fixed at construction.
	 */
	public RecyclerBinding(@NonNull RecyclerView recyclerView) {
		this.recyclerView=recyclerView;
	}

}
