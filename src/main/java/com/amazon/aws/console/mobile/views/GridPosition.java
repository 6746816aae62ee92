package com.amazon.aws.console.mobile.views;

import java.util.ArrayList;
import java.util.List;

/**
 * A statistic's place in RowStatisticGridView's rows: column b and row c. columns gives the number
 * of columns of each row; rows past the end of the list repeat its last count (an empty list
 * counts as one column), so with columns [2, 3] index 2 is the first slot of the second row.
 */
public final class GridPosition {
    public final int b;
    public final int c;

    public GridPosition(int column, int row) {
        this.b = column;
        this.c = row;
    }

    private static int columnsInRow(int row, List<Integer> columns) {
        if (columns.isEmpty()) {
            return 1;
        }
        return row < columns.size() ? columns.get(row) : columns.get(columns.size() - 1);
    }

    /** The column and row of the statistic at index; a negative index stays in the first row. */
    public static GridPosition positionOf(int index, List<Integer> columns) {
        int row = 0;
        int rest = index;
        while (rest >= columnsInRow(row, columns)) {
            rest -= columnsInRow(row, columns);
            row++;
        }
        return new GridPosition(rest, row);
    }

    /** The indexes of the statistics that sit in row, in order. */
    public static Iterable<Integer> indicesInRow(int row, List<Integer> columns) {
        int start = 0;
        for (int r = 0; r < row; r++) {
            start += columnsInRow(r, columns);
        }
        int count = columnsInRow(row, columns);
        ArrayList<Integer> indexes = new ArrayList<>(count);
        for (int i = start; i < start + count; i++) {
            indexes.add(i);
        }
        return indexes;
    }
}
