/*
 * Abstract data-binding base holding the like layout, main image, two recycler views, back icon
 * and like icon of an image screen, each set once in the constructor.
 */
package layouts;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout likeLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView otherInfoRecycler;
    @NonNull
    public final RecyclerView infoDetailRecycler;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView likeImage;

    /**
     * rv becomes otherInfoRecycler and rv2 becomes infoDetailRecycler, so callers must pass the
     * other-info recycler first; ImageDetailBinding does this with slots 8 then 4.
     */
    public ImageListBinding(Object obes, View view, ConstraintLayout dbl, ImageView iv, RecyclerView rv, RecyclerView rv2, ImageView bi, ImageView li) {
        super(view, 0, obes);
        this.likeLayout = dbl;
        this.imageView = iv;
        this.otherInfoRecycler = rv;
        this.infoDetailRecycler = rv2;
        this.backImage = bi;
        this.likeImage = li;
    }
}
