/*
 * Shows a live log feed for one connection channel and lets the user view, edit or reset that
 * channel's host and port. The channel key arrives in the "logType" argument. init reads it, asks
 * BackdoorManager to start polling that channel's queue, and wires the views. Polled messages come
 * back as MarketLogBean events on the main thread. They are added to the visible list when it sits
 * at the bottom, and are otherwise held back behind a bottom button. Edits and resets write the
 * shared Global host and port fields and the matching preference keys, then redraw the address
 * line.
 */
package com.dalverix.android.backdoor;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.adapter.MarketMessageAdapter;
import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.MarketLogBean;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.view.MyRecyclerLinearLayoutManager;
import com.dalverix.android.common.view.dialog.AccessDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BackdoorLogFragment extends BaseFragment {

	private TextView textIp;
	private RecyclerView recyclerView;
	private MarketMessageAdapter messageAdapter;
	/**
	 * Backing list of the adapter; messages are only ever appended to it, never removed.
	 */
	private List<String> feedList;
	private int scrollState;
	/**
	 * Messages received while the list was not at the bottom. They move into feedList, in arrival
	 * order, when the bottom button is tapped or when the next event arrives at the bottom.
	 */
	private List<String> marketLog;
	private TextView bottombtn;
	private LinearLayout editRoom;
	private TextView btnReset;
	/**
	 * Latest text typed in the edit dialog; null means nothing typed since the last cancel or
	 * reset, and null or empty values are ignored on confirm.
	 */
	private String ipToEdit;
	private String portToEdit;
	/**
	 * Channel key from the arguments; when it is null or unknown, every if-chain in this class
	 * falls through to its final unified trade branch.
	 */
	private String type;


	/**
	 * logValue should be one of the BackdoorManager LOG_ constants; any other value, null
	 * included, is handled as the unified trade channel here and in BackdoorManager.
	 */
	public static BackdoorLogFragment getInstance(String logValue) {
		BackdoorLogFragment backdoorLogFragment = new BackdoorLogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("logType", logValue);
		backdoorLogFragment.setArguments(bundle);
		return backdoorLogFragment;
	}

	@Override
	public void init(View view, @Nullable Bundle savedInstanceState) {
		super.init(view, savedInstanceState);
		// Views must be bound before initView, which reads every one of these fields.
		bindView(view);

		if (getArguments() != null){
			type =	getArguments().getString("logType");
		}

		BackdoorManager.startLogTask(type);

		initView();
	}

	/**
	 * Picks the Global host and port pair for the current channel and shows them with ":" as the
	 * separator; it is called again after each confirm or reset so the line tracks the shared
	 * values.
	 */
	private void refreshIpText() {
		if(TextUtils.equals(type,BackdoorManager.LOG_STOCK_MARKET)){
			textIp.setText(StringUtils.combineString(Global.gStockMarketIp, Global.gStockMarketPort, ":"));
		}else if(TextUtils.equals(type,BackdoorManager.LOG_STOCK_TRADE)){
			textIp.setText(StringUtils.combineString(Global.gStockTraderIp, Global.gStockTraderPort, ":"));
		}else if(TextUtils.equals(type,BackdoorManager.LOG_FUTURE_MARKET)){
			textIp.setText(StringUtils.combineString(Global.gMarketIp, Global.gMarketPort, ":"));
		}else if(TextUtils.equals(type,BackdoorManager.LOG_FUTURE_TRADE)){
			textIp.setText(StringUtils.combineString(Global.gTraderIp, Global.gTraderPort, ":"));
		}else if(TextUtils.equals(type,BackdoorManager.LOG_STOCK_DELAY_MARKET)){
			textIp.setText(StringUtils.combineString(Global.gStockDelayMarketIp, Global.gStockDelayMarketPort, ":"));
		}else if(TextUtils.equals(type,BackdoorManager.LOG_FUTURE_DELAY_MARKET)){
			textIp.setText(StringUtils.combineString(Global.gDelayMarketIp, Global.gDelayMarketPort, ":"));
		}else {
			textIp.setText(StringUtils.combineString(Global.gUnifiedTraderIp, Global.gUnifiedTraderPort, ":"));
		}
	}

	private void initView() {

		refreshIpText();

		editRoom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showEditDialog();
			}
		});
		btnReset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				reset();
			}
		});

		// Vertical, non-reversed layout, so the newest message is the last position and scrolling
		// to feedList.size() - 1 shows it.
		MyRecyclerLinearLayoutManager manager = new MyRecyclerLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(manager);
		recyclerView.setHasFixedSize(true);

		marketLog = new ArrayList<>();
		feedList = new ArrayList<>();
		messageAdapter = new MarketMessageAdapter(getActivity(), feedList);
		recyclerView.setAdapter(messageAdapter);

		// canScrollVertically(1) is false once the list is at its bottom, so the button is hidden
		// there; any pending messages stay in marketLog until the button or the next event moves
		// them.
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}

			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				scrollState = newState;
				if (!recyclerView.canScrollVertically(1)) {
					if (bottombtn.getVisibility() == View.VISIBLE) {
						bottombtn.setVisibility(View.GONE);
					}
				}
			}
		});


		// Flushes all pending messages into the feed, then jumps to the last one; with nothing
		// pending it only hides the button.
		bottombtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!marketLog.isEmpty()) {
					feedList.addAll(marketLog);
					marketLog.clear();

					messageAdapter.setDatas(feedList);
					messageAdapter.notifyItemChanged(feedList.size() - 1);
					if (recyclerView != null) {
						recyclerView.scrollToPosition(feedList.size() - 1);
					}

				}
				bottombtn.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * On confirm, each non-empty field replaces both the live and the temp Global value of the
	 * current channel and is persisted under the matching "temp_" key. An empty field leaves that
	 * half unchanged, so typing only port 9001 changes just the port.
	 */
	private void showEditDialog() {
		AccessDialog.getInstance().build(getActivity())
				.title("编辑前置")
				.titleBold()
				.setCustomView(generateEditlayout())
				.setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
					@Override
					public void onConfirm() {
						if(TextUtils.equals(type,BackdoorManager.LOG_STOCK_MARKET)){
							if (StringUtils.isNotEmpty(ipToEdit)) {
								Global.temp_gStockMarketIp = Global.gStockMarketIp = ipToEdit;
								SharePrefUtil.put(getActivity(), "temp_gStockMarketIp", ipToEdit);
							}
							if (StringUtils.isNotEmpty(portToEdit)) {
								Global.temp_gStockMarketPort = Global.gStockMarketPort = portToEdit;
								SharePrefUtil.put(getActivity(), "temp_gStockMarketPort", portToEdit);
							}
						}else if(TextUtils.equals(type,BackdoorManager.LOG_STOCK_TRADE)){
							if (StringUtils.isNotEmpty(ipToEdit)) {
								Global.temp_gStockTraderIp = Global.gStockTraderIp = ipToEdit;
								SharePrefUtil.put(getActivity(), "temp_gStockTraderIp", ipToEdit);
							}
							if (StringUtils.isNotEmpty(portToEdit)) {
								Global.temp_gStockTraderPort = Global.gStockTraderPort = portToEdit;
								SharePrefUtil.put(getActivity(), "temp_gStockTraderPort", portToEdit);
							}
						}else if(TextUtils.equals(type,BackdoorManager.LOG_FUTURE_MARKET)){
							if (StringUtils.isNotEmpty(ipToEdit)) {
								Global.temp_gMarketIp = Global.gMarketIp = ipToEdit;
								SharePrefUtil.put(getActivity(), "temp_gMarketIp", ipToEdit);
							}
							if (StringUtils.isNotEmpty(portToEdit)) {
								Global.temp_gMarketPort = Global.gMarketPort = portToEdit;
								SharePrefUtil.put(getActivity(), "temp_gMarketPort", portToEdit);
							}
						}else if(TextUtils.equals(type,BackdoorManager.LOG_FUTURE_TRADE)){
							if (StringUtils.isNotEmpty(ipToEdit)) {
								Global.temp_gTraderIp = Global.gTraderIp = ipToEdit;
								SharePrefUtil.put(getActivity(), "temp_gTraderIp", ipToEdit);
							}
							if (StringUtils.isNotEmpty(portToEdit)) {
								Global.temp_gTraderPort = Global.gTraderPort = portToEdit;
								SharePrefUtil.put(getActivity(), "temp_gTraderPort", portToEdit);
							}
						}else if(TextUtils.equals(type,BackdoorManager.LOG_STOCK_DELAY_MARKET)){
							if (StringUtils.isNotEmpty(ipToEdit)) {
								Global.temp_gStockDelayMarketIp = Global.gStockDelayMarketIp = ipToEdit;
								SharePrefUtil.put(getActivity(), "temp_gStockDelayMarketIp", ipToEdit);
							}
							if (StringUtils.isNotEmpty(portToEdit)) {
								Global.temp_gStockDelayMarketPort = Global.gStockDelayMarketPort = portToEdit;
								SharePrefUtil.put(getActivity(), "temp_gStockDelayMarketPort", portToEdit);
							}
						}else if(TextUtils.equals(type,BackdoorManager.LOG_FUTURE_DELAY_MARKET)){
							if (StringUtils.isNotEmpty(ipToEdit)) {
								Global.temp_gDelayMarketIp = Global.gDelayMarketIp = ipToEdit;
								SharePrefUtil.put(getActivity(), "temp_gDelayMarketIp", ipToEdit);
							}
							if (StringUtils.isNotEmpty(portToEdit)) {
								Global.temp_gDelayMarketPort = Global.gDelayMarketPort = portToEdit;
								SharePrefUtil.put(getActivity(), "temp_gDelayMarketPort", portToEdit);
							}
						}else {
							if (StringUtils.isNotEmpty(ipToEdit)) {
								Global.temp_gUnifiedTraderIp = Global.gUnifiedTraderIp = ipToEdit;
								SharePrefUtil.put(getActivity(), "temp_gUnifiedTraderIp", ipToEdit);
							}
							if (StringUtils.isNotEmpty(portToEdit)) {
								Global.temp_gUnifiedTraderPort = Global.gUnifiedTraderPort = portToEdit;
								SharePrefUtil.put(getActivity(), "temp_gUnifiedTraderPort", portToEdit);
							}
						}
						refreshIpText();
					}
				})
				.setCancelBtnListener(new AccessDialog.CancelBtnListener() {
					@Override
					public void onCancel() {
						// Cancel drops the typed values so a later confirm cannot apply them.
						ipToEdit = null;
						portToEdit = null;
					}
				})
				.show();
	}

	/**
	 * generate 自定义弹框 修改前置
	 */
	private View generateEditlayout() {
		// Inflated with no parent; the two watchers copy every change of the fields into ipToEdit
		// and portToEdit, which the dialog's confirm listener then reads.
		LayoutInflater inflate = LayoutInflater.from(getActivity());
		View layout = inflate.inflate(R.layout.layout_backdoor_edit, null);
		final EditText ipEdit = (EditText) layout.findViewById(R.id.backdoor_ip_et);
		final EditText portEdit = (EditText) layout.findViewById(R.id.backdoor_port_et);

		ipEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The fields are shared by all dialogs this fragment opens, so a value typed in an
				// earlier dialog stays until it is edited again, or cancel or reset clears it.
				ipToEdit = s.toString();
			}
		});

		portEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Same as the host watcher: the last value typed is kept after the dialog closes.
				portToEdit = s.toString();
			}
		});

		return layout;
	}

	private void bindView(View view) {
		textIp = (TextView) view.findViewById(R.id.fragment_back_door_ip);
		recyclerView = (RecyclerView) view.findViewById(R.id.fragment_back_door_recycle);
		bottombtn = (TextView) view.findViewById(R.id.fragment_back_door_bottom_btn);
		editRoom = (LinearLayout) view.findViewById(R.id.fragment_back_door_iproom);
		btnReset = (TextView) view.findViewById(R.id.fragment_back_door_reset);
	}

	@Override
	protected int layoutId() {
		return R.layout.fragment_back_door;
	}

	/**
	 * Delivered on the main thread, so the list and adapter are only touched from the UI thread.
	 * Each fragment instance sees every posted MarketLogBean, so events are dropped when debug is
	 * off, before the views exist, or when the bean's type is another channel.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void EventBusMainThread(MarketLogBean logBean) {
		if (logBean != null && AccessConfig.isDebugOn) {
			if (recyclerView == null) return;
			if(!TextUtils.equals(logBean.type,type)) return;
			// At the bottom, pending messages are flushed first to keep order. With pending [a, b]
			// and new message c, the feed ends with a, b, c and scrolls to c.
			if (!recyclerView.canScrollVertically(1)) {
				if (marketLog.isEmpty()) {
					feedList.add(logBean.message);
				} else {
					feedList.addAll(marketLog);
					marketLog.clear();
					feedList.add(logBean.message);
				}
				messageAdapter.setDatas(feedList);
				messageAdapter.notifyItemChanged(feedList.size() - 1);
				if (recyclerView != null) {
					recyclerView.scrollToPosition(feedList.size() - 1);
				}
			} else {
				// The user has scrolled up, so the message is held back and the button shown
				// instead of moving the list under them.
				if (bottombtn.getVisibility() == View.GONE) {
					bottombtn.setVisibility(View.VISIBLE);
				}
				marketLog.add(logBean.message);
			}
		}
	}

	private void reset() {

		ipToEdit = null;
		portToEdit = null;

		if(TextUtils.equals(type,BackdoorManager.LOG_STOCK_MARKET)){
			Global.gStockMarketIp = Global.gBestIpStockMarket.split(":")[0];
			Global.temp_gStockMarketIp = null;
			Global.gStockMarketPort = Global.gBestIpStockMarket.split(":")[1];
			Global.temp_gStockMarketPort = null;
			SharePrefUtil.put(getActivity(), "temp_gStockMarketIp", "");
			SharePrefUtil.put(getActivity(), "temp_gStockMarketPort", "");
		}else if(TextUtils.equals(type,BackdoorManager.LOG_STOCK_TRADE)){
			Global.gStockTraderIp = Global.gBestIpStockTrade.split(":")[0];
			Global.temp_gStockTraderIp = null;
			Global.gStockTraderPort = Global.gBestIpStockTrade.split(":")[1];
			Global.temp_gStockTraderPort = null;
			SharePrefUtil.put(getActivity(), "temp_gStockTraderIp", "");
			SharePrefUtil.put(getActivity(), "temp_gStockTraderPort", "");
		}else if(TextUtils.equals(type,BackdoorManager.LOG_FUTURE_MARKET)){
			Global.gMarketIp = Global.gBestIpFutureMarket.split(":")[0];
			Global.gMarketPort = Global.gBestIpFutureMarket.split(":")[1];
			Global.temp_gMarketIp = null;
			SharePrefUtil.put(getActivity(), "temp_gMarketIp", "");
			Global.temp_gMarketPort = null;
			SharePrefUtil.put(getActivity(), "temp_gMarketPort", "");
		}else if(TextUtils.equals(type,BackdoorManager.LOG_FUTURE_TRADE)){
			Global.gTraderIp = Global.gBestIpFutureTrade.split(":")[0];
			Global.gTraderPort = Global.gBestIpFutureTrade.split(":")[1];
			Global.temp_gTraderIp = null;
			Global.temp_gTraderPort = null;
			SharePrefUtil.put(getActivity(), "temp_gTraderIp", "");
			SharePrefUtil.put(getActivity(), "temp_gTraderPort", "");
		}else if(TextUtils.equals(type,BackdoorManager.LOG_STOCK_DELAY_MARKET)){
			Global.gStockDelayMarketIp = Global.gBestIpDelayStockMarket.split(":")[0];
			Global.gStockDelayMarketPort = Global.gBestIpDelayStockMarket.split(":")[1];
			Global.temp_gStockDelayMarketIp = null;
			SharePrefUtil.put(getActivity(), "temp_gStockDelayMarketIp", "");
			Global.temp_gStockDelayMarketPort = null;
			SharePrefUtil.put(getActivity(), "temp_gStockDelayMarketPort", "");
		}else if(TextUtils.equals(type, BackdoorManager.LOG_FUTURE_DELAY_MARKET)){
			Global.gDelayMarketIp = Global.gBestIpDelayFutureMarket.split(":")[0];
			Global.gDelayMarketPort = Global.gBestIpDelayFutureMarket.split(":")[1];
			Global.temp_gDelayMarketIp=null;
			SharePrefUtil.put(getActivity(), "temp_gDelayMarketIp", "");
			Global.temp_gDelayMarketPort=null;
			SharePrefUtil.put(getActivity(), "temp_gDelayMarketPort", "");
		}else{
			Global.gUnifiedTraderIp = Global.gBestIpSynTrade.split(":")[0];
			Global.gUnifiedTraderPort = Global.gBestIpSynTrade.split(":")[1];
			Global.temp_gUnifiedTraderIp = null;
			SharePrefUtil.put(getActivity(), "temp_gUnifiedTraderIp", "");
			Global.temp_gUnifiedTraderPort = null;
			SharePrefUtil.put(getActivity(), "temp_gUnifiedTraderPort", "");
		}

		// Redraws the address from the restored Global values.
		refreshIpText();
	}
}
