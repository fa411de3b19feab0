/*
 * Message text that wraps a class name between its two parts.
 */
package Dp4;

public class Messages {
 public static String[] no= { "*** class ", " cannot be used as a Use window" };
}
