package com.company.chaozhiyang.ui.drag;

import com.company.chaozhiyang.http.bean.HomeCatalogResItem;

/**
 * What a drag driver (SortActivity's) asks of the list it reorders: move a row, end the drag,
 * mark the row being dragged (null when none) and find an item's row.
 */
public interface DragListener {

    boolean onMoveItem(int fromPosition, int toPosition);

    void onDragEnd(int position);

    void notifyItemChange(int position, HomeCatalogResItem dragItem);

    int getPosition(Object object);
}
