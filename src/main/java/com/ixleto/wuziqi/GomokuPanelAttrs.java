/*
 * Styleable attribute table for GomokuPanel: the array holds three attribute ids, and each int
 * constant is a position in that array.
 */
package com.ixleto.wuziqi;

public final class GomokuPanelAttrs {
    public static final int[] GomokuPanel = {0x7f010000, 0x7f010001, 0x7f010002};
    public static final int GomokuPanel_gomoku_black_pic = 0;
    public static final int GomokuPanel_gomoku_white_pic = 1;
    public static final int GomokuPanel_gomoku_board_color = 2;
}
