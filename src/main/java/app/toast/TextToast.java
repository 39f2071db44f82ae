/*
 * A Toast that keeps a reference to the TextView inside its custom view. setView finds that
 * TextView and stores it in messageView, and setText writes to that field. setView must therefore
 * run before setText, or setText throws on the null field.
 */
package app.toast;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public class TextToast extends Toast {
   public TextView messageView;

   public TextToast(Application application) {
      super(application);
   }

   /**
    * Depth-first search in child order: each child is checked before its own subtree, the first
    * TextView found is returned, and null means the tree holds none.
    */
   public static TextView findTextView(ViewGroup group) {
      for(int i = 0; i < group.getChildCount(); ++i) {
         View child = group.getChildAt(i);
         if (child instanceof TextView) {
            return (TextView)child;
         }

         if (child instanceof ViewGroup) {
            TextView found = findTextView((ViewGroup)child);
            if (found != null) {
               return found;
            }
         }
      }

      return null;
   }

   @Override
   public void setText(CharSequence text) {
      this.messageView.setText(text);
   }

   @Override
   public void setView(View view) {
      super.setView(view);
      TextView textView;
      if (view instanceof TextView) {
         textView = (TextView)view;
      } else {
         // The second choice is the view with the platform message id; the last is any TextView in
         // the tree, and a layout with none is rejected.
         if (view.findViewById(android.R.id.message) instanceof TextView) {
            view = view.findViewById(android.R.id.message);
            textView = (TextView)view;
         } else {
            if (!(view instanceof ViewGroup) || (textView = findTextView((ViewGroup)view)) == null) {
               throw new IllegalArgumentException("The layout must contain a TextView");
            }

            this.messageView = textView;
            return;
         }
      }

      this.messageView = textView;
   }
}
