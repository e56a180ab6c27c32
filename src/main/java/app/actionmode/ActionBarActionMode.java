/*
 * Implements an action mode that forwards its title, subtitle, custom view and title-optional flag
 * to an ActionBarContextView, and forwards events from its own MenuBuilder to an
 * ActionModeCallback. Item selections go to the callback's onActionItemClicked, while invalidate
 * and menu mode changes go to onPrepare with the same menu. The finished flag lets finish notify
 * the callback's onDestroy at most once.
 */
package app.actionmode;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuPresenter;

import java.lang.ref.WeakReference;

public final class ActionBarActionMode extends ActionMode implements MenuBuilder.Callback {
    public ActionModeCallback callback;
    public Context context;
    public ActionBarContextView contextView;
    public WeakReference<View> customViewRef;
    public boolean finished;
    public MenuBuilder menu;

    public ActionBarActionMode(Context context, ActionBarContextView contextView, ActionModeCallback callback) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;
        // The menu is built from the context view's context, while the resource-id setters resolve
        // strings through the separate context field.
        MenuBuilder menuBuilder = new MenuBuilder(contextView.getContext());
        menuBuilder.l = 1;
        this.menu = menuBuilder;
        menuBuilder.e = this;
    }

    @Override
    public final boolean onMenuItemSelected(@NonNull MenuBuilder menuBuilder, @NonNull MenuItem item) {
        return this.callback.onActionItemClicked(this, item);
    }

    @Override
    public final void onMenuModeChange(@NonNull MenuBuilder menuBuilder) {
        // The callback re-prepares the menu before the context view's presenter is called, and the
        // presenter is called only when one is set.
        this.invalidate();
        ActionMenuPresenter presenter = this.contextView.f;
        if (presenter != null) {
            presenter.l();
        }

    }

    @Override
    public final void finish() {
        // Calls after the first do nothing, so onDestroy fires once per instance.
        if (!this.finished) {
            this.finished = true;
            this.callback.onDestroy(this);
        }
    }

    @Override
    public final View getCustomView() {
        // Only a weak reference is held, so this returns null once the view has been cleared or
        // garbage collected.
        return this.customViewRef != null ? (View)this.customViewRef.get() : null;
    }

    @Override
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is created on each call.
        return new SupportMenuInflater(this.contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        this.callback.onPrepare(this, this.menu);
    }

    @Override
    public final boolean isTitleOptional() {
        // Reads the flag back from the context view rather than from the inherited titleOptional
        // field, which the setter also writes.
        return this.contextView.u;
    }

    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        WeakReference ref;
        if (view != null) {
            ref = new WeakReference(view);
        } else {
            ref = null;
        }

        this.customViewRef = ref;
    }

    @Override
    public final void setSubtitle(int resId) {
        this.setSubtitle(this.context.getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitle(int resId) {
        this.setTitle(this.context.getString(resId));
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.contextView.setTitle(title);
    }

    @Override
    public final void setTitleOptional(boolean titleOptional) {
        this.titleOptional = titleOptional;
        this.contextView.setTitleOptional(titleOptional);
    }
}
