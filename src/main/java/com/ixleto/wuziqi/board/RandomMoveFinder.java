/*
 * A move finder that inherits all its behavior from PriorityMoveFinder unchanged.
 */
package com.ixleto.wuziqi.board;

public class RandomMoveFinder extends PriorityMoveFinder {

}
