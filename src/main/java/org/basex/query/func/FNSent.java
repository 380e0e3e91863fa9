package org.basex.query.func;

import java.util.concurrent.ConcurrentHashMap;

import org.basex.query.QueryContext;
import org.basex.query.QueryException;
import org.basex.query.expr.Expr;
import org.basex.query.item.Dbl;
import org.basex.query.item.Item;
import org.basex.query.util.Err;
import org.basex.query.util.SentList;
import org.basex.util.InputInfo;
import org.basex.util.Token;
import org.basex.util.ft.FTFlag;
import org.basex.util.ft.FTLexer;
import org.basex.util.ft.FTOpt;

/**
 * Sentiment analysis function.
 */
public final class FNSent extends FuncCall {
  /** Cached word/polarity lists, keyed by their URI. */
  private static final ConcurrentHashMap<String, SentList> LISTS =
      new ConcurrentHashMap<String, SentList>();

  /**
   * Constructor.
   * @param ii input info
   * @param f function definition
   * @param e arguments
   */
  public FNSent(final InputInfo ii, final Function f, final Expr... e) {
    super(ii, f, e);
  }

  @Override
  public Item item(final QueryContext ctx, final InputInfo ii)
      throws QueryException {

    switch(def) {
      case SENTPOL:
        return polarity(ctx, false);
      case SENTNORM:
        return polarity(ctx, true);
      default:
        return super.item(ctx, ii);
    } 
  }

  /**
   * Computes the polarity of a string.
   * @param ctx query context
   * @param norm normalize the result to the range [-1, 1]
   * @return polarity
   * @throws QueryException query exception
   */
  private Item polarity(final QueryContext ctx, final boolean norm) throws QueryException {
    // read arguments
    final byte[] str = checkStr(expr[0], ctx);
    final String uri = Token.string(checkStr(expr[1], ctx));

    // retrieve polarity list
    SentList list = LISTS.get(uri);
    // Each list is loaded once per URI; a failed load is not cached, so the next call tries again.
    if(list == null) {
      try {
        list = new SentList(uri);
        LISTS.put(uri, list);
      } catch(Exception ex) {
        throw Err.IOERR.thrw(input, ex);
      }
    }

    // compute polarity
    double pos = 0, neg = 0, v;
    byte[] tok0 = Token.EMPTY, tok1 = Token.EMPTY, tok2 = Token.EMPTY,
        tok3 = Token.EMPTY;
    final FTOpt fto = new FTOpt();
    fto.set(FTFlag.ST, true);
    FTLexer tk = new FTLexer(fto).init(str);
    while(tk.hasNext()) {
      // Shift before reading so tok1 to tok3 hold the three previous words; at the start they are
      // empty.
      tok3 = tok2;
      tok2 = tok1;
      tok1 = tok0;
      tok0 = tk.nextToken();
      v = list.polarity(tok0);

      // check for negations: if one of the three previous words is a
      // negation, negate polarity.
      if(list.negates(tok1)
          || list.negates(tok2)
          || list.negates(tok3)) {
        v = -v;
      }
      if(v > 0) {
        pos += v;
      } else if(v < 0) {
        // neg adds up magnitudes and stays non-negative; zero-polarity words count nowhere.
        neg -= v;
      }
    }

    double result = pos - neg;
    // A zero result skips the division, which also covers pos = neg = 0.
    if(norm && result != 0) {
      // Equals (pos - neg) / (pos + neg), so it stays in [-1, 1]; e.g. pos = 3, neg = 1 gives -1 +
      // 6 / 4 = 0.5.
      result = -1 + 2 * pos / (pos + neg);
    }
    return Dbl.get(result);
  }
  
}
