/*
 * Binds the input panel layout to fifteen typed view references, among them an EmoticonsEditText,
 * an IMRecordVoiceButton, image and text views, and nested LinearLayout and RelativeLayout
 * containers. inflate builds the view tree detached, attaches it to the parent only on request,
 * and passes the root to bind. bind resolves each id in the order the fields are declared. It
 * either returns a binding holding all fifteen views or throws a NullPointerException naming the
 * first field it could not find. Callers reach each view through the public final fields, and
 * getRoot returns the LinearLayout root.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;
import com.ch999.im.imui.kulakeyboard.widget.EmoticonsEditText;
import com.ch999.im.imui.view.IMRecordVoiceButton;

public final class LayoutInputPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCloseChat is declared as a LinearLayout, not a button type, so code that treats it as a
   * Button or ImageView will not compile against this field.
   */
  @NonNull
  public final LinearLayout btnCloseChat;

  @NonNull
  public final ImageView btnFace;

  @NonNull
  public final ImageView btnMultimedia;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final IMRecordVoiceButton btnVoice;

  @NonNull
  public final ImageView btnVoiceOrText;

  @NonNull
  public final RelativeLayout elInputBottom;

  @NonNull
  public final EmoticonsEditText etChat;

  @NonNull
  public final LinearLayout llBottomContent;

  @NonNull
  public final LinearLayout llBottomForward;

  @NonNull
  public final LinearLayout llCloseChat;

  @NonNull
  public final LinearLayout llNeedMenu;

  @NonNull
  public final LinearLayout llNeedMenuContent;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final LinearLayout rlMultiAndSend;

  private LayoutInputPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCloseChat, @NonNull ImageView btnFace,
      @NonNull ImageView btnMultimedia, @NonNull TextView btnSend,
      @NonNull IMRecordVoiceButton btnVoice, @NonNull ImageView btnVoiceOrText,
      @NonNull RelativeLayout elInputBottom, @NonNull EmoticonsEditText etChat,
      @NonNull LinearLayout llBottomContent, @NonNull LinearLayout llBottomForward,
      @NonNull LinearLayout llCloseChat, @NonNull LinearLayout llNeedMenu,
      @NonNull LinearLayout llNeedMenuContent, @NonNull RelativeLayout rlInput,
      @NonNull LinearLayout rlMultiAndSend) {
    // Each field is final and set once here. The constructor is private, so the only way to get an
    // instance is through bind, which has already checked that every argument is non-null.
    this.rootView = rootView;
    this.btnCloseChat = btnCloseChat;
    this.btnFace = btnFace;
    this.btnMultimedia = btnMultimedia;
    this.btnSend = btnSend;
    this.btnVoice = btnVoice;
    this.btnVoiceOrText = btnVoiceOrText;
    this.elInputBottom = elInputBottom;
    this.etChat = etChat;
    this.llBottomContent = llBottomContent;
    this.llBottomForward = llBottomForward;
    this.llCloseChat = llCloseChat;
    this.llNeedMenu = llNeedMenu;
    this.llNeedMenuContent = llNeedMenuContent;
    this.rlInput = rlInput;
    this.rlMultiAndSend = rlMultiAndSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the panel's layout params are not resolved against any container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and calling addView afterwards keeps attaching a separate step. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputPanelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Each lookup sets missingId before calling findViewById, so a break leaves it naming that
    // field. For instance, a layout that lacks rl_input but holds the thirteen views before it
    // throws with "rlInput".
    missingId: {
      missingId = "btnCloseChat";
      LinearLayout btnCloseChat = rootView.findViewById(R.id.btn_close_chat);
      if (btnCloseChat == null) {
        break missingId;
      }

      missingId = "btnFace";
      ImageView btnFace = rootView.findViewById(R.id.btn_face);
      if (btnFace == null) {
        break missingId;
      }

      missingId = "btnMultimedia";
      ImageView btnMultimedia = rootView.findViewById(R.id.btn_multimedia);
      if (btnMultimedia == null) {
        break missingId;
      }

      missingId = "btnSend";
      TextView btnSend = rootView.findViewById(R.id.btn_send);
      if (btnSend == null) {
        break missingId;
      }

      missingId = "btnVoice";
      // findViewById returns its result cast to the declared type. An id bound to a different view
      // class therefore fails here with a ClassCastException, not the missing-view exception.
      IMRecordVoiceButton btnVoice = rootView.findViewById(R.id.btn_voice);
      if (btnVoice == null) {
        break missingId;
      }

      missingId = "btnVoiceOrText";
      ImageView btnVoiceOrText = rootView.findViewById(R.id.btn_voice_or_text);
      if (btnVoiceOrText == null) {
        break missingId;
      }

      missingId = "elInputBottom";
      RelativeLayout elInputBottom = rootView.findViewById(R.id.elInputBottom);
      if (elInputBottom == null) {
        break missingId;
      }

      missingId = "etChat";
      EmoticonsEditText etChat = rootView.findViewById(R.id.et_chat);
      if (etChat == null) {
        break missingId;
      }

      missingId = "llBottomContent";
      LinearLayout llBottomContent = rootView.findViewById(R.id.ll_bottom_content);
      if (llBottomContent == null) {
        break missingId;
      }

      missingId = "llBottomForward";
      LinearLayout llBottomForward = rootView.findViewById(R.id.ll_bottom_forward);
      if (llBottomForward == null) {
        break missingId;
      }

      missingId = "llCloseChat";
      LinearLayout llCloseChat = rootView.findViewById(R.id.ll_close_chat);
      if (llCloseChat == null) {
        break missingId;
      }

      missingId = "llNeedMenu";
      LinearLayout llNeedMenu = rootView.findViewById(R.id.ll_need_menu);
      if (llNeedMenu == null) {
        break missingId;
      }

      missingId = "llNeedMenuContent";
      LinearLayout llNeedMenuContent = rootView.findViewById(R.id.ll_need_menu_content);
      if (llNeedMenuContent == null) {
        break missingId;
      }

      missingId = "rlInput";
      RelativeLayout rlInput = rootView.findViewById(R.id.rl_input);
      if (rlInput == null) {
        break missingId;
      }

      missingId = "rlMultiAndSend";
      LinearLayout rlMultiAndSend = rootView.findViewById(R.id.rl_multi_and_send);
      if (rlMultiAndSend == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the layout's root to be
      // a LinearLayout.
      return new LayoutInputPanelBinding((LinearLayout) rootView, btnCloseChat, btnFace,
          btnMultimedia, btnSend, btnVoice, btnVoiceOrText, elInputBottom, etChat, llBottomContent,
          llBottomForward, llCloseChat, llNeedMenu, llNeedMenuContent, rlInput, rlMultiAndSend);
    }
    // Reached only through a break, so missingId always holds a field name here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
