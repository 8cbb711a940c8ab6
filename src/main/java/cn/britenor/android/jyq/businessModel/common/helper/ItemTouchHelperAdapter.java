package cn.britenor.android.jyq.businessModel.common.helper;

/**
 * Implemented by adapters whose items can be reordered by drag through SimpleItemTouchHelperCallback.
 */
public interface ItemTouchHelperAdapter {

    /**
     * An item was dragged from fromPosition to toPosition.
     *
     * @return true when the adapter took the move
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * An item was swiped away.
     */
    void onItemDismiss(int position);
}
