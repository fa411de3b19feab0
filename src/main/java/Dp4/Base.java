package Dp4;

import java.util.BitSet;

/**
 * Log options: 2 ModInst, 6 compiler warnings, 11 LdExcpt, 12 ModLoad.
 */
public class Base {
 /**
  * Bit n on turns on log option n; every bit starts off.
  */
 public static BitSet LogLevel= new BitSet();
}
