/*
 * Binds the views of the bid_problem_feedback layout to typed fields, so callers need no repeated
 * id lookups. A caller either calls inflate, which hands the new tree to bind, or passes an
 * existing tree straight to bind. bind resolves eleven child views by id and builds the instance
 * only when every one is found. Otherwise it throws, naming the first id that failed. The fields
 * are final, so an instance keeps referring to the views it was built with.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.deadline.statebutton.StateButton;
import com.dorvarex.imagewalllib.view.ImageWall;

public final class BidProblemFeedbackBinding implements ViewBinding {
  /**
   * Holds the view that bind received. bind casts it to LinearLayout only after every lookup
   * succeeds, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolBar bidActivityAnnouncementCustomTool;

  @NonNull
  public final TextView feedbackContent;

  @NonNull
  public final ImageWall feedbackImageWall;

  @NonNull
  public final TextView feedbackType;

  @NonNull
  public final RecyclerView feedbackTypeRecyclerView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final StateButton problemFeedbackCommit;

  @NonNull
  public final EditText problemFeedbackContent;

  @NonNull
  public final EditText problemFeedbackName;

  @NonNull
  public final EditText problemFeedbackPhone;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private BidProblemFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolBar bidActivityAnnouncementCustomTool, @NonNull TextView feedbackContent,
      @NonNull ImageWall feedbackImageWall, @NonNull TextView feedbackType,
      @NonNull RecyclerView feedbackTypeRecyclerView, @NonNull Guideline guideLine,
      @NonNull StateButton problemFeedbackCommit, @NonNull EditText problemFeedbackContent,
      @NonNull EditText problemFeedbackName, @NonNull EditText problemFeedbackPhone,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.bidActivityAnnouncementCustomTool = bidActivityAnnouncementCustomTool;
    this.feedbackContent = feedbackContent;
    this.feedbackImageWall = feedbackImageWall;
    this.feedbackType = feedbackType;
    this.feedbackTypeRecyclerView = feedbackTypeRecyclerView;
    this.guideLine = guideLine;
    this.problemFeedbackCommit = problemFeedbackCommit;
    this.problemFeedbackContent = problemFeedbackContent;
    this.problemFeedbackName = problemFeedbackName;
    this.problemFeedbackPhone = problemFeedbackPhone;
    this.tvTips = tvTips;
  }

  /**
   * Returns the exact view that bind was given; this is the one a caller attaches to a window or
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to build layout params from, and the
   * root's own layout_ attributes in the XML go unused.
   */
  @NonNull
  public static BidProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and adds the root afterwards, so the parent still shapes the
   * root's layout params during inflation. Passing attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static BidProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bid_problem_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree carrying these ids, including one inflated elsewhere. The checks run in the
   * written order: if only tv_tips is absent, the ten earlier lookups succeed and the exception
   * names tv_tips.
   */
  @NonNull
  public static BidProblemFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.bid_activity_announcement_customTool;
      CustomToolBar bidActivityAnnouncementCustomTool = ViewBindings.findChildViewById(rootView, id);
      if (bidActivityAnnouncementCustomTool == null) {
        break missingId;
      }

      id = R.id.feedback_content;
      TextView feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.feedback_image_wall;
      ImageWall feedbackImageWall = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImageWall == null) {
        break missingId;
      }

      id = R.id.feedback_type;
      TextView feedbackType = ViewBindings.findChildViewById(rootView, id);
      if (feedbackType == null) {
        break missingId;
      }

      id = R.id.feedback_type_recycler_view;
      RecyclerView feedbackTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.problem_feedback_commit;
      StateButton problemFeedbackCommit = ViewBindings.findChildViewById(rootView, id);
      if (problemFeedbackCommit == null) {
        break missingId;
      }

      id = R.id.problem_feedback_content;
      EditText problemFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (problemFeedbackContent == null) {
        break missingId;
      }

      id = R.id.problem_feedback_name;
      EditText problemFeedbackName = ViewBindings.findChildViewById(rootView, id);
      if (problemFeedbackName == null) {
        break missingId;
      }

      id = R.id.problem_feedback_phone;
      EditText problemFeedbackPhone = ViewBindings.findChildViewById(rootView, id);
      if (problemFeedbackPhone == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new BidProblemFeedbackBinding((LinearLayout) rootView,
          bidActivityAnnouncementCustomTool, feedbackContent, feedbackImageWall, feedbackType,
          feedbackTypeRecyclerView, guideLine, problemFeedbackCommit, problemFeedbackContent,
          problemFeedbackName, problemFeedbackPhone, tvTips);
    }
    // id still holds the failed lookup's id, because each step assigns it before searching.
    // getResourceName turns it into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
