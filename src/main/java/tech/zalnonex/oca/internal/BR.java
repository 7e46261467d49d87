/*
 * Holds one constant, _all, set to zero, and no other members.
 */
package tech.zalnonex.oca.internal;

public class BR {
  public static final int _all = 0;
}
