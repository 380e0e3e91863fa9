package org.basex.util;

/** Where an expression stands in a query. */
public final class InputInfo {
}
