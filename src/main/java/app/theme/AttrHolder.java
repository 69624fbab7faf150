package app.theme;

import app.render.Holder;

/**
 * Holds no state, so all instances behave alike whatever type was given.
 */
public final class AttrHolder implements Holder {

  // the argument is not used
  public AttrHolder(int type) {
  }
}
