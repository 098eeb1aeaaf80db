/*
 * Shows a two-field numeric range dialog for one screening criterion chosen by position, pre-fills
 * the fields by parsing the current criterion text, and on confirm validates the entries and posts
 * a SetInfoInScreener event through the default EventBus. The constructor stores position and
 * content before initView runs, and initView calls setHint and setText, so both rely on those
 * fields and on the views already being found. Clicking a field marks its container as selected.
 * Confirm dismisses only when checkNum returns true, and cancel dismisses without posting
 * anything.
 */
package com.dalverix.android.common.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalverix.android.common.R;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.RegexUtils;
import com.dalverix.android.common.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ScreenerInputPopupDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * Index of the criterion. It picks the title from descriptive_list and sets the limits: 1
     * allows -10000000 to 10000000, 2 allows -100 to 100, and any other value allows 0 to
     * 10000000.
     */
    private int position;
    /**
     * Current criterion text used to pre-fill the fields; null leaves both fields empty.
     */
    private String content;
    private TextView tvCancel, tvConfirm, tvTitle;
    private EditText etLeft, etRight;
    private LinearLayout llLeft, llRight;
    /**
     * Values last parsed by checkNum; they are only read within that method.
     */
    private Double leftNum, rightNum;


    public ScreenerInputPopupDialog(@NonNull Context context, int position, String content) {
        super(context);
        this.context = context;
        this.position = position;
        this.content = content;
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_screener_input, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel = view.findViewById(R.id.tv_cancel);

        etLeft = view.findViewById(R.id.et_left);
        etRight = view.findViewById(R.id.et_right);
        llLeft = view.findViewById(R.id.ll_left);
        llRight = view.findViewById(R.id.ll_right);

        // position is used directly as the array index, so it must lie within descriptive_list or
        // this throws ArrayIndexOutOfBoundsException.
        String[] items = context.getResources().getStringArray(R.array.descriptive_list);
        tvTitle.setText(items[position]);

        setHint();
        setText();

        etLeft.setOnClickListener(this);
        etRight.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        // A transparent window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * The hints show the allowed limits for the criterion and match the bounds that checkNum
     * enforces for the same position.
     */
    private void setHint() {
        if (position == 1) {
            etLeft.setHint("-10000000");
            etRight.setHint("10000000");
        } else if (position == 2) {
            etLeft.setHint("-100");
            etRight.setHint("100");
        } else {
            etLeft.setHint("0");
            etRight.setHint("10000000");
        }
    }

    private void setText() {
        if (content != null) {
            // Positions below 3 carry values with a % sign that must be stripped; higher positions
            // carry plain numbers.
            if (position < 3) {
                // An upper-only criterion such as 小于5% puts 5 in the right field and clears the
                // left.
                if (content.contains("小于")) {
                    String numStr = content.split("小于")[1];
                    numStr = numStr.split("%")[0];
                    etLeft.setText("");
                    etRight.setText(numStr);
                } else if (content.contains("～")) {
                    // For 1%～5% the split on % gives 1 and ～5, so the left field gets 1. Splitting
                    // ～5 on ～ then gives an empty string and 5, so the right field gets 5.
                    String[] numStr = content.split("%");

                    etLeft.setText(numStr[0]);
                    numStr = numStr[1].split("～");
                    etRight.setText(numStr[1]);
                } else if (content.contains("大于")) {
                    String numStr = content.split("大于")[1];
                    numStr = numStr.split("%")[0];
                    etLeft.setText(numStr);
                    etRight.setText("");
                } else {
                    etLeft.setText("");
                    etRight.setText("");
                }
            } else {
                if (content.contains("小于")) {
                    String numStr = content.split("小于")[1];
                    etLeft.setText("");
                    etRight.setText(numStr);
                } else if (content.contains("～")) {
                    String[] numStr = content.split("～");

                    etLeft.setText(numStr[0]);
                    etRight.setText(numStr[1]);
                } else if (content.contains("大于")) {
                    String numStr = content.split("大于")[1];
                    etLeft.setText(numStr);
                    etRight.setText("");
                } else {
                    etLeft.setText("");
                    etRight.setText("");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping a field highlights its container and clears the highlight on the other one.
        if (id == R.id.et_left) {
            setSelected(true);
        } else if (id == R.id.et_right) {
            setSelected(false);
        } else if (id == R.id.tv_confirm) {
            if (checkNum())
                dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * Validates the two fields, posts the resulting bounds on success and returns true. On the
     * first failed check it shows a toast and returns false, which leaves the dialog open. A null
     * in the posted event stands for a side left empty.
     */
    private Boolean checkNum() {
        // Both fields empty clears the criterion: null is posted for both bounds and the dialog
        // closes.
        if (etLeft.getText().toString().isEmpty() && etRight.getText().toString().isEmpty()) {
            EventBus.getDefault().post(new EventBusUtil.SetInfoInScreener(position, null, null));
            return true;
        }
        if (etLeft.getText().toString().isEmpty()) {
            // Text that is not a number, such as a lone "-" or ".", gets a toast and the dialog
            // stays open.
            try {
                rightNum = Double.parseDouble(etRight.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtil.showShort("请输入正确的数字");
                return false;
            }
            // With only an upper bound, only the upper limit for the position and the
            // three-decimal rule are checked.
            if (position == 1) {
                if (rightNum > 10000000) {
                    ToastUtil.showShort("设置内容超过上限或下限");
                    return false;
                }
                if (ArithDecimal.getNumberDecimalDigits(rightNum) > 3) {
                    ToastUtil.showShort("最多只可以输入三位小数");
                    return false;
                }
            } else if (position == 2) {
                if (rightNum > 100) {
                    ToastUtil.showShort("设置内容超过上限或下限");
                    return false;
                }
                if (ArithDecimal.getNumberDecimalDigits(rightNum) > 3) {
                    ToastUtil.showShort("最多只可以输入三位小数");
                    return false;
                }
            } else {
                if (rightNum > 10000000) {
                    ToastUtil.showShort("设置内容超过上限或下限");
                    return false;
                }
                if (ArithDecimal.getNumberDecimalDigits(rightNum) > 3) {
                    ToastUtil.showShort("最多只可以输入三位小数");
                    return false;
                }
            }
            // The right field's text, passed through RegexUtils.subZeroAndDot, is posted instead
            // of the parsed double.
            EventBus.getDefault().post(new EventBusUtil.SetInfoInScreener(position, null, RegexUtils.subZeroAndDot(etRight.getText().toString())));
        } else if (etRight.getText().toString().isEmpty()) {
            try {
                leftNum = Double.parseDouble(etLeft.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtil.showShort("请输入正确的数字");
                return false;
            }
            // With only a lower bound, only the lower limit for the position is checked, then the
            // decimals.
            if (position == 1) {
                if (leftNum < -10000000) {
                    ToastUtil.showShort("设置内容超过上限或下限");
                    return false;
                }
                if (ArithDecimal.getNumberDecimalDigits(leftNum) > 3) {
                    ToastUtil.showShort("最多只可以输入三位小数");
                    return false;
                }
            } else if (position == 2) {
                if (leftNum < -100) {
                    ToastUtil.showShort("设置内容超过上限或下限");
                    return false;
                }
                if (ArithDecimal.getNumberDecimalDigits(leftNum) > 3) {
                    ToastUtil.showShort("最多只可以输入三位小数");
                    return false;
                }
            } else {
                if (leftNum < 0) {
                    ToastUtil.showShort("设置内容超过上限或下限");
                    return false;
                }
                if (ArithDecimal.getNumberDecimalDigits(leftNum) > 3) {
                    ToastUtil.showShort("最多只可以输入三位小数");
                    return false;
                }
            }
            EventBus.getDefault().post(new EventBusUtil.SetInfoInScreener(position, RegexUtils.subZeroAndDot(etLeft.getText().toString()), null));

        } else {
            try {
                leftNum = Double.parseDouble(etLeft.getText().toString());
                rightNum = Double.parseDouble(etRight.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtil.showShort("请输入正确的数字");
                return false;
            }
            // Checks run in a fixed order: limits, then ordering, then decimals. The first failure
            // decides the toast, so at position 2 the pair -200 and -300 reports the limit, not
            // the ordering.
            if (position == 1) {
                if (leftNum < -10000000 || rightNum > 10000000) {
                    ToastUtil.showShort("设置内容超过上限或下限");
                    return false;
                }
                // Equal bounds are rejected as well, so 5 and 5 fails.
                if (leftNum >= rightNum) {
                    ToastUtil.showShort("设置的范围上限应该大于下限");
                    return false;
                }
                if (ArithDecimal.getNumberDecimalDigits(leftNum) > 3 || ArithDecimal.getNumberDecimalDigits(rightNum) > 3) {
                    ToastUtil.showShort("最多只可以输入三位小数");
                    return false;
                }
            } else if (position == 2) {
                if (leftNum < -100 || rightNum > 100) {
                    ToastUtil.showShort("设置内容超过上限或下限");
                    return false;
                }
                if (leftNum >= rightNum) {
                    ToastUtil.showShort("设置的范围上限应该大于下限");
                    return false;
                }
                if (ArithDecimal.getNumberDecimalDigits(leftNum) > 3 || ArithDecimal.getNumberDecimalDigits(rightNum) > 3) {
                    ToastUtil.showShort("最多只可以输入三位小数");
                    return false;
                }
            } else {
                if (leftNum < 0 || rightNum > 10000000) {
                    ToastUtil.showShort("设置内容超过上限或下限");
                    return false;
                }
                if (leftNum >= rightNum) {
                    ToastUtil.showShort("设置的范围上限应该大于下限");
                    return false;
                }
                if (ArithDecimal.getNumberDecimalDigits(leftNum) > 3 || ArithDecimal.getNumberDecimalDigits(rightNum) > 3) {
                    ToastUtil.showShort("最多只可以输入三位小数");
                    return false;
                }
            }
            EventBus.getDefault().post(new EventBusUtil.SetInfoInScreener(position, RegexUtils.subZeroAndDot(etLeft.getText().toString()), RegexUtils.subZeroAndDot(etRight.getText().toString())));
        }
        return true;
    }

    @SuppressLint("SetTextI18n")
    private void setSelected(boolean isLeft) {
        if (isLeft) {
            llLeft.setSelected(true);
            llRight.setSelected(false);
        } else {
            llLeft.setSelected(false);
            llRight.setSelected(true);
        }
    }

}
