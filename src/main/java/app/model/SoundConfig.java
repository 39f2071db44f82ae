/*
 * Wraps one sound file path as a value: two instances are equal when their paths are equal, two
 * null paths count as equal, and toString prints ZSound(path=...).
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
* 声音文件配置
*/
public final class SoundConfig {
   public final String path;

   public SoundConfig(String path) {
      this.path = path;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof SoundConfig) || !Intrinsics.areEqual(this.path, ((SoundConfig)other).path)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Needs a non-null path.
      return this.path.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ZSound(path=");
      builder.append(this.path);
      builder.append(')');
      return builder.toString();
   }
}
