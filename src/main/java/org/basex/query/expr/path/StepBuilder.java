package org.basex.query.expr.path;

import org.basex.query.CompileContext;
import org.basex.query.QueryException;
import org.basex.query.expr.Expr;
import org.basex.util.InputInfo;

/**
 * Builder class for shortcuts.
 */
public final class StepBuilder {
  /** Input info. */
  private final InputInfo info;

  /** Test. */
  private Test test;
  /** Axis. */
  private Axis axis;
  /** Predicates. */
  private Expr[] preds;

  /**
   * Constructor.
   * @param info input info
   */
  public StepBuilder(final InputInfo info) {
    this.info = info;
    // Unless overridden, the built step is self::node().
    test = KindTest.NOD;
    axis = Axis.SELF;
  }

  /**
   * Sets the test.
   * @param t test
   * @return self reference
   */
  public StepBuilder test(final Test t) {
    test = t;
    return this;
  }

  /**
   * Sets the axis.
   * @param a axis
   * @return self reference
   */
  public StepBuilder axis(final Axis a) {
    axis = a;
    return this;
  }

  /**
   * Sets the predicates.
   * @param p predicates
   * @return self reference
   */
  public StepBuilder preds(final Expr... p) {
    preds = p;
    return this;
  }

  /**
   * Returns the built shortcut step.
   * @param cc compilation context
   * @param root root expression (if {@code null}, the focus value is used)
   * @return shortcut step
   * @throws QueryException query exception.
   */
  public Expr finish(final CompileContext cc, final Expr root)
      throws QueryException {
    // Without an explicit root, the step is optimized against the current focus value of the query
    // context.
    final Expr t = root != null ? root : cc.qc.focus.value;
    // Predicates that were never set, or were set to null, become an empty array, so the step is
    // always built with a non-null predicate list.
    return Step.get(info, axis, test, preds != null ? preds : new Expr[0]).
        optimize(t, cc);
  }
}
