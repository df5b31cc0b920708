/*
 * Holds typed references to views of the activity_ex_confirm layout, so callers reach each one
 * through a final field instead of looking it up by id. Control runs one way: inflate builds the
 * view tree, hands it to bind, and bind resolves each id in a fixed order before calling the
 * private constructor. Bind either returns an instance whose 48 view fields and root are all set,
 * or throws on the first id it cannot find. Fields are assigned once in the constructor and never
 * change, so one binding stays tied to one inflated tree.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityExConfirmBinding implements ViewBinding {
  /**
   * The outer layout that bind received. It is exposed only through getRoot, which keeps the
   * ViewBinding contract as the single way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btAliPayEdit0;

  @NonNull
  public final ImageView btAliPayEdit1;

  @NonNull
  public final ImageView btBackExConfirm;

  /**
   * Typed as the project's ZoomButton, so the view with this id must be that class or a subclass.
   * Otherwise the assignment in bind fails with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final ZoomButton btConfirmEx;

  /**
   * Declared as a TextView despite the bt prefix, so any TextView subclass placed under this id
   * satisfies the lookup.
   */
  @NonNull
  public final TextView btExRecord;

  @NonNull
  public final ImageView btObjectEdit0;

  @NonNull
  public final ImageView btObjectEdit1;

  @NonNull
  public final ImageView btObjectEdit2;

  @NonNull
  public final ImageView btObjectEdit3;

  @NonNull
  public final ImageView btReInputEdit0;

  @NonNull
  public final ImageView btReInputEdit1;

  @NonNull
  public final ImageView btVirtualEdit0;

  @NonNull
  public final ImageView btVirtualEdit1;

  @NonNull
  public final ImageView btVirtualEdit2;

  @NonNull
  public final ImageView btVirtualEdit3;

  @NonNull
  public final TextView desTitle;

  @NonNull
  public final CardView exAccountBg;

  @NonNull
  public final EditText exAccountEdit0;

  @NonNull
  public final EditText exAccountEdit1;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references
   * in the layout. Changing the group alone toggles that whole set together.
   */
  @NonNull
  public final Group exAccountGroup;

  @NonNull
  public final TextView exAccountTip;

  @NonNull
  public final CardView exAliPayBg;

  @NonNull
  public final EditText exAliPayEdit0;

  @NonNull
  public final EditText exAliPayEdit1;

  @NonNull
  public final Group exAliPayGroup;

  @NonNull
  public final CardView exConfirmBg;

  @NonNull
  public final TextView exConfirmLastCoin;

  @NonNull
  public final TextView exConfirmValue;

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

  @NonNull
  public final EditText exObjectEdit0;

  @NonNull
  public final EditText exObjectEdit1;

  /**
   * Unlike its EditText siblings, this field is typed TextView, so only TextView methods are
   * reachable through it without a cast.
   */
  @NonNull
  public final TextView exObjectEdit2;

  @NonNull
  public final EditText exObjectEdit3;

  @NonNull
  public final Group exObjectGroup;

  @NonNull
  public final CardView exVirtualBg;

  @NonNull
  public final EditText exVirtualEdit0;

  @NonNull
  public final EditText exVirtualEdit1;

  @NonNull
  public final EditText exVirtualEdit2;

  @NonNull
  public final EditText exVirtualEdit3;

  @NonNull
  public final Group exVirtualGroup;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references. It is kept here so
   * code can read or adjust those references at run time.
   */
  @NonNull
  public final Barrier infoBarrier;

  @NonNull
  public final TextView tvTitle;

  private ActivityExConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btAliPayEdit0, @NonNull ImageView btAliPayEdit1,
      @NonNull ImageView btBackExConfirm, @NonNull ZoomButton btConfirmEx,
      @NonNull TextView btExRecord, @NonNull ImageView btObjectEdit0,
      @NonNull ImageView btObjectEdit1, @NonNull ImageView btObjectEdit2,
      @NonNull ImageView btObjectEdit3, @NonNull ImageView btReInputEdit0,
      @NonNull ImageView btReInputEdit1, @NonNull ImageView btVirtualEdit0,
      @NonNull ImageView btVirtualEdit1, @NonNull ImageView btVirtualEdit2,
      @NonNull ImageView btVirtualEdit3, @NonNull TextView desTitle,
      @NonNull CardView exAccountBg, @NonNull EditText exAccountEdit0,
      @NonNull EditText exAccountEdit1, @NonNull Group exAccountGroup,
      @NonNull TextView exAccountTip, @NonNull CardView exAliPayBg,
      @NonNull EditText exAliPayEdit0, @NonNull EditText exAliPayEdit1,
      @NonNull Group exAliPayGroup, @NonNull CardView exConfirmBg,
      @NonNull TextView exConfirmLastCoin, @NonNull TextView exConfirmValue,
      @NonNull TextView exGoodDes, @NonNull CardView exGoodDesBg, @NonNull ImageView exGoodImg,
      @NonNull TextView exGoodNum, @NonNull TextView exGoodTitle, @NonNull TextView exGoodValue,
      @NonNull CardView exObjectBg, @NonNull EditText exObjectEdit0,
      @NonNull EditText exObjectEdit1, @NonNull TextView exObjectEdit2,
      @NonNull EditText exObjectEdit3, @NonNull Group exObjectGroup,
      @NonNull CardView exVirtualBg, @NonNull EditText exVirtualEdit0,
      @NonNull EditText exVirtualEdit1, @NonNull EditText exVirtualEdit2,
      @NonNull EditText exVirtualEdit3, @NonNull Group exVirtualGroup,
      @NonNull Barrier infoBarrier, @NonNull TextView tvTitle) {
    // Plain field stores with no checks of their own. The arguments must arrive in the same order
    // as the parameter list, because many neighbours share a type and a swap would still compile.
    this.rootView = rootView;
    this.btAliPayEdit0 = btAliPayEdit0;
    this.btAliPayEdit1 = btAliPayEdit1;
    this.btBackExConfirm = btBackExConfirm;
    this.btConfirmEx = btConfirmEx;
    this.btExRecord = btExRecord;
    this.btObjectEdit0 = btObjectEdit0;
    this.btObjectEdit1 = btObjectEdit1;
    this.btObjectEdit2 = btObjectEdit2;
    this.btObjectEdit3 = btObjectEdit3;
    this.btReInputEdit0 = btReInputEdit0;
    this.btReInputEdit1 = btReInputEdit1;
    this.btVirtualEdit0 = btVirtualEdit0;
    this.btVirtualEdit1 = btVirtualEdit1;
    this.btVirtualEdit2 = btVirtualEdit2;
    this.btVirtualEdit3 = btVirtualEdit3;
    this.desTitle = desTitle;
    this.exAccountBg = exAccountBg;
    this.exAccountEdit0 = exAccountEdit0;
    this.exAccountEdit1 = exAccountEdit1;
    this.exAccountGroup = exAccountGroup;
    this.exAccountTip = exAccountTip;
    this.exAliPayBg = exAliPayBg;
    this.exAliPayEdit0 = exAliPayEdit0;
    this.exAliPayEdit1 = exAliPayEdit1;
    this.exAliPayGroup = exAliPayGroup;
    this.exConfirmBg = exConfirmBg;
    this.exConfirmLastCoin = exConfirmLastCoin;
    this.exConfirmValue = exConfirmValue;
    this.exGoodDes = exGoodDes;
    this.exGoodDesBg = exGoodDesBg;
    this.exGoodImg = exGoodImg;
    this.exGoodNum = exGoodNum;
    this.exGoodTitle = exGoodTitle;
    this.exGoodValue = exGoodValue;
    this.exObjectBg = exObjectBg;
    this.exObjectEdit0 = exObjectEdit0;
    this.exObjectEdit1 = exObjectEdit1;
    this.exObjectEdit2 = exObjectEdit2;
    this.exObjectEdit3 = exObjectEdit3;
    this.exObjectGroup = exObjectGroup;
    this.exVirtualBg = exVirtualBg;
    this.exVirtualEdit0 = exVirtualEdit0;
    this.exVirtualEdit1 = exVirtualEdit1;
    this.exVirtualEdit2 = exVirtualEdit2;
    this.exVirtualEdit3 = exVirtualEdit3;
    this.exVirtualGroup = exVirtualGroup;
    this.infoBarrier = infoBarrier;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout instance on each call. This is the view a caller attaches,
   * for example with Activity.setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false. The root's layout_ attributes are then not
   * resolved against any container, and the caller must attach the root itself.
   */
  @NonNull
  public static ActivityExConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false even when attaching is wanted. Passing the parent still
    // lets LayoutInflater build layout params from the root's layout_ attributes for that parent
    // type, while the explicit addView below does the attaching. This way bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_ex_confirm, parent, false);
    // When attachToParent is true, parent must be non-null. With a null parent the addView call
    // throws a NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here. Any check bind performs therefore applies equally to
    // freshly inflated views and to views a caller already owns.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere. findViewById searches rootView and all of
   * its descendants, so a view with a matching id anywhere in the tree is accepted. If an id
   * occurs more than once, the first match in traversal order is taken.
   */
  @NonNull
  public static ActivityExConfirmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labelled block lets every failed lookup jump to the shared error path below with a plain
    // break. Without it, each check would need its own throw statement.
    missingId: {
      // id is set before each lookup so that it still holds the failing id after a break. For
      // example, if every view up to exAliPayBg is found but exAliPayBg is absent, id equals
      // R.id.exAliPayBg when the block exits, and the message names that resource.
      id = R.id.btAliPayEdit0;
      // The generic findViewById casts to the declared type at assignment. A view that exists
      // under this id but has an incompatible class throws ClassCastException here instead of
      // being reported as missing.
      ImageView btAliPayEdit0 = rootView.findViewById(id);
      if (btAliPayEdit0 == null) {
        break missingId;
      }

      id = R.id.btAliPayEdit1;
      ImageView btAliPayEdit1 = rootView.findViewById(id);
      if (btAliPayEdit1 == null) {
        break missingId;
      }

      id = R.id.btBackExConfirm;
      ImageView btBackExConfirm = rootView.findViewById(id);
      if (btBackExConfirm == null) {
        break missingId;
      }

      id = R.id.btConfirmEx;
      ZoomButton btConfirmEx = rootView.findViewById(id);
      if (btConfirmEx == null) {
        break missingId;
      }

      id = R.id.btExRecord;
      TextView btExRecord = rootView.findViewById(id);
      if (btExRecord == null) {
        break missingId;
      }

      id = R.id.btObjectEdit0;
      ImageView btObjectEdit0 = rootView.findViewById(id);
      if (btObjectEdit0 == null) {
        break missingId;
      }

      id = R.id.btObjectEdit1;
      ImageView btObjectEdit1 = rootView.findViewById(id);
      if (btObjectEdit1 == null) {
        break missingId;
      }

      id = R.id.btObjectEdit2;
      ImageView btObjectEdit2 = rootView.findViewById(id);
      if (btObjectEdit2 == null) {
        break missingId;
      }

      id = R.id.btObjectEdit3;
      ImageView btObjectEdit3 = rootView.findViewById(id);
      if (btObjectEdit3 == null) {
        break missingId;
      }

      id = R.id.btReInputEdit0;
      ImageView btReInputEdit0 = rootView.findViewById(id);
      if (btReInputEdit0 == null) {
        break missingId;
      }

      id = R.id.btReInputEdit1;
      ImageView btReInputEdit1 = rootView.findViewById(id);
      if (btReInputEdit1 == null) {
        break missingId;
      }

      id = R.id.btVirtualEdit0;
      ImageView btVirtualEdit0 = rootView.findViewById(id);
      if (btVirtualEdit0 == null) {
        break missingId;
      }

      id = R.id.btVirtualEdit1;
      ImageView btVirtualEdit1 = rootView.findViewById(id);
      if (btVirtualEdit1 == null) {
        break missingId;
      }

      id = R.id.btVirtualEdit2;
      ImageView btVirtualEdit2 = rootView.findViewById(id);
      if (btVirtualEdit2 == null) {
        break missingId;
      }

      id = R.id.btVirtualEdit3;
      ImageView btVirtualEdit3 = rootView.findViewById(id);
      if (btVirtualEdit3 == null) {
        break missingId;
      }

      id = R.id.desTitle;
      TextView desTitle = rootView.findViewById(id);
      if (desTitle == null) {
        break missingId;
      }

      // Lookups continue in field order. Only the first missing id is ever reported, so fixing one
      // absent view can reveal the next on a later run.
      id = R.id.exAccountBg;
      CardView exAccountBg = rootView.findViewById(id);
      if (exAccountBg == null) {
        break missingId;
      }

      id = R.id.exAccountEdit0;
      EditText exAccountEdit0 = rootView.findViewById(id);
      if (exAccountEdit0 == null) {
        break missingId;
      }

      id = R.id.exAccountEdit1;
      EditText exAccountEdit1 = rootView.findViewById(id);
      if (exAccountEdit1 == null) {
        break missingId;
      }

      id = R.id.exAccountGroup;
      Group exAccountGroup = rootView.findViewById(id);
      if (exAccountGroup == null) {
        break missingId;
      }

      id = R.id.exAccountTip;
      TextView exAccountTip = rootView.findViewById(id);
      if (exAccountTip == null) {
        break missingId;
      }

      id = R.id.exAliPayBg;
      CardView exAliPayBg = rootView.findViewById(id);
      if (exAliPayBg == null) {
        break missingId;
      }

      id = R.id.exAliPayEdit0;
      EditText exAliPayEdit0 = rootView.findViewById(id);
      if (exAliPayEdit0 == null) {
        break missingId;
      }

      id = R.id.exAliPayEdit1;
      EditText exAliPayEdit1 = rootView.findViewById(id);
      if (exAliPayEdit1 == null) {
        break missingId;
      }

      id = R.id.exAliPayGroup;
      Group exAliPayGroup = rootView.findViewById(id);
      if (exAliPayGroup == null) {
        break missingId;
      }

      id = R.id.exConfirmBg;
      CardView exConfirmBg = rootView.findViewById(id);
      if (exConfirmBg == null) {
        break missingId;
      }

      id = R.id.exConfirmLastCoin;
      TextView exConfirmLastCoin = rootView.findViewById(id);
      if (exConfirmLastCoin == null) {
        break missingId;
      }

      id = R.id.exConfirmValue;
      TextView exConfirmValue = rootView.findViewById(id);
      if (exConfirmValue == null) {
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

      id = R.id.exObjectEdit0;
      EditText exObjectEdit0 = rootView.findViewById(id);
      if (exObjectEdit0 == null) {
        break missingId;
      }

      id = R.id.exObjectEdit1;
      EditText exObjectEdit1 = rootView.findViewById(id);
      if (exObjectEdit1 == null) {
        break missingId;
      }

      // Looked up as a TextView, matching its field type. An EditText here also passes, since
      // EditText extends TextView.
      id = R.id.exObjectEdit2;
      TextView exObjectEdit2 = rootView.findViewById(id);
      if (exObjectEdit2 == null) {
        break missingId;
      }

      id = R.id.exObjectEdit3;
      EditText exObjectEdit3 = rootView.findViewById(id);
      if (exObjectEdit3 == null) {
        break missingId;
      }

      id = R.id.exObjectGroup;
      Group exObjectGroup = rootView.findViewById(id);
      if (exObjectGroup == null) {
        break missingId;
      }

      id = R.id.exVirtualBg;
      CardView exVirtualBg = rootView.findViewById(id);
      if (exVirtualBg == null) {
        break missingId;
      }

      id = R.id.exVirtualEdit0;
      EditText exVirtualEdit0 = rootView.findViewById(id);
      if (exVirtualEdit0 == null) {
        break missingId;
      }

      id = R.id.exVirtualEdit1;
      EditText exVirtualEdit1 = rootView.findViewById(id);
      if (exVirtualEdit1 == null) {
        break missingId;
      }

      id = R.id.exVirtualEdit2;
      EditText exVirtualEdit2 = rootView.findViewById(id);
      if (exVirtualEdit2 == null) {
        break missingId;
      }

      id = R.id.exVirtualEdit3;
      EditText exVirtualEdit3 = rootView.findViewById(id);
      if (exVirtualEdit3 == null) {
        break missingId;
      }

      id = R.id.exVirtualGroup;
      Group exVirtualGroup = rootView.findViewById(id);
      if (exVirtualGroup == null) {
        break missingId;
      }

      // The Barrier and Group helpers are views with ids like any other, so a layout lacking them
      // fails bind exactly as a missing widget would.
      id = R.id.infoBarrier;
      Barrier infoBarrier = rootView.findViewById(id);
      if (infoBarrier == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after every lookup succeeds. A tree
      // whose root is another ViewGroup, but whose descendants all have the ids, throws
      // ClassCastException here rather than the missing-view message.
      return new ActivityExConfirmBinding((ConstraintLayout) rootView, btAliPayEdit0, btAliPayEdit1,
          btBackExConfirm, btConfirmEx, btExRecord, btObjectEdit0, btObjectEdit1, btObjectEdit2,
          btObjectEdit3, btReInputEdit0, btReInputEdit1, btVirtualEdit0, btVirtualEdit1,
          btVirtualEdit2, btVirtualEdit3, desTitle, exAccountBg, exAccountEdit0, exAccountEdit1,
          exAccountGroup, exAccountTip, exAliPayBg, exAliPayEdit0, exAliPayEdit1, exAliPayGroup,
          exConfirmBg, exConfirmLastCoin, exConfirmValue, exGoodDes, exGoodDesBg, exGoodImg,
          exGoodNum, exGoodTitle, exGoodValue, exObjectBg, exObjectEdit0, exObjectEdit1,
          exObjectEdit2, exObjectEdit3, exObjectGroup, exVirtualBg, exVirtualEdit0, exVirtualEdit1,
          exVirtualEdit2, exVirtualEdit3, exVirtualGroup, infoBarrier, tvTitle);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    // getResourceName yields the full package:type/entry form. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the absence with a NullPointerException whose message carries the full resource
    // name. Callers that catch by type must expect NullPointerException, not an
    // IllegalStateException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
