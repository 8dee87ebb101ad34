// Stand-in for com.zaihuishou:expandablerecycleradapter (not served by any registry): the view of one kind of row.
package com.zaihuishou.expandablerecycleradapter.viewholder;

import android.view.View;

public abstract class AbstractAdapterItem<T> {

    public abstract int getLayoutResId();

    /** Called once with the inflated row. */
    public abstract void onBindViews(View root);

    /** Called once after onBindViews. */
    public abstract void onSetViews();

    /** Called each time the row shows model at position. */
    public abstract void onUpdateViews(T model, int position);
}
