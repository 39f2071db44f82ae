/*
 * Click handler that handles a WeChat login from the owning ProFragment. It shows a not-installed
 * toast when the API reports WeChat missing. Otherwise a stored wx_open_id logs in directly, and
 * an empty or absent id sets pendingAction and starts a new login request.
 */
package app.ui;

import android.view.View;

import app.AppUtils;
import app.theme.ToastUtils;

import com.logic.flipclockpro.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import kotlin.jvm.internal.Intrinsics;

public final class WeChatLoginClickListener implements View.OnClickListener {
   public final ProFragment owner;

   public WeChatLoginClickListener(ProFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      ProFragment owner = this.owner;
      IWXAPI api = owner.wxApi;
      // A null wxApi does not equal FALSE, so it skips this check and still reaches the login
      // paths.
      if (Intrinsics.areEqual(api == null ? null : Boolean.valueOf(api.isWXAppInstalled()), Boolean.FALSE)) {
         ToastUtils.showShortToast(R.string.wechat_not_installed);
      } else {
         String openId = AppUtils.get("wx_open_id", "");
         if (openId == null || openId.length() == 0) {
            ProFragment.pendingAction = "action_login";
            owner.requestWeChatLogin(owner.wxApi);
         } else {
            owner.loginWithOpenId(openId);
         }
      }
   }
}
