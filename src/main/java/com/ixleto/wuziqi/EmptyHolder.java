package com.ixleto.wuziqi;

/**
 * Void container.
 */
public final class EmptyHolder {
}
