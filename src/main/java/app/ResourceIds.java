package app;

/**
 * Holds a single compiled id, so the only valid index is 0.
 */
public final class ResourceIds {
  // compiled resource ids
  public static final int[] ids = {
      2130903379
      };
}
