/*
 * Two-operand calculator. Buttons are created from KEYS at start-up and each one calls input,
 * which edits the display. The running result lives in operand and the pending symbol in operator.
 * The display is both the entry buffer and the text that current() parses. Pressing an operator
 * after new digits first folds them in through calculate: 2 + 3 × shows 5 before the
 * multiplication is entered.
 */
package com.qualania.activty;

import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import com.qualania.R;
import com.qualania.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 计算器：两个操作数的简单计算器，按运算符时先算出上一步。
 */
public class JsqActivity extends BaseActivity {

    /**
     * Buttons are added to the grid in this order. The labels are also the values input switches
     * on, so the operator symbols must match its case labels exactly; − here is not the ASCII
     * hyphen.
     */
    private static final String[] KEYS = {"7", "8", "9", "÷", "4", "5", "6", "×", "1", "2", "3", "−", "0", ".", "=", "+", "C"};

    private TextView display;
    /**
     * Holds the left operand and, after calculate, the running result. C and the division-by-zero
     * case reset it to zero.
     */
    private BigDecimal operand = BigDecimal.ZERO;
    /**
     * Holds the pending operator symbol, or null when there is none; calculate is only called
     * while it is non-null.
     */
    private String operator;
    /**
     * 下一个数字开始新的输入
     */
    private boolean fresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jsq;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("计算器");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        display = findViewById(R.id.display);
        GridLayout keys = findViewById(R.id.keys);
        for (final String key : KEYS) {
            Button button = new Button(this);
            button.setText(key);
            // Each lambda captures its own key, so every button sends its own label.
            button.setOnClickListener(v -> input(key));
            keys.addView(button);
        }
    }

    private void input(String key) {
        switch (key) {
            case "C":
                operand = BigDecimal.ZERO;
                operator = null;
                fresh = true;
                display.setText("0");
                break;
            case "=":
                // = with no pending operator just ends the entry. With an operator pending, the
                // result stays on the display for chaining: 5 = then + 1 = gives 6.
                if (operator != null) {
                    calculate();
                    operator = null;
                }
                fresh = true;
                break;
            case "+":
            case "−":
            case "×":
            case "÷":
                // There are three cases. New digits after a pending operator are computed first. A
                // second operator pressed right after one, while fresh is still true, only
                // replaces the pending symbol. With no operator, the display becomes the left
                // operand.
                if (operator != null && !fresh) {
                    calculate();
                } else if (operator == null) {
                    operand = current();
                }
                operator = key;
                fresh = true;
                break;
            default:
                String text = display.getText().toString();
                // A fresh entry replaces whatever the display shows, and a leading '.' is written
                // as 0.
                if (fresh) {
                    text = ".".equals(key) ? "0." : key;
                } else if (!".".equals(key) || !text.contains(".")) {
                    text = "0".equals(text) && !".".equals(key) ? key : text + key;
                }
                display.setText(text);
                fresh = false;
        }
    }

    private BigDecimal current() {
        try {
            return new BigDecimal(display.getText().toString());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private void calculate() {
        BigDecimal value = current();
        // Division by zero shows an error text and zeroes operand instead of reaching
        // BigDecimal.divide, which would throw ArithmeticException.
        if ("÷".equals(operator) && value.signum() == 0) {
            operand = BigDecimal.ZERO;
            display.setText("错误");
            return;
        }
        switch (operator) {
            case "+":
                operand = operand.add(value);
                break;
            case "−":
                operand = operand.subtract(value);
                break;
            case "×":
                operand = operand.multiply(value);
                break;
            default:
                // Only reached for ÷. It keeps 10 decimal places rounded half-up, so 1 ÷ 3 shows
                // 0.3333333333.
                operand = operand.divide(value, 10, RoundingMode.HALF_UP);
        }
        // stripTrailingZeros turns 6.0000000000 into 6, and toPlainString then writes 10 rather
        // than 1E+1 for 2 × 5. Zero is written as a plain 0 whatever its scale.
        operand = operand.stripTrailingZeros();
        display.setText(operand.signum() == 0 ? "0" : operand.toPlainString());
    }
}
