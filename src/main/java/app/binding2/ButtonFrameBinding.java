package app.binding2;

import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * This class provides binding to layout views, from its corresponding layout xml file.
 */
public final class ButtonFrameBinding {

	@NonNull
	public final FrameLayout root;
	@NonNull
	public final Button confirmButton;

	/**
	 * Plain holder. Both views are fixed at construction, and no listener is bound here.
	 */
	public ButtonFrameBinding(@NonNull FrameLayout root, @NonNull Button confirmButton) {
		this.root=root;
		this.confirmButton=confirmButton;
	}

}
