package Dp4;

/**
 * An extended application ^NAME'spec' of the target language.
 */
public interface appStrT {
 /**
  * Gets the target so far and the spec; the result replaces that target.
  */
 tNode app(tNode t, String spec);
}
