/*
 * Item decoration that adds outer margins (top, bottom, left and right edges) and inner gaps
 * (spacing between columns, verticalSpacing between rows) around RecyclerView items laid out by a
 * GridLayoutManager. getItemOffsets chooses one of two strategies: position arithmetic when every
 * item takes one span or the decoration is set for one column, and a span lookup for variable span
 * sizes. Items under other layout managers, or in an empty list, get no offsets. The arithmetic
 * path mostly adds to outRect, while the lookup path assigns to it.
 */
package com.sc.app.wallpaper.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.core.util.Logger;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    // 列数量
    int spanCount = 1;
    /**
     * Gap between neighbouring columns; each side of an inner boundary gets half, so an odd value
     * loses 1px, e.g. 5 becomes 2 + 2.
     */
    private int spacing;
    /**
     * Row gap: the arithmetic path splits it into halves on facing edges, while the lookup path
     * puts it all below the upper row.
     */
    private int verticalSpacing;
    /**
     * topSpacing is applied above the first row only, and bottomSpacing below the last row only.
     */
    int topSpacing;
    int bottomSpacing;
    /**
     * leftEdge goes on first-column items and rightEdge on items that reach the last column.
     */
    int leftEdge;
    int rightEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing,
                                     int verticalSpacing, int topSpacing, int bottomSpacing,
                                     int leftEdge, int rightEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
        this.leftEdge = leftEdge;
        this.rightEdge = rightEdge;
    }

    /**
     * Assumes each item takes one span, so position % spanCount is the column and position /
     * spanCount is the row.
     */
    private void applyLinearOffsets(int itemCount, int itemAdapterPosition, int _spanCount, Rect outRect) {
        if (topSpacing > 0 && itemAdapterPosition < _spanCount) {
            outRect.top += topSpacing;
        }
        if (bottomSpacing > 0) {
            // The last row holds itemCount % spanCount items, or a full row when that is 0; e.g. 7
            // items in 3 columns gives i = 1, so only position 6 gets bottomSpacing.
            int i = itemCount % _spanCount;
            if (itemAdapterPosition >= itemCount - (i == 0 ? _spanCount : i)) {
                outRect.bottom += bottomSpacing;
            }
        }
        if (spacing > 0 && _spanCount != 1) {
            if (_spanCount == 2) {
                // 有两列
                if (itemAdapterPosition % 2 == 0) {
                    outRect.right += spacing / 2;
                } else {
                    outRect.left += spacing / 2;
                }
            } else {
                // For example, 3 columns with spacing 10 give column 0 right 5, column 1 left 5
                // and right 5, and column 2 left 5, leaving 10 between each pair.
                if (itemAdapterPosition % _spanCount == 0) {
                    // 这种处理式为闭合的宽度：spacing
                    outRect.right += spacing / 2;
                } else if ((itemAdapterPosition + 1) % _spanCount != 0) {
                    // 这种处理式为闭合的宽度：2*spacing
                    outRect.left += spacing / 2;
                    outRect.right += spacing / 2;
                } else {
                    // 这种处理式为闭合的宽度：spacing
                    outRect.left += spacing / 2;
                }
            }
        }
        if (verticalSpacing > 0) {
            // 是不是第一行
            boolean isFirstRow = itemAdapterPosition <= _spanCount - 1;
            // 是不是最后一行（如果有两列，最后一行item数量可能少于列数）
            boolean isLastRow = itemCount % _spanCount == 0
                    ? itemCount - itemAdapterPosition <= _spanCount
                    : itemCount - itemAdapterPosition < _spanCount;
            // 几行
            int lines = (itemCount - 1) / _spanCount + 1;
            // lines is the row count rounded up: e.g. 7 items in 3 columns gives (7 - 1) / 3 + 1 =
            // 3.
            if (lines == 1) {
                // 只有一行，都不是
            } else if (lines == 2) {
                // 有两行
                if (isFirstRow) {
                    // These assignments overwrite any top or bottom value set above for the same
                    // item.
                    outRect.bottom = verticalSpacing / 2;
                } else if (isLastRow) {
                    outRect.top = verticalSpacing / 2;
                }
            } else {
                if (isFirstRow) {
                    // 第一行, 不能设置顶部边距
                    outRect.bottom = verticalSpacing / 2;
                } else if (isLastRow) {
                    // 最后一行，不能设置底部边距
                    outRect.top = verticalSpacing / 2;
                } else {
                    // 中间行
                    outRect.top = verticalSpacing / 2;
                    outRect.bottom = verticalSpacing / 2;
                }
            }
        }
        if (leftEdge > 0) {
            // 左侧第一个
            if (itemAdapterPosition % _spanCount == 0) { // 检查是不是第一个item
                outRect.left += leftEdge;
            }
        }
        if (rightEdge > 0) {
            if ((itemAdapterPosition + 1) % _spanCount == 0) { // 检查是不是最后一个item
                outRect.right += rightEdge;
            }
        }
    }

    /**
     * Uses the SpanSizeLookup for the column (spanIndex), the width in spans (spanSize) and the
     * row (span group), so items of mixed widths are handled; each rule here assigns to outRect
     * instead of adding.
     */
    private void applyGridOffsets(GridLayoutManager.SpanSizeLookup spanSizeLookup, int itemCount, int itemAdapterPosition,
                                  int _spanCount, Rect outRect) {
        int spanIndex = spanSizeLookup.getSpanIndex(itemAdapterPosition, spanCount);
        int spanSize = spanSizeLookup.getSpanSize(itemAdapterPosition);
        int row = spanSizeLookup.getSpanGroupIndex(itemAdapterPosition, spanCount);

        Logger.debug("pos=" + itemAdapterPosition + ", spanIndex=" + spanIndex + ", spanSize=" + spanSize);

        // 是不是第一行
        boolean isFirstRow = row == 0;

        // The loop walks back from the last item while items share the last row's group; e.g. rows
        // [0,1], [2], [3,4] give prevRowLastPos 2. It runs for every decorated item.
        int lastRow = spanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount);
        // 最后一行之前那一行的最后一个位置（所有item都在最后一行时为-1）
        int prevRowLastPos = itemCount - 1;
        for (int i = itemCount - 1; i >= 0; i--) {
            int row2 = spanSizeLookup.getSpanGroupIndex(i, spanCount);
            if (row2 == lastRow) {
                prevRowLastPos = i - 1;
            } else {
                break;
            }
        }
        // 是不是最后一行（如果有两列，最后一行item数量可能少于列数）
        boolean isLastRow = prevRowLastPos >= 0
                && (itemAdapterPosition >= prevRowLastPos + 1) && (itemAdapterPosition <= itemCount - 1);

        if (topSpacing > 0) {
            if (isFirstRow) {
                outRect.top = topSpacing;
            }
        }
        if (bottomSpacing > 0) {
            if (isLastRow) {
                outRect.bottom = bottomSpacing;
            }
        }
        if (spacing > 0) {
            // With two columns, only single-span items get a half gap on their inner side;
            // full-width items keep zero.
            if (this.spanCount == 2) {
                // 有两列
                // 只控制占一列宽度的Item
                if (spanSize == 1) {
                    int offset = spacing / 2;
                    if (spanIndex != 0) { // 右侧列
                        outRect.left = offset;
                    } else {
                        outRect.right = offset;
                    }
                }
            } else if (spanSize != this.spanCount) {
                boolean isDualSpanFirst = (spanIndex == 0);
                boolean isDualSpanLast = (spanIndex + spanSize) >= spanCount;
                if (!isDualSpanFirst && !isDualSpanLast) {
                    outRect.left = this.spacing / 2;
                    outRect.right = this.spacing / 2;
                } else {
                    if (isDualSpanFirst) {
                        outRect.right = spacing / 2;
                    } else if (isDualSpanLast) {
                        outRect.left = spacing / 2;
                    }
                }
            }
        }
        // Rows above the last get the whole verticalSpacing at their bottom, so the gap sits under
        // the upper row rather than being split.
        if (verticalSpacing > 0) {
            if (itemCount <= this.spanCount) { // 只有第一行
                if (!isLastRow) {
                    outRect.bottom = verticalSpacing;
                }
            } else if (isFirstRow) {
                outRect.bottom = verticalSpacing;
            } else if (!isLastRow) {
                outRect.bottom = verticalSpacing;
            }
        }
        if (leftEdge > 0) {
            if (spanIndex == 0) { // 检查是不是第一列
                outRect.left = leftEdge;
            }
        }
        if (rightEdge > 0) {
            // spanIndex + spanSize >= spanCount marks an item reaching the right edge; e.g. 3
            // columns, spanIndex 1 and spanSize 2 give 3.
            if (spanSize == this.spanCount || (spanIndex + spanSize) >= this.spanCount) { // 检查是不是最后一列
                outRect.right = rightEdge;
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int itemAdapterPosition = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            return;
        }

        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();

            int _spanCount = spanCount;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = (gridLayoutManager).getSpanSizeLookup();
            // The default lookup gives every item one span, so the position arithmetic is exact.
            if (spanSizeLookup instanceof GridLayoutManager.DefaultSpanSizeLookup) {
                Logger.debug("111");
                applyLinearOffsets(itemCount, itemAdapterPosition, _spanCount, outRect);
                return;
            }

            // A one-column decoration also takes the arithmetic path, whatever the lookup reports.
            if (this.spanCount == 1) {
                Logger.debug("222");
                applyLinearOffsets(itemCount, itemAdapterPosition, _spanCount, outRect);
                return;
            }

            Logger.debug("333");

            applyGridOffsets(spanSizeLookup, itemCount, itemAdapterPosition, _spanCount, outRect);
        }
    }
}
