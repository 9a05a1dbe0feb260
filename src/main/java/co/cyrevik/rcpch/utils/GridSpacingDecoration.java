/*
 * Sets item insets in a RecyclerView grid so the columns share the spacing, with an option to add
 * spacing on the outer edges and above the first row.
 */
package co.cyrevik.rcpch.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount, spacing;
    private boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge){
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if(includeEdge){

            // With spacing 30 and 3 columns, column 0 gets left 30 and right 10 and column 1 gets
            // left 20 and right 20, so one column's right plus the next column's left comes to 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if(position < spanCount) outRect.top = spacing;
            outRect.bottom = spacing;

        }else{
            // Without edges the outer sides get no inset: spacing 30 over 3 columns gives column 0
            // left 0 and right 20, and column 2 left 20 and right 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if(position >= spanCount) outRect.top = spacing;
        }
    }
}
