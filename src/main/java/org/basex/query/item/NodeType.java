/*
 * Holds the one node type, element, whose text appears in type errors.
 */
package org.basex.query.item;

/** Node types. */
public enum NodeType implements Type {
  /** element(). */
  ELM;

  @Override
  public String toString() {
    return "element()";
  }
}
