/*
 * Groups a key, a display name and an array of values into one object; SubtitleObserver looks one
 * up by key and shows its name. equals compares key and name by content and passes the arrays to
 * Intrinsics.areEqual. hashCode uses Arrays.hashCode, and toString uses Arrays.toString under the
 * ZAmpm label.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class KeyValues {
   public final String key;
   public final String name;
   public final String[] values;

   public KeyValues(String key, String name, String[] values) {
      this.key = key;
      this.name = name;
      // The array is stored as given, not copied, so later changes made through the caller's
      // reference show here and alter hashCode.
      this.values = values;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof KeyValues) {
            KeyValues that = (KeyValues)other;
            if (Intrinsics.areEqual(this.key, that.key) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.values, that.values)) {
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
      // key and name must be non-null; a null values array hashes as 0.
      return (this.key.hashCode() * 31 + this.name.hashCode()) * 31 + Arrays.hashCode(this.values);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ZAmpm(key=");
      builder.append(this.key);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", values=");
      builder.append(Arrays.toString(this.values));
      builder.append(')');
      return builder.toString();
   }
}
