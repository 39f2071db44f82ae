/*
 * Holds one font's settings: a path, a scale, a letter spacing and a deletePadding flag, all fixed
 * at construction. Instances behave as values: equals and hashCode cover all four fields, and
 * toString prints them under the ZFont label. The second constructor fills the fields chosen by a
 * mask with defaults and then delegates to the first.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class FontConfig {
   public final boolean deletePadding;
   public final float letterSpace;
   public final String path;
   public final float scale;

   public FontConfig(String path, float scale, float letterSpace, boolean deletePadding) {
      this.path = path;
      this.scale = scale;
      this.letterSpace = letterSpace;
      this.deletePadding = deletePadding;
   }

   // Bits of mask select the defaults for scale, letterSpace and deletePadding
   public FontConfig(String path, float scale, float letterSpace, boolean deletePadding, int mask) {
      // Example: mask 6 sets bits 2 and 4, giving scale 1.0 and letterSpace 0.05, while
      // deletePadding keeps the passed value. Bit 1 is not read, so path is always taken as
      // passed.
      this(path, (mask & 2) != 0 ? 1.0F : scale, (mask & 4) != 0 ? 0.05F : letterSpace, (mask & 8) != 0 ? false : deletePadding);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FontConfig) {
            FontConfig that = (FontConfig)other;
            // Float.compare treats NaN as equal to itself and keeps 0.0 and -0.0 apart, which
            // matches floatToIntBits in hashCode, so equal objects hash alike.
            if (Intrinsics.areEqual(this.path, that.path) && Float.compare(this.scale, that.scale) == 0 && Float.compare(this.letterSpace, that.letterSpace) == 0 && this.deletePadding == that.deletePadding) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // path must be non-null here, because its hashCode is called directly.
      int result = this.path.hashCode() * 31 + Float.floatToIntBits(this.scale);
      result = result * 31 + Float.floatToIntBits(this.letterSpace);
      return result * 31 + (this.deletePadding ? 1 : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ZFont(path=");
      builder.append(this.path);
      builder.append(", scale=");
      builder.append(this.scale);
      builder.append(", letterSpace=");
      builder.append(this.letterSpace);
      builder.append(", deletePadding=");
      builder.append(this.deletePadding);
      builder.append(')');
      return builder.toString();
   }
}
