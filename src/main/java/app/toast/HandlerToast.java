/*
 * A text toast whose constructor uses reflection to replace the handler inside Toast's private mTN
 * object with a SafeHandler that wraps the old handler. SafeHandler forwards each message to the
 * wrapped handler and discards a WindowManager.BadTokenException thrown while handling it.
 */
package app.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

public class HandlerToast extends TextToast {
   public HandlerToast(Application application) {
      super(application);
      // Wrap the toast's internal handler so a BadTokenException cannot crash the app
      try {
         // A failure in any of these steps, such as a field that does not exist, is caught below
         // and leaves the toast with its original handler.
         Field tnField = Toast.class.getDeclaredField("mTN");
         tnField.setAccessible(true);
         Object tn = tnField.get(this);
         Field handlerField = tnField.getType().getDeclaredField("mHandler");
         handlerField.setAccessible(true);
         Handler handler = (Handler)handlerField.get(tn);
         handlerField.set(tn, new SafeHandler(handler));
      } catch (Exception e) {
      }
   }

   public static final class SafeHandler extends Handler {
      public Handler target;

      public SafeHandler(Handler target) {
         this.target = target;
      }

      @Override
      public void handleMessage(Message message) {
         try {
            // Any other exception type thrown by the wrapped handler still propagates.
            this.target.handleMessage(message);
         } catch (WindowManager.BadTokenException e) {
         }

      }
   }
}
