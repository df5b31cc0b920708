/*
 * Connects the detail screen's layout to typed view references. inflate builds the tree from
 * R.layout.activity_ex_detail and hands its root to bind. bind looks up every required child by
 * id, in a fixed order, and passes them all to the private constructor. A caller either gets an
 * instance whose fields are all non-null or a NullPointerException naming the first id that was
 * not found, so no field needs a null check afterwards. Instances hold nothing but these final
 * references, and getRoot returns the tree that the caller places on screen.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

/**
 * All fields are final and set once in the constructor, so a binding always points at the tree it
 * was bound to; binding a fresh inflation needs a new instance from inflate or bind.
 */
public final class ActivityExDetailBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class. It stays private and is
   * reached only through getRoot, as the ViewBinding interface expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group's visibility is applied to every view it references in the layout, so
   * one call can show or hide a whole set of views at once.
   */
  @NonNull
  public final Group accountGroup;

  /**
   * Another Group, which works like accountGroup over whichever views the layout lists for it.
   */
  @NonNull
  public final Group aliPayGroup;

  @NonNull
  public final ImageView btBackExDetail;

  /**
   * Declared as the project's ZoomButton, so the view the layout puts at this id must be that
   * class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ZoomButton btExNumCopy;

  @NonNull
  public final TextView btExRecord;

  @NonNull
  public final ZoomButton btExServer;

  @NonNull
  public final TextView desTitle;

  @NonNull
  public final CardView exAccountBg;

  @NonNull
  public final TextView exAccountNum;

  @NonNull
  public final TextView exAccountTitle;

  @NonNull
  public final CardView exAliPayBg;

  @NonNull
  public final TextView exAliPayContent0;

  @NonNull
  public final TextView exAliPayContent1;

  @NonNull
  public final TextView exAliPayTitle0;

  @NonNull
  public final TextView exAliPayTitle1;

  @NonNull
  public final TextView exGoodDes;

  @NonNull
  public final CardView exGoodDesBg;

  @NonNull
  public final ImageView exGoodImg;

  @NonNull
  public final TextView exGoodNum;

  @NonNull
  public final TextView exGoodTitle;

  @NonNull
  public final TextView exGoodValue;

  @NonNull
  public final CardView exObjectBg;

  /**
   * The numbered titles and contents, 0 to 3, are separate fields, not an array, so code that
   * fills them by position must name each one.
   */
  @NonNull
  public final TextView exObjectContent0;

  @NonNull
  public final TextView exObjectContent1;

  @NonNull
  public final TextView exObjectContent2;

  @NonNull
  public final TextView exObjectContent3;

  @NonNull
  public final TextView exObjectTitle0;

  @NonNull
  public final TextView exObjectTitle1;

  @NonNull
  public final TextView exObjectTitle2;

  @NonNull
  public final TextView exObjectTitle3;

  /**
   * Held as a plain View, so only base View methods are available on it, and any View subclass at
   * this id passes bind.
   */
  @NonNull
  public final View exOrderBg;

  @NonNull
  public final TextView exOrderHelpTip;

  @NonNull
  public final TextView exOrderNum;

  @NonNull
  public final TextView exOrderTime;

  @NonNull
  public final ImageView exResultImg;

  @NonNull
  public final TextView exResultMsg;

  @NonNull
  public final CardView exVirtualBg;

  /**
   * The numbered titles and contents here follow the same rule as the exObject ones: four separate
   * fields, each addressed by name.
   */
  @NonNull
  public final TextView exVirtualContent0;

  @NonNull
  public final TextView exVirtualContent1;

  @NonNull
  public final TextView exVirtualContent2;

  @NonNull
  public final TextView exVirtualContent3;

  @NonNull
  public final TextView exVirtualTitle0;

  @NonNull
  public final TextView exVirtualTitle1;

  @NonNull
  public final TextView exVirtualTitle2;

  @NonNull
  public final TextView exVirtualTitle3;

  /**
   * A Barrier takes its position from the edges of the views it references. It is still required
   * like the others, so a layout without it makes bind fail.
   */
  @NonNull
  public final Barrier infoBarrier;

  @NonNull
  public final Group objectGroup;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Group virtualGroup;

  /**
   * Only bind calls this, after every lookup has succeeded. The arguments must stay in the same
   * order as the call in bind, because many parameters share the TextView type and a swapped pair
   * would still compile.
   */
  private ActivityExDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Group accountGroup,
      @NonNull Group aliPayGroup, @NonNull ImageView btBackExDetail,
      @NonNull ZoomButton btExNumCopy, @NonNull TextView btExRecord,
      @NonNull ZoomButton btExServer, @NonNull TextView desTitle, @NonNull CardView exAccountBg,
      @NonNull TextView exAccountNum, @NonNull TextView exAccountTitle,
      @NonNull CardView exAliPayBg, @NonNull TextView exAliPayContent0,
      @NonNull TextView exAliPayContent1, @NonNull TextView exAliPayTitle0,
      @NonNull TextView exAliPayTitle1, @NonNull TextView exGoodDes, @NonNull CardView exGoodDesBg,
      @NonNull ImageView exGoodImg, @NonNull TextView exGoodNum, @NonNull TextView exGoodTitle,
      @NonNull TextView exGoodValue, @NonNull CardView exObjectBg, @NonNull TextView exObjectContent0,
      @NonNull TextView exObjectContent1, @NonNull TextView exObjectContent2,
      @NonNull TextView exObjectContent3, @NonNull TextView exObjectTitle0,
      @NonNull TextView exObjectTitle1, @NonNull TextView exObjectTitle2,
      @NonNull TextView exObjectTitle3, @NonNull View exOrderBg, @NonNull TextView exOrderHelpTip,
      @NonNull TextView exOrderNum, @NonNull TextView exOrderTime, @NonNull ImageView exResultImg,
      @NonNull TextView exResultMsg, @NonNull CardView exVirtualBg,
      @NonNull TextView exVirtualContent0, @NonNull TextView exVirtualContent1,
      @NonNull TextView exVirtualContent2, @NonNull TextView exVirtualContent3,
      @NonNull TextView exVirtualTitle0, @NonNull TextView exVirtualTitle1,
      @NonNull TextView exVirtualTitle2, @NonNull TextView exVirtualTitle3,
      @NonNull Barrier infoBarrier, @NonNull Group objectGroup, @NonNull TextView tvTitle,
      @NonNull Group virtualGroup) {
    this.rootView = rootView;
    this.accountGroup = accountGroup;
    this.aliPayGroup = aliPayGroup;
    this.btBackExDetail = btBackExDetail;
    this.btExNumCopy = btExNumCopy;
    this.btExRecord = btExRecord;
    this.btExServer = btExServer;
    this.desTitle = desTitle;
    this.exAccountBg = exAccountBg;
    this.exAccountNum = exAccountNum;
    this.exAccountTitle = exAccountTitle;
    this.exAliPayBg = exAliPayBg;
    this.exAliPayContent0 = exAliPayContent0;
    this.exAliPayContent1 = exAliPayContent1;
    this.exAliPayTitle0 = exAliPayTitle0;
    this.exAliPayTitle1 = exAliPayTitle1;
    this.exGoodDes = exGoodDes;
    this.exGoodDesBg = exGoodDesBg;
    this.exGoodImg = exGoodImg;
    this.exGoodNum = exGoodNum;
    this.exGoodTitle = exGoodTitle;
    this.exGoodValue = exGoodValue;
    this.exObjectBg = exObjectBg;
    this.exObjectContent0 = exObjectContent0;
    this.exObjectContent1 = exObjectContent1;
    this.exObjectContent2 = exObjectContent2;
    this.exObjectContent3 = exObjectContent3;
    this.exObjectTitle0 = exObjectTitle0;
    this.exObjectTitle1 = exObjectTitle1;
    this.exObjectTitle2 = exObjectTitle2;
    this.exObjectTitle3 = exObjectTitle3;
    this.exOrderBg = exOrderBg;
    this.exOrderHelpTip = exOrderHelpTip;
    this.exOrderNum = exOrderNum;
    this.exOrderTime = exOrderTime;
    this.exResultImg = exResultImg;
    this.exResultMsg = exResultMsg;
    this.exVirtualBg = exVirtualBg;
    this.exVirtualContent0 = exVirtualContent0;
    this.exVirtualContent1 = exVirtualContent1;
    this.exVirtualContent2 = exVirtualContent2;
    this.exVirtualContent3 = exVirtualContent3;
    this.exVirtualTitle0 = exVirtualTitle0;
    this.exVirtualTitle1 = exVirtualTitle1;
    this.exVirtualTitle2 = exVirtualTitle2;
    this.exVirtualTitle3 = exVirtualTitle3;
    this.infoBarrier = infoBarrier;
    this.objectGroup = objectGroup;
    this.tvTitle = tvTitle;
    this.virtualGroup = virtualGroup;
  }

  /**
   * Returns the exact view that was passed to bind, never a copy or a child of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no LayoutParams for the root, so the root's layout_
   * attributes take effect only once a container adds it with its own params.
   */
  @NonNull
  public static ActivityExDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityExDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams. Attaching is
    // left to the next step because inflating with attach set to true would return the parent
    // instead of the new root.
    View root = inflater.inflate(R.layout.activity_ex_detail, parent, false);
    if (attachToParent) {
      // The view is added with the LayoutParams created during inflation, so the parent's layout
      // rules apply to the root.
      parent.addView(root);
    }
    // Both inflate paths end in bind, so inflated and pre-existing trees go through the same
    // checks.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants. Each result is cast to the declared
   * local type on assignment, so a view of the wrong class at a known id throws a
   * ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static ActivityExDetailBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block with its id for the error message.
    int id;
    // Control never falls off the end of this block: every path inside it either breaks out or
    // returns a new binding.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed.
      id = R.id.accountGroup;
      Group accountGroup = rootView.findViewById(id);
      if (accountGroup == null) {
        break missingId;
      }

      id = R.id.aliPayGroup;
      Group aliPayGroup = rootView.findViewById(id);
      if (aliPayGroup == null) {
        break missingId;
      }

      id = R.id.btBackExDetail;
      ImageView btBackExDetail = rootView.findViewById(id);
      if (btBackExDetail == null) {
        break missingId;
      }

      id = R.id.btExNumCopy;
      ZoomButton btExNumCopy = rootView.findViewById(id);
      if (btExNumCopy == null) {
        break missingId;
      }

      id = R.id.btExRecord;
      TextView btExRecord = rootView.findViewById(id);
      if (btExRecord == null) {
        break missingId;
      }

      id = R.id.btExServer;
      ZoomButton btExServer = rootView.findViewById(id);
      if (btExServer == null) {
        break missingId;
      }

      id = R.id.desTitle;
      TextView desTitle = rootView.findViewById(id);
      if (desTitle == null) {
        break missingId;
      }

      id = R.id.exAccountBg;
      CardView exAccountBg = rootView.findViewById(id);
      if (exAccountBg == null) {
        break missingId;
      }

      id = R.id.exAccountNum;
      TextView exAccountNum = rootView.findViewById(id);
      if (exAccountNum == null) {
        break missingId;
      }

      id = R.id.exAccountTitle;
      TextView exAccountTitle = rootView.findViewById(id);
      if (exAccountTitle == null) {
        break missingId;
      }

      id = R.id.exAliPayBg;
      CardView exAliPayBg = rootView.findViewById(id);
      if (exAliPayBg == null) {
        break missingId;
      }

      id = R.id.exAliPayContent0;
      TextView exAliPayContent0 = rootView.findViewById(id);
      if (exAliPayContent0 == null) {
        break missingId;
      }

      id = R.id.exAliPayContent1;
      TextView exAliPayContent1 = rootView.findViewById(id);
      if (exAliPayContent1 == null) {
        break missingId;
      }

      id = R.id.exAliPayTitle0;
      TextView exAliPayTitle0 = rootView.findViewById(id);
      if (exAliPayTitle0 == null) {
        break missingId;
      }

      id = R.id.exAliPayTitle1;
      TextView exAliPayTitle1 = rootView.findViewById(id);
      if (exAliPayTitle1 == null) {
        break missingId;
      }

      id = R.id.exGoodDes;
      TextView exGoodDes = rootView.findViewById(id);
      if (exGoodDes == null) {
        break missingId;
      }

      id = R.id.exGoodDesBg;
      CardView exGoodDesBg = rootView.findViewById(id);
      if (exGoodDesBg == null) {
        break missingId;
      }

      // Example: if the layout lacks exGoodImg, every lookup up to exGoodDesBg succeeds, id
      // becomes R.id.exGoodImg, and the break skips all later lookups. The views already found are
      // dropped, and the error names exGoodImg.
      id = R.id.exGoodImg;
      ImageView exGoodImg = rootView.findViewById(id);
      if (exGoodImg == null) {
        break missingId;
      }

      id = R.id.exGoodNum;
      TextView exGoodNum = rootView.findViewById(id);
      if (exGoodNum == null) {
        break missingId;
      }

      id = R.id.exGoodTitle;
      TextView exGoodTitle = rootView.findViewById(id);
      if (exGoodTitle == null) {
        break missingId;
      }

      id = R.id.exGoodValue;
      TextView exGoodValue = rootView.findViewById(id);
      if (exGoodValue == null) {
        break missingId;
      }

      id = R.id.exObjectBg;
      CardView exObjectBg = rootView.findViewById(id);
      if (exObjectBg == null) {
        break missingId;
      }

      id = R.id.exObjectContent0;
      TextView exObjectContent0 = rootView.findViewById(id);
      if (exObjectContent0 == null) {
        break missingId;
      }

      id = R.id.exObjectContent1;
      TextView exObjectContent1 = rootView.findViewById(id);
      if (exObjectContent1 == null) {
        break missingId;
      }

      id = R.id.exObjectContent2;
      TextView exObjectContent2 = rootView.findViewById(id);
      if (exObjectContent2 == null) {
        break missingId;
      }

      id = R.id.exObjectContent3;
      TextView exObjectContent3 = rootView.findViewById(id);
      if (exObjectContent3 == null) {
        break missingId;
      }

      id = R.id.exObjectTitle0;
      TextView exObjectTitle0 = rootView.findViewById(id);
      if (exObjectTitle0 == null) {
        break missingId;
      }

      id = R.id.exObjectTitle1;
      TextView exObjectTitle1 = rootView.findViewById(id);
      if (exObjectTitle1 == null) {
        break missingId;
      }

      id = R.id.exObjectTitle2;
      TextView exObjectTitle2 = rootView.findViewById(id);
      if (exObjectTitle2 == null) {
        break missingId;
      }

      id = R.id.exObjectTitle3;
      TextView exObjectTitle3 = rootView.findViewById(id);
      if (exObjectTitle3 == null) {
        break missingId;
      }

      // Any View found here is accepted, because the local is declared with the base View type.
      id = R.id.exOrderBg;
      View exOrderBg = rootView.findViewById(id);
      if (exOrderBg == null) {
        break missingId;
      }

      id = R.id.exOrderHelpTip;
      TextView exOrderHelpTip = rootView.findViewById(id);
      if (exOrderHelpTip == null) {
        break missingId;
      }

      id = R.id.exOrderNum;
      TextView exOrderNum = rootView.findViewById(id);
      if (exOrderNum == null) {
        break missingId;
      }

      id = R.id.exOrderTime;
      TextView exOrderTime = rootView.findViewById(id);
      if (exOrderTime == null) {
        break missingId;
      }

      id = R.id.exResultImg;
      ImageView exResultImg = rootView.findViewById(id);
      if (exResultImg == null) {
        break missingId;
      }

      id = R.id.exResultMsg;
      TextView exResultMsg = rootView.findViewById(id);
      if (exResultMsg == null) {
        break missingId;
      }

      id = R.id.exVirtualBg;
      CardView exVirtualBg = rootView.findViewById(id);
      if (exVirtualBg == null) {
        break missingId;
      }

      id = R.id.exVirtualContent0;
      TextView exVirtualContent0 = rootView.findViewById(id);
      if (exVirtualContent0 == null) {
        break missingId;
      }

      id = R.id.exVirtualContent1;
      TextView exVirtualContent1 = rootView.findViewById(id);
      if (exVirtualContent1 == null) {
        break missingId;
      }

      id = R.id.exVirtualContent2;
      TextView exVirtualContent2 = rootView.findViewById(id);
      if (exVirtualContent2 == null) {
        break missingId;
      }

      id = R.id.exVirtualContent3;
      TextView exVirtualContent3 = rootView.findViewById(id);
      if (exVirtualContent3 == null) {
        break missingId;
      }

      id = R.id.exVirtualTitle0;
      TextView exVirtualTitle0 = rootView.findViewById(id);
      if (exVirtualTitle0 == null) {
        break missingId;
      }

      id = R.id.exVirtualTitle1;
      TextView exVirtualTitle1 = rootView.findViewById(id);
      if (exVirtualTitle1 == null) {
        break missingId;
      }

      id = R.id.exVirtualTitle2;
      TextView exVirtualTitle2 = rootView.findViewById(id);
      if (exVirtualTitle2 == null) {
        break missingId;
      }

      id = R.id.exVirtualTitle3;
      TextView exVirtualTitle3 = rootView.findViewById(id);
      if (exVirtualTitle3 == null) {
        break missingId;
      }

      id = R.id.infoBarrier;
      Barrier infoBarrier = rootView.findViewById(id);
      if (infoBarrier == null) {
        break missingId;
      }

      id = R.id.objectGroup;
      Group objectGroup = rootView.findViewById(id);
      if (objectGroup == null) {
        break missingId;
      }

      // When several views are missing, only the first one checked is reported. With
      // exVirtualTitle3 and tvTitle both absent, for example, the message names exVirtualTitle3
      // and tvTitle is never looked up.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.virtualGroup;
      Group virtualGroup = rootView.findViewById(id);
      if (virtualGroup == null) {
        break missingId;
      }

      // Reached only when all fifty lookups found a view. The cast still requires the root to be a
      // ConstraintLayout and throws a ClassCastException otherwise, even if every child was found.
      return new ActivityExDetailBinding((ConstraintLayout) rootView, accountGroup, aliPayGroup,
          btBackExDetail, btExNumCopy, btExRecord, btExServer, desTitle, exAccountBg, exAccountNum,
          exAccountTitle, exAliPayBg, exAliPayContent0, exAliPayContent1, exAliPayTitle0,
          exAliPayTitle1, exGoodDes, exGoodDesBg, exGoodImg, exGoodNum, exGoodTitle, exGoodValue,
          exObjectBg, exObjectContent0, exObjectContent1, exObjectContent2, exObjectContent3,
          exObjectTitle0, exObjectTitle1, exObjectTitle2, exObjectTitle3, exOrderBg, exOrderHelpTip,
          exOrderNum, exOrderTime, exResultImg, exResultMsg, exVirtualBg, exVirtualContent0,
          exVirtualContent1, exVirtualContent2, exVirtualContent3, exVirtualTitle0, exVirtualTitle1,
          exVirtualTitle2, exVirtualTitle3, infoBarrier, objectGroup, tvTitle, virtualGroup);
    }
    // This line runs only after a break. getResourceName returns the full name in
    // package:type/entry form, for example ending in id/exGoodImg, which is more readable than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException reaches the caller, so no binding with a null field can
    // ever be handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
