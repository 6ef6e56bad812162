/*
 * Looks up ChatFragment's seven annotated views from a root view when constructed and sets them
 * back to null in unbind. The fragment's view fields are therefore usable only between those two
 * calls.
 */
package com.brivinex.cosfun.ui.message.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.widget.TitleView;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  @UiThread
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing or the view has
    // another type, so the layout and the field types must agree.
    target.tvChatTitle = Utils.findRequiredViewAsType(source, R.id.tv_chat_title, "field 'tvChatTitle'", TitleView.class);
    target.rvChatRecy = Utils.findRequiredViewAsType(source, R.id.rv_chat_recy, "field 'rvChatRecy'", RecyclerView.class);
    target.etChatContent = Utils.findRequiredViewAsType(source, R.id.et_chat_content, "field 'etChatContent'", EditText.class);
    target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    target.relaChat = Utils.findRequiredViewAsType(source, R.id.rela_chat, "field 'relaChat'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the binding no longer refers to the fragment once
    // unbind has run.
    this.target = null;

    target.tvChatTitle = null;
    target.rvChatRecy = null;
    target.etChatContent = null;
    target.tvSendMessage = null;
    target.relaChat = null;
    target.mRefreshLayout = null;
    target.frameLayout = null;
  }
}
