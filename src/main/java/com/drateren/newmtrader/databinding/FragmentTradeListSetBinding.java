/*
 * Binds the list settings layout. bind resolves nineteen child views in the order they are
 * declared (five dot views, five RelativeLayout rooms, five title texts, the hide and show lists,
 * tablayout2 and tv_edit) and passes them in that order to the private constructor. Both inflate
 * overloads end in bind, so a binding is created only when every one of these ids exists below the
 * LinearLayout root; otherwise bind throws, naming the first missing one.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.tablayout.TabLayout;
import com.drateren.newmtrader.R;

/**
 * Holds the views of the fragment_trade_list_set layout: the five list tabs, the fill sub-tabs and
 * the shown and hidden column lists.
 */
public final class FragmentTradeListSetBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives to LinearLayout only after all nineteen
   * lookups succeed.
   */
  private final LinearLayout rootView;

  /**
   * The five dot fields are plain View, so any view class works under these ids. They are looked
   * up before every other view.
   */
  public final View fragmentTradeListSetDotCash;

  public final View fragmentTradeListSetDotDeal;

  public final View fragmentTradeListSetDotDelegate;

  public final View fragmentTradeListSetDotHolding;

  public final View fragmentTradeListSetDotSuspend;

  /**
   * The five room fields must be RelativeLayout in the layout, because each lookup result is cast
   * to that type when assigned.
   */
  public final RelativeLayout fragmentTradeListSetRoomCash;

  public final RelativeLayout fragmentTradeListSetRoomDeal;

  public final RelativeLayout fragmentTradeListSetRoomDelegate;

  public final RelativeLayout fragmentTradeListSetRoomHolding;

  public final RelativeLayout fragmentTradeListSetRoomSuspend;

  /**
   * The five title texts are looked up after all dots and rooms, in the order cash, deal,
   * delegate, holding, suspend.
   */
  public final TextView fragmentTradeListSetTvCash;

  public final TextView fragmentTradeListSetTvDeal;

  public final TextView fragmentTradeListSetTvDelegate;

  public final TextView fragmentTradeListSetTvHolding;

  public final TextView fragmentTradeListSetTvSuspend;

  /**
   * rvHide is looked up before rvShow, and both must be RecyclerView.
   */
  public final RecyclerView rvHide;

  public final RecyclerView rvShow;

  /**
   * This is the common view package's TabLayout, as imported, and the view under tablayout2 must
   * be of that class.
   */
  public final TabLayout tablayout2;

  /**
   * The last view bind checks, so it is reported missing only when all eighteen others were found.
   */
  public final TextView tvEdit;

  /**
   * Parameters are positional and many share a type, so the argument list in bind must keep this
   * order. Swapping two View or two TextView arguments would still compile but would store each
   * view in the wrong field.
   */
  private FragmentTradeListSetBinding(LinearLayout rootView, View fragmentTradeListSetDotCash,
      View fragmentTradeListSetDotDeal, View fragmentTradeListSetDotDelegate,
      View fragmentTradeListSetDotHolding, View fragmentTradeListSetDotSuspend,
      RelativeLayout fragmentTradeListSetRoomCash, RelativeLayout fragmentTradeListSetRoomDeal,
      RelativeLayout fragmentTradeListSetRoomDelegate,
      RelativeLayout fragmentTradeListSetRoomHolding,
      RelativeLayout fragmentTradeListSetRoomSuspend, TextView fragmentTradeListSetTvCash,
      TextView fragmentTradeListSetTvDeal, TextView fragmentTradeListSetTvDelegate,
      TextView fragmentTradeListSetTvHolding, TextView fragmentTradeListSetTvSuspend,
      RecyclerView rvHide, RecyclerView rvShow, TabLayout tablayout2, TextView tvEdit) {
    this.rootView = rootView;
    this.fragmentTradeListSetDotCash = fragmentTradeListSetDotCash;
    this.fragmentTradeListSetDotDeal = fragmentTradeListSetDotDeal;
    this.fragmentTradeListSetDotDelegate = fragmentTradeListSetDotDelegate;
    this.fragmentTradeListSetDotHolding = fragmentTradeListSetDotHolding;
    this.fragmentTradeListSetDotSuspend = fragmentTradeListSetDotSuspend;
    this.fragmentTradeListSetRoomCash = fragmentTradeListSetRoomCash;
    this.fragmentTradeListSetRoomDeal = fragmentTradeListSetRoomDeal;
    this.fragmentTradeListSetRoomDelegate = fragmentTradeListSetRoomDelegate;
    this.fragmentTradeListSetRoomHolding = fragmentTradeListSetRoomHolding;
    this.fragmentTradeListSetRoomSuspend = fragmentTradeListSetRoomSuspend;
    this.fragmentTradeListSetTvCash = fragmentTradeListSetTvCash;
    this.fragmentTradeListSetTvDeal = fragmentTradeListSetTvDeal;
    this.fragmentTradeListSetTvDelegate = fragmentTradeListSetTvDelegate;
    this.fragmentTradeListSetTvHolding = fragmentTradeListSetTvHolding;
    this.fragmentTradeListSetTvSuspend = fragmentTradeListSetTvSuspend;
    this.rvHide = rvHide;
    this.rvShow = rvShow;
    this.tablayout2 = tablayout2;
    this.tvEdit = tvEdit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentTradeListSetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTradeListSetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater only uses parent for layout params. With attachToParent true the view is added
    // to parent here, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_trade_list_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTradeListSetBinding bind(View rootView) {
    int id;
    // Each step sets id and then searches below the root, and the first null breaks out with id
    // naming that view. For example, if rv_hide and tv_edit are both absent, the fifteen dot, room
    // and title lookups pass, rv_hide breaks out sixteenth, and the message names rv_hide.
    missingId: {
      // Dot lookups come first, in the order cash, deal, delegate, holding, suspend, and each
      // result is kept as a plain View.
      id = R.id.fragment_trade_list_set_dot_cash;
      View fragmentTradeListSetDotCash = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTradeListSetDotCash == null) {
        break missingId;
      }

      id = R.id.fragment_trade_list_set_dot_deal;
      View fragmentTradeListSetDotDeal = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTradeListSetDotDeal == null) {
        break missingId;
      }

      id = R.id.fragment_trade_list_set_dot_delegate;
      View fragmentTradeListSetDotDelegate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTradeListSetDotDelegate == null) {
        break missingId;
      }

      id = R.id.fragment_trade_list_set_dot_holding;
      View fragmentTradeListSetDotHolding = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTradeListSetDotHolding == null) {
        break missingId;
      }

      id = R.id.fragment_trade_list_set_dot_suspend;
      View fragmentTradeListSetDotSuspend = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTradeListSetDotSuspend == null) {
        break missingId;
      }

      // Room lookups follow the dots in the same five-name order, and each result is cast to
      // RelativeLayout on assignment.
      id = R.id.fragment_trade_list_set_room_cash;
      RelativeLayout fragmentTradeListSetRoomCash = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTradeListSetRoomCash == null) {
        break missingId;
      }

      id = R.id.fragment_trade_list_set_room_deal;
      RelativeLayout fragmentTradeListSetRoomDeal = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTradeListSetRoomDeal == null) {
        break missingId;
      }

      id = R.id.fragment_trade_list_set_room_delegate;
      RelativeLayout fragmentTradeListSetRoomDelegate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTradeListSetRoomDelegate == null) {
        break missingId;
      }

      id = R.id.fragment_trade_list_set_room_holding;
      RelativeLayout fragmentTradeListSetRoomHolding = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTradeListSetRoomHolding == null) {
        break missingId;
      }

      id = R.id.fragment_trade_list_set_room_suspend;
      RelativeLayout fragmentTradeListSetRoomSuspend = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTradeListSetRoomSuspend == null) {
        break missingId;
      }

      // Title text lookups follow the rooms, again in the five-name order.
      id = R.id.fragment_trade_list_set_tv_cash;
      TextView fragmentTradeListSetTvCash = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTradeListSetTvCash == null) {
        break missingId;
      }

      id = R.id.fragment_trade_list_set_tv_deal;
      TextView fragmentTradeListSetTvDeal = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTradeListSetTvDeal == null) {
        break missingId;
      }

      id = R.id.fragment_trade_list_set_tv_delegate;
      TextView fragmentTradeListSetTvDelegate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTradeListSetTvDelegate == null) {
        break missingId;
      }

      id = R.id.fragment_trade_list_set_tv_holding;
      TextView fragmentTradeListSetTvHolding = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTradeListSetTvHolding == null) {
        break missingId;
      }

      id = R.id.fragment_trade_list_set_tv_suspend;
      TextView fragmentTradeListSetTvSuspend = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTradeListSetTvSuspend == null) {
        break missingId;
      }

      // The two lists are looked up hide first, then show.
      id = R.id.rv_hide;
      RecyclerView rvHide = ViewBindings.findChildViewById(rootView, id);
      if (rvHide == null) {
        break missingId;
      }

      id = R.id.rv_show;
      RecyclerView rvShow = ViewBindings.findChildViewById(rootView, id);
      if (rvShow == null) {
        break missingId;
      }

      // tablayout2 and then tv_edit close the sequence.
      id = R.id.tablayout2;
      TabLayout tablayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tablayout2 == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The arguments match the
      // constructor's parameter order one for one.
      return new FragmentTradeListSetBinding((LinearLayout) rootView, fragmentTradeListSetDotCash,
          fragmentTradeListSetDotDeal, fragmentTradeListSetDotDelegate,
          fragmentTradeListSetDotHolding, fragmentTradeListSetDotSuspend,
          fragmentTradeListSetRoomCash, fragmentTradeListSetRoomDeal,
          fragmentTradeListSetRoomDelegate, fragmentTradeListSetRoomHolding,
          fragmentTradeListSetRoomSuspend, fragmentTradeListSetTvCash, fragmentTradeListSetTvDeal,
          fragmentTradeListSetTvDelegate, fragmentTradeListSetTvHolding,
          fragmentTradeListSetTvSuspend, rvHide, rvShow, tablayout2, tvEdit);
    }
    // The block exits only by break, so id here is the one set just before the failed lookup,
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
